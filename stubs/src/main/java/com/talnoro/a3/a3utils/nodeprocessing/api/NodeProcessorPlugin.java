/* Stand-in for the host's SDK: registers a node processor's factory and its UI factory. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

public class NodeProcessorPlugin {
	public static final String EXTENSION_POINT_ID = "com.talnoro.a3.nodeprocessor";

	private final INodeProcessorFactory factory;
	private final NodeProcessorUIFactory uiFactory;

	public NodeProcessorPlugin(INodeProcessorFactory factory, NodeProcessorUIFactory uiFactory,
			Object properties, Object validator) {
		this.factory = factory;
		this.uiFactory = uiFactory;
	}

	public INodeProcessorFactory getFactory() {
		return factory;
	}

	public NodeProcessorUIFactory getUIFactory() {
		return uiFactory;
	}
}
