/*
 * Factory the expander plugin calls to create IntegraFieldExpander instances, passing each one the
 * supplied properties.
 */
package com.talnoro.integra.messagehandler.expander;

import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpanderFactory;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;

public class IntegraFieldExpanderFactory extends AbstractFieldExpanderFactory {

	@Override
	public IFieldExpander createFieldExpanderInstance(FieldExpanderProperties fields) {
		return new IntegraFieldExpander(fields);
	}

}
