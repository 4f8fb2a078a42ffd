/* Stand-in for the host's SDK: a node formatter; the host resolves its node processor and field expander by their IDs. */
package com.talnoro.a3.a3utils.nodeformatters.api;

import com.talnoro.schema.SchemaTypeDescriptor;
import com.talnoro.type.Type;

public class NodeFormatterFeature {
	public static final String EXTENSION_POINT_ID = "com.talnoro.a3.nodeformatter";

	private final String id;
	private final String nodeProcessorID;
	private final String fieldExpanderID;

	public NodeFormatterFeature(String id, SchemaTypeDescriptor descriptor, String nodeProcessorID,
			Object nodeProcessorProperties, String fieldExpanderID, Object fieldExpanderProperties,
			Object validator, Type nativeType, Type[] otherTypes) {
		this.id = id;
		this.nodeProcessorID = nodeProcessorID;
		this.fieldExpanderID = fieldExpanderID;
	}

	public String getID() {
		return id;
	}

	public String getNodeProcessorID() {
		return nodeProcessorID;
	}

	public String getFieldExpanderID() {
		return fieldExpanderID;
	}
}
