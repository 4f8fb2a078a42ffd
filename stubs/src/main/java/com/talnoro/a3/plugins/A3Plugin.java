/* Stand-in for the host's SDK: a plug-in that the host loads and asks for its extensions. */
package com.talnoro.a3.plugins;

public abstract class A3Plugin {

	public abstract String getDescription();

	public abstract Iterable<A3Extension> getExtensions();

	/** The object that serves the extension with this ID, or null. */
	public abstract Object getInstance(String extensionID);
}
