/* Stand-in for the host's SDK: one node processor's stored state within a configuration. */
package com.talnoro.a3.a3utils.nodeprocessing;

import com.talnoro.config.Config;

public class NodeProcessorExtension {
	private final String id;
	private final Config state;

	public NodeProcessorExtension(String id) {
		this.id = id;
		this.state = new Config(id);
	}

	public String getID() {
		return id;
	}

	/** The extension's own live state: changes to it are kept. */
	public Config saveState() {
		return state;
	}
}
