/* Stand-in for the host's SDK: an editor of a node processor configuration, shown in one or more parts. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

public interface INodeProcessorEditor {

	JComponent getComponentPart(int index);

	String getComponentPartDescription(int index);

	String getComponentPartName(int index);

	int getComponentParts();

	INodeProcessorConfiguration getConfiguration();

	void setConfiguration(INodeProcessorConfiguration config);

	void setChangeListener(ChangeListener l);
}
