/* Stand-in for the host's SDK: a field's node processor configuration. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;

public interface INodeProcessorConfiguration {

	void addNodeProcessorExtension(NodeProcessorExtension extension);

	/** The extension with this ID, or null when the configuration holds none. */
	NodeProcessorExtension getExtension(String id);
}
