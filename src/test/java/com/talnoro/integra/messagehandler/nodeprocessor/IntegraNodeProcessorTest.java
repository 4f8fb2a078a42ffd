package com.talnoro.integra.messagehandler.nodeprocessor;

import static org.junit.Assert.assertEquals;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.integra.messagehandler.LoadMessageHandlerConfigs;
import com.talnoro.integra.messagehandler.MessageHandler;
import com.talnoro.integra.messagehandler.MessageHandlerPlugin;
import com.talnoro.integra.nls.GHMessages;
import com.talnoro.tags.TagDataStore;

import example.PluginHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IntegraNodeProcessorTest {
	private static final String BASE64 = "integra.handlers.Base64Handler";
	private static final String HEX = "integra.handlers.HexHandler";

	private final PluginHost host = new PluginHost(new MessageHandlerPlugin());

	private INodeProcessor processor(String... classes) {
		return host.createProcessor(Arrays.asList(classes));
	}

	@Test
	public void compileRunsTheHandlersInOrderAndDecompileInReverse() {
		List<String> errors = new ArrayList<String>();
		INodeProcessor processor = processor(BASE64, HEX);
		assertEquals("614756736247383d",
				processor.compileNodeContents("hello", new MessageFieldNode(), new NodeProcessorSession(), errors));
		assertEquals("hello", processor.decompileNodeContents("614756736247383d", new NodeDecompileContext(),
				new MessageFieldNode(), errors, new TagDataStore()));
		assertEquals(new ArrayList<String>(), errors);
	}

	@Test
	public void aMissingClassAndAClassWithoutTheMethodsAreReportedWhileTheOthersRun() {
		List<String> errors = new ArrayList<String>();
		String result = processor("no.such.Handler", BASE64, "java.lang.Object")
				.compileNodeContents("hello", new MessageFieldNode(), new NodeProcessorSession(), errors);
		// Only Base64 runs: the unknown class and Object, which lacks the handler methods, are
		// each reported in list order and skipped.
		assertEquals("aGVsbG8=", result);
		assertEquals(Arrays.asList(GHMessages.IntegraNodeProcessor_configErrorForMsgHandler3 + "no.such.Handler",
				GHMessages.IntegraNodeProcessor_configErrorForMsgHandler1 + "java.lang.Object"), errors);
		// The first error is compared as full text, with its message identifier in front, so a
		// change to the message bundle breaks this line.
		assertEquals("INTG0003: The message handler class is not in the class path: no.such.Handler", errors.get(0));
	}

	@Test
	public void saveModelTrimsAndDropsBlankNamesAndLoadModelKeepsTheOrder() {
		INodeProcessorConfiguration config = host.getNodeProcessorPlugin().getFactory().createNodeProcessorConfiguration();
		IntegraNodeProcessorFactory.saveModel(config, Arrays.asList(" " + HEX + " ", "  ", null, BASE64));
		List<String> model = new ArrayList<String>(Arrays.asList("stale"));
		// loadModel replaces the list's contents, so the stale entry goes.
		IntegraNodeProcessorFactory.loadModel(config, model);
		assertEquals(Arrays.asList(HEX, BASE64), model);
	}

	@Test
	public void everyDeclaredHandlerIsFound() {
		List<String> found = new ArrayList<String>();
		for (MessageHandler mh : new LoadMessageHandlerConfigs().getAvailableHandlers())
			found.add(mh.name + "=" + mh.type);
		// The editor test's combo index 0 relies on Base64 coming first in this list.
		assertEquals(Arrays.asList("Base64=" + BASE64, "Hex=" + HEX), found);
	}
}
