/* Stand-in for the host's SDK: the host's native value types. */
package com.talnoro.type;

public enum NativeTypes {
	STRING;

	private final Type instance = new Type(name().toLowerCase());

	public Type getInstance() {
		return instance;
	}
}
