/*
 * Checks that every extension the message handler plug-in declares resolves to an instance through
 * getInstance. Its node formatter must also name, by ID, the node processor and field expander
 * extensions that the same plug-in declares, so the host can wire them together.
 */
package com.talnoro.integra.messagehandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MessageHandlerPluginTest {

	@Test
	public void everyExtensionResolvesAndTheFormatterNamesTheOthers() {
		MessageHandlerPlugin plugin = new MessageHandlerPlugin();
		Map<String, Object> byPoint = new HashMap<String, Object>();
		Map<String, String> idByPoint = new HashMap<String, String>();
		// Instances and IDs are keyed by extension point, so a second extension on the same point
		// would replace the first here.
		for (A3Extension extension : plugin.getExtensions()) {
			Object instance = plugin.getInstance(extension.getId());
			assertNotNull(extension.getId(), instance);
			byPoint.put(extension.getExtensionPointId(), instance);
			idByPoint.put(extension.getExtensionPointId(), extension.getId());
		}
		NodeFormatterFeature formatter = (NodeFormatterFeature) byPoint.get(NodeFormatterFeature.EXTENSION_POINT_ID);
		assertEquals(idByPoint.get(NodeProcessorPlugin.EXTENSION_POINT_ID), formatter.getNodeProcessorID());
		assertEquals(idByPoint.get(FieldExpanderPlugin.EXTENSION_POINT_ID), formatter.getFieldExpanderID());
		assertTrue(plugin.getInstance(formatter.getNodeProcessorID()) instanceof NodeProcessorPlugin);
		assertTrue(plugin.getInstance(formatter.getFieldExpanderID()) instanceof FieldExpanderPlugin);
		// An unknown ID must give null, and the description is compared as exact text.
		assertNull(plugin.getInstance("Integra.unknown"));
		assertEquals("Runs Integra message handlers over message fields", plugin.getDescription());
	}
}
