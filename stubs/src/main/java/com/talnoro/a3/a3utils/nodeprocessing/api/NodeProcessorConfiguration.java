/* Stand-in for the host's SDK: a node processor configuration holding its extensions by ID. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorExtension;

import java.util.LinkedHashMap;
import java.util.Map;

public class NodeProcessorConfiguration implements INodeProcessorConfiguration {
	private final Map<String, NodeProcessorExtension> extensions = new LinkedHashMap<String, NodeProcessorExtension>();

	public NodeProcessorConfiguration(String id) {
	}

	@Override
	public void addNodeProcessorExtension(NodeProcessorExtension extension) {
		extensions.put(extension.getID(), extension);
	}

	@Override
	public NodeProcessorExtension getExtension(String id) {
		return extensions.get(id);
	}
}
