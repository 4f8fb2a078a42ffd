/*
 * Keeps one FieldExpanderProperties object for the field expander editor interface; whatever
 * setFieldExpanderProperties receives is the same reference getFieldExpanderProperties returns.
 */
package com.talnoro.integra.messagehandler.expander;

import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpanderPropertiesEditor;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

public class IntegraFieldExpanderPropertiesEditor implements IFieldExpanderPropertiesEditor{

	/**
	 * Starts as null, so getFieldExpanderProperties returns null until setFieldExpanderProperties
	 * has been called.
	 */
	private FieldExpanderProperties m_properties;

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public FieldExpanderProperties getFieldExpanderProperties() {
		return m_properties;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void setFieldExpanderProperties(FieldExpanderProperties properties) {
		// Keeps the passed reference itself rather than a copy, so later changes to that object
		// show through the getter.
		m_properties = properties;
	}

	@Override
	public void setChangeListener(ChangeListener listener) {
		
	}

}
