/* Stand-in for the host's SDK: a tree of named nodes with string attributes. */
package com.talnoro.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {
	private final String name;
	private final Map<String, String> attributes = new HashMap<String, String>();
	private final List<Config> children = new ArrayList<Config>();

	public Config(String name) {
		this.name = name;
	}

	public Config createNew(String name) {
		return new Config(name);
	}

	public void addChild(Config child) {
		children.add(child);
	}

	/** The first child with the name, or null. */
	public Config getChild(String name) {
		for (Config c : children)
			if (c.name.equals(name))
				return c;
		return null;
	}

	public List<Config> getChildrenCalled(String name) {
		List<Config> called = new ArrayList<Config>();
		for (Config c : children)
			if (c.name.equals(name))
				called.add(c);
		return called;
	}

	public String getString(String attribute) {
		return attributes.get(attribute);
	}

	public void set(String attribute, String value) {
		attributes.put(attribute, value);
	}

	/** Removes every attribute and child. */
	public void clear() {
		attributes.clear();
		children.clear();
	}
}
