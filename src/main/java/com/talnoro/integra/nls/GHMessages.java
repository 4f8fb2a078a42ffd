/*
 * Holds localized text for a node processor editor and its message-handler settings as static
 * string fields, filled once when the class loads. The static block first lets Eclipse NLS fill
 * each field from the properties bundle, then passes the class and a second bundle name to
 * GHMessageIdDecorator.
 */
package com.talnoro.integra.nls;

import com.talnoro.common.GHMessageIdDecorator;

import org.eclipse.osgi.util.NLS;

public class GHMessages extends NLS {
	private static final String BUNDLE_NAME = "com.talnoro.integra.nls.GHMessages";
	/**
	 * Names a second bundle, used only by the decorator call in the static block.
	 */
	private static final String BUNDLE_MSGIDS = "com.talnoro.integra.nls.GHMessageIdentifiers";
	/**
	 * NLS sets these public non-final fields by reflection, matching each field name to a bundle
	 * key, so renaming a field means renaming its key too.
	 */
	public static String IntegraNodeProcessor_configErrorForMsgHandler1;
	public static String IntegraNodeProcessor_configErrorForMsgHandler2;
	public static String IntegraNodeProcessor_configErrorForMsgHandler3;
	public static String IntegraNodeProcessor_configErrorForMsgHandler4;

	public static String IntegraNodeProcessorEditor_add;
	public static String IntegraNodeProcessorEditor_chooseHandler;
	public static String IntegraNodeProcessorEditor_chooseMsgHandlerNameToApply;
	public static String IntegraNodeProcessorEditor_class;
	public static String IntegraNodeProcessorEditor_componentPartDescription;
	public static String IntegraNodeProcessorEditor_delete;
	public static String IntegraNodeProcessorEditor_inClasspath;
	public static String IntegraNodeProcessorEditor_indicateIfJarInLibMgr;
	public static String IntegraNodeProcessorEditor_msgHandler;
	public static String IntegraNodeProcessorEditor_nameOfMsgHandler;
	public static String IntegraNodeProcessorEditor_reverse;
	public static String MessageHandlerConstants_integraMsgHandler;
	public static String MessageHandlerConstants_integraMsgHandlerMessaging;
	public static String MessageHandlerConstants_nodeFormatterDescription;

	static {
		NLS.initializeMessages(BUNDLE_NAME, GHMessages.class);
		// Runs after NLS initialization, so the decorator sees fields that already hold their
		// bundle text.
		GHMessageIdDecorator.decorate(BUNDLE_MSGIDS, GHMessages.class);
	}

	/**
	 * Private so the class cannot be instantiated.
	 */
	private GHMessages() {
	}
}
