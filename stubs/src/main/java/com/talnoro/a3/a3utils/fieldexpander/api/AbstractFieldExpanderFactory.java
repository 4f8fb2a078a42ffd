/* Stand-in for the host's SDK: creates field expanders. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public abstract class AbstractFieldExpanderFactory {

	public abstract IFieldExpander createFieldExpanderInstance(FieldExpanderProperties properties);
}
