/*
 * Registers three extensions with the A3 plugin host and builds the object for each one on
 * request. getExtensions advertises the formatter, processor and expander IDs, and getInstance
 * maps each ID back to its object. The formatter instance refers to the other two by ID, so these
 * constants must stay the same in both methods.
 */
package com.talnoro.integra.messagehandler;

import com.talnoro.a3.a3core.TextSchemaSource;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderPlugin;
import com.talnoro.a3.a3utils.nodeformatters.api.NodeFormatterFeature;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorPlugin;
import com.talnoro.a3.plugins.A3Extension;
import com.talnoro.a3.plugins.A3Plugin;
import com.talnoro.integra.messagehandler.expander.IntegraFieldExpanderFactory;
import com.talnoro.integra.messagehandler.nodeprocessor.IntegraNodeProcessorFactory;
import com.talnoro.integra.messagehandler.nodeprocessor.IntegraNodeProcessorUIFactory;
import com.talnoro.schema.SchemaTypeDescriptor;
import com.talnoro.type.NativeTypes;
import com.talnoro.type.Type;

import java.util.Arrays;

public class MessageHandlerPlugin extends A3Plugin {

	public MessageHandlerPlugin() {
		
	}

	@Override
	public String getDescription() {
		// Description of this plugin.
		return MessageHandlerConstants.PLUGIN_DESCRIPTION;
	}

	@Override
	public Iterable<A3Extension> getExtensions() {
		return Arrays.asList(
				new A3Extension(NodeFormatterFeature.EXTENSION_POINT_ID, MessageHandlerConstants.NODEFORMATTER_ID),
				new A3Extension(NodeProcessorPlugin.EXTENSION_POINT_ID, MessageHandlerConstants.NODEPROCESSOR_ID),
				new A3Extension(FieldExpanderPlugin.EXTENSION_POINT_ID, MessageHandlerConstants.FIELDEXPANDER_ID)
				);
	}

	@Override
	public Object getInstance(String extensionID) {
		// The formatter is tied to the processor and expander by their IDs and declares a native
		// String type; the icon path, name, description and category go into its schema
		// descriptor.
		if (MessageHandlerConstants.NODEFORMATTER_ID.equals(extensionID)){
			return new NodeFormatterFeature(
					MessageHandlerConstants.NODEFORMATTER_ID, 
					new SchemaTypeDescriptor( 
							MessageHandlerConstants.NODEFORMATTER_NAME,
							"integra/integra.gif",
							MessageHandlerConstants.NODEFORMATTER_DESCRIPTION,
							SchemaTypeDescriptor.SchemaCategory.Other),
					MessageHandlerConstants.NODEPROCESSOR_ID,
					null,
					MessageHandlerConstants.FIELDEXPANDER_ID,
					null,
					null, 
				    NativeTypes.STRING.getInstance(),
				    new Type[0] );
		}
		else if(MessageHandlerConstants.NODEPROCESSOR_ID.equals(extensionID)) {
			// Both factories are supplied here; the last two arguments are left null.
			return new NodeProcessorPlugin(
				new IntegraNodeProcessorFactory(),
				new IntegraNodeProcessorUIFactory(),null, null);
		}
		else if(MessageHandlerConstants.FIELDEXPANDER_ID.equals(extensionID)) {
			return new FieldExpanderPlugin(
					MessageHandlerConstants.FIELDEXPANDER_ID, 
					new IntegraFieldExpanderFactory(),
					TextSchemaSource.SCHEMA_TYPE);
		}
		// Any ID not advertised by getExtensions yields null.
		return null;
	}
}
