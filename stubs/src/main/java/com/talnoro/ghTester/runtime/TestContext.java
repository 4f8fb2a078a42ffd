/* Stand-in for the host's SDK: the context of a running test. */
package com.talnoro.ghTester.runtime;

import com.talnoro.tags.TagDataStore;

public class TestContext {
	private final TagDataStore tagDataStore;

	public TestContext(TagDataStore tagDataStore) {
		this.tagDataStore = tagDataStore;
	}

	public TagDataStore getTagDataStore() {
		return tagDataStore;
	}
}
