/* Stand-in for the host's SDK: registers a field expander's factory for a schema type. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public class FieldExpanderPlugin {
	public static final String EXTENSION_POINT_ID = "com.talnoro.a3.fieldexpander";

	private final String id;
	private final AbstractFieldExpanderFactory factory;
	private final String schemaType;

	public FieldExpanderPlugin(String id, AbstractFieldExpanderFactory factory, String schemaType) {
		this.id = id;
		this.factory = factory;
		this.schemaType = schemaType;
	}

	public AbstractFieldExpanderFactory getFactory() {
		return factory;
	}
}
