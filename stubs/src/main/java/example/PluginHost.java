/*
 * Example host: loads the plug-in as the host program would and runs each of its jobs from the
 * command line. It stands in for the host program, which can't be had here.
 */
package example;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.a3.plugins.A3Plugin;
import com.talnoro.integra.messagehandler.MessageHandlerConstants;
import com.talnoro.integra.messagehandler.MessageHandlerPlugin;
import com.talnoro.integra.messagehandler.nodeprocessor.IntegraNodeProcessorFactory;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

public class PluginHost {
	private final A3Plugin plugin;
	/** Every extension's instance, by extension ID. */
	private final Map<String, Object> instances = new LinkedHashMap<String, Object>();

	public PluginHost(A3Plugin plugin) {
		this.plugin = plugin;
		for (A3Extension extension : plugin.getExtensions())
			instances.put(extension.getId(), plugin.getInstance(extension.getId()));
	}

	public Object getInstance(String id) {
		return instances.get(id);
	}

	/** The plug-in's node formatter, which names its node processor and field expander. */
	public NodeFormatterFeature getFormatter() {
		for (Object instance : instances.values())
			if (instance instanceof NodeFormatterFeature)
				return (NodeFormatterFeature) instance;
		throw new IllegalStateException("The plug-in registers no node formatter");
	}

	/** The node processor plug-in that the formatter names. */
	public NodeProcessorPlugin getNodeProcessorPlugin() {
		return (NodeProcessorPlugin) getInstance(getFormatter().getNodeProcessorID());
	}

	/** A new configuration of the formatter's node processor, holding these handler classes. */
	public INodeProcessorConfiguration configure(List<String> classes) {
		INodeProcessorConfiguration config = getNodeProcessorPlugin().getFactory().createNodeProcessorConfiguration();
		IntegraNodeProcessorFactory.saveModel(config, classes);
		return config;
	}

	public static void main(String[] args) throws Exception {
		PluginHost host = new PluginHost(new MessageHandlerPlugin());
		String command = args.length == 0 ? "" : args[0];
		List<String> rest = Arrays.asList(args).subList(Math.min(1, args.length), args.length);
		switch (command) {
			case "plugin":
				System.out.println(host.plugin.getDescription());
				for (A3Extension extension : host.plugin.getExtensions()) {
					Object instance = host.getInstance(extension.getId());
					System.out.println(extension.getExtensionPointId() + " " + extension.getId() + " "
							+ (instance == null ? null : instance.getClass().getName()));
				}
				break;
			case "compile":
			case "decompile":
				INodeProcessor processor = host.getNodeProcessorPlugin().getFactory()
						.createNodeFormatterInstance(host.configure(rest.subList(1, rest.size())));
				List<String> errors = new ArrayList<String>();
				System.out.println(command.equals("compile")
						? processor.compileNodeContents(rest.get(0), new MessageFieldNode(), new NodeProcessorSession(), errors)
						: processor.decompileNodeContents(rest.get(0), new NodeDecompileContext(), new MessageFieldNode(),
								errors, new TagDataStore()));
				for (String error : errors)
					System.out.println(error);
				break;
			case "editor": {
				INodeProcessorEditor editor = host.getNodeProcessorPlugin().getUIFactory()
						.createEditor(new TagDataStore(), new ObservableMap());
				editor.setConfiguration(host.configure(rest));
				JDialog dialog = new JDialog((JDialog) null, MessageHandlerConstants.EDITOR_TITLE, true);
				dialog.add(editor.getComponentPart(0));
				dialog.pack();
				dialog.setVisible(true);
				dialog.dispose();
				List<String> saved = new ArrayList<String>();
				IntegraNodeProcessorFactory.loadModel(editor.getConfiguration(), saved);
				for (String type : saved)
					System.out.println(type);
				break;
			}
			default:
				System.err.println("Commands: plugin | compile TEXT CLASS... | decompile TEXT CLASS... | editor [CLASS...]");
				System.exit(2);
		}
	}
}
