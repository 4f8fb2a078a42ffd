/* Stand-in for the host's SDK: an expression that can't be evaluated. */
package com.talnoro.ghTester.expressions;

public class EvaluationException extends RuntimeException {

	public EvaluationException(String message) {
		super(message);
	}
}
