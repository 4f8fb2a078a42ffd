/*
 * Shared string constants for the handler plugin: the extension IDs that link the node formatter,
 * node processor and field expander, XML element and attribute names, and localized display texts
 * taken from GHMessages.
 */
package com.talnoro.integra.messagehandler;

import com.talnoro.integra.nls.GHMessages;

public interface MessageHandlerConstants {

	String CLASS_LABEL					= "Class";

	String ELEMENT_CLASS				= "class";
	String ELEMENT_CLASSES				= "classes";
	String ATTRIBUTE_CLASS_NAME			= "name";
	
	String FIELDEXPANDER_ID 			= "Integra.fieldexpander";

	String NODEFORMATTER_DESCRIPTION    = GHMessages.MessageHandlerConstants_nodeFormatterDescription;
	String NODEFORMATTER_ID 			= "Integra.nodeformatter";
	String NODEFORMATTER_NAME 			= "Integra";

	String NODEPROCESSOR_ID 			= "Integra.nodeprocessor";
	String EDITOR_TITLE					= GHMessages.MessageHandlerConstants_integraMsgHandler;

	String PLUGIN_DESCRIPTION = GHMessages.MessageHandlerConstants_integraMsgHandlerMessaging;

}
