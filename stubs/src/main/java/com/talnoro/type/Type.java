/* Stand-in for the host's SDK: the type of a field's value. */
package com.talnoro.type;

public class Type {
	private final String name;

	public Type(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
