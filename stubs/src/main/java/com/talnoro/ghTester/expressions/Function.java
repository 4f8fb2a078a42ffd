/* Stand-in for the host's SDK: a function of the test expression language; a registered instance creates the function for each call. */
package com.talnoro.ghTester.expressions;

import java.util.Vector;

public abstract class Function {

	/** The function for a call with these parameter functions, or null when it doesn't take them. */
	public abstract Function create(int size, Vector params);

	public abstract Object evaluate(Object source);

	public String evaluateAsString(Object source) {
		Object value = evaluate(source);
		return value == null ? null : value.toString();
	}
}
