/* Stand-in for the host's SDK: helpers of the expression language. */
package com.talnoro.ghTester.expressions;

public class EvalUtils {

	/** Whether the text is a quoted string literal. */
	public static boolean isString(String s) {
		return s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"");
	}

	/** The text of a quoted string literal, without its quotes. */
	public static String getString(String s) {
		return s.substring(1, s.length() - 1);
	}
}
