/* Stand-in for the host's SDK: creates a node processor's configurations and instances. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.fieldexpander.IXSIInclusion;

public interface INodeProcessorFactory {

	IXSIInclusion createIncluder();

	INodeProcessor createNodeFormatterInstance(INodeProcessorConfiguration c);

	String getID();

	INodeProcessorConfiguration createNodeProcessorConfiguration();
}
