/* Stand-in for the host's SDK: one extension that a plug-in declares for an extension point. */
package com.talnoro.a3.plugins;

public class A3Extension {
	private final String extensionPointId;
	private final String id;

	public A3Extension(String extensionPointId, String id) {
		this.extensionPointId = extensionPointId;
		this.id = id;
	}

	public String getExtensionPointId() {
		return extensionPointId;
	}

	public String getId() {
		return id;
	}
}
