/* Stand-in for the host's SDK: registers a field expander's factory for a schema type. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public class FieldExpanderPlugin {
	public static final String EXTENSION_POINT_ID = "com.talnoro.a3.fieldexpander";

	private final AbstractFieldExpanderFactory factory;

	public FieldExpanderPlugin(String id, AbstractFieldExpanderFactory factory, String schemaType) {
		this.factory = factory;
	}

	public AbstractFieldExpanderFactory getFactory() {
		return factory;
	}
}
