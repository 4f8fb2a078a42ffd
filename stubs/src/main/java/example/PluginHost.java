/*
 * Example host: loads the plug-in as the host program would and runs each of its jobs from the
 * command line. It stands in for the host program, which can't be had here.
 */
package example;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessor;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorConfiguration;
import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.a3.plugins.A3Plugin;
import com.talnoro.ghTester.expressions.Function;
import com.talnoro.ghTester.runtime.TestContext;
import com.talnoro.integra.function.Now;
import com.talnoro.integra.function.TextFileContent;
import com.talnoro.integra.messagehandler.MessageHandlerConstants;
import com.talnoro.integra.messagehandler.MessageHandlerPlugin;
import com.talnoro.integra.messagehandler.nodeprocessor.IntegraNodeProcessorFactory;
import com.talnoro.tags.TagDataStore;
import com.talnoro.tags.system.SystemFailureVariable;
import com.talnoro.type.NativeTypes;
import com.talnoro.utils.ObservableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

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

	/** A new node processor of the formatter's kind, configured with these handler classes. */
	public INodeProcessor createProcessor(List<String> classes) {
		return getNodeProcessorPlugin().getFactory().createNodeFormatterInstance(configure(classes));
	}

	/** A new expander from the field expander plug-in that the formatter names. */
	public IFieldExpander createFieldExpander() {
		FieldExpanderPlugin plugin = (FieldExpanderPlugin) getInstance(getFormatter().getFieldExpanderID());
		return plugin.getFactory().createFieldExpanderInstance(new FieldExpanderProperties());
	}

	/** A literal of the expression language: it evaluates to its text. */
	public static Function literal(final String text) {
		return new Function() {
			@Override
			public Function create(int size, Vector params) {
				return this;
			}

			@Override
			public Object evaluate(Object source) {
				return text;
			}
		};
	}

	private static void print(MessageFieldNode node, String indent) {
		System.out.println(indent + node.getName() + " = " + node.getExpression());
		for (int i = 0; i < node.getChildCount(); i++)
			print(node.getChild(i), indent + "  ");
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
				INodeProcessor processor = host.createProcessor(rest.subList(1, rest.size()));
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
				editor.setChangeListener(event -> System.out.println("changed"));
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
			case "expand": {
				MessageFieldNode message = new MessageFieldNode();
				message.setName("message");
				message.setExpression(rest.get(0), NativeTypes.STRING.getInstance());
				MessageFieldNode field = new MessageFieldNode();
				field.setName("field");
				field.setExpression(rest.get(1), NativeTypes.STRING.getInstance());
				message.addChild(field);
				IFieldExpander expander = host.createFieldExpander();
				expander.expandField(field, new ExpandSettings());
				print(field, "");
				AbstractFieldExpander.Result result = expander.collapseField(field, new CollapseSettings());
				System.out.println(result.isSuccess() ? "collapsed: " + result.getValue() : "the collapse failed");
				break;
			}
			case "now":
			case "file": {
				Function function = (command.equals("now") ? new Now() : new TextFileContent())
						.create(1, new Vector<Function>(Arrays.asList(literal(rest.get(0)))));
				TagDataStore tags = new TagDataStore();
				SystemFailureVariable failure = new SystemFailureVariable();
				tags.setSystemVariable("SYSTEM/FAILURE", failure);
				Object result = function.evaluate(new TestContext(tags));
				System.out.println(result);
				if (result == null)
					System.out.println("failure: " + failure.getExceptionString());
				break;
			}
			default:
				System.err.println("Commands: plugin | compile TEXT CLASS... | decompile TEXT CLASS... | editor [CLASS...]"
						+ " | expand PARENT_EXPRESSION FIELD_EXPRESSION | now PATTERN | file PATH");
				System.exit(2);
		}
	}
}
