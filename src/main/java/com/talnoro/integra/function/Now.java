/*
 * Expression function that formats the current time using a SimpleDateFormat pattern from its
 * single argument; the public constructor is an unconfigured prototype.
 */
package com.talnoro.integra.function;

import com.talnoro.ghTester.expressions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Now extends Function {
	
	private final Function format;
	
	public Now() {
		this.format = null;
	}
	
	private Now(final Function format) {
		this.format = format;
	}

	@Override
	public Function create(int size, Vector params) {
		// Any argument count other than one yields null.
		if (size != 1){
			return null;
		}
		return new Now((Function) params.get(0));
	}

	@Override
	public Object evaluate(Object source) {
		return new SimpleDateFormat(format.evaluateAsString(source)).format(new Date());
	}

}
