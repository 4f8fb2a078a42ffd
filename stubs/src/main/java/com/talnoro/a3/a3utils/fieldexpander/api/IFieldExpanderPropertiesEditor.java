/* Stand-in for the host's SDK: an editor of a field expander's properties. */
package com.talnoro.a3.a3utils.fieldexpander.api;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

public interface IFieldExpanderPropertiesEditor {

	JComponent getComponent();

	FieldExpanderProperties getFieldExpanderProperties();

	String getTitle();

	void setFieldExpanderProperties(FieldExpanderProperties properties);

	void setChangeListener(ChangeListener listener);
}
