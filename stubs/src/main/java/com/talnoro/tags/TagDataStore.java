/* Stand-in for the host's SDK: the tags and system variables of a test run. */
package com.talnoro.tags;

import java.util.HashMap;
import java.util.Map;

public class TagDataStore {
	private final Map<String, Object> systemVariables = new HashMap<String, Object>();

	public void setSystemVariable(String name, Object variable) {
		systemVariables.put(name, variable);
	}

	public boolean contains(String name) {
		return systemVariables.containsKey(name);
	}

	public Object getSystemVariable(String name) {
		return systemVariables.get(name);
	}
}
