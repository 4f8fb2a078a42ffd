/* Stand-in for the host's SDK: the SYSTEM/FAILURE variable, which records why a test step failed. */
package com.talnoro.tags.system;

public class SystemFailureVariable {
	private String exceptionString;

	public String getExceptionString() {
		return exceptionString;
	}

	public void setExceptionString(String exceptionString) {
		this.exceptionString = exceptionString;
	}
}
