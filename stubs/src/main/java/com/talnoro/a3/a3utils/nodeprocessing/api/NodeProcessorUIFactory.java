/* Stand-in for the host's SDK: creates a node processor's configuration editor. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

public interface NodeProcessorUIFactory {

	INodeProcessorEditor createEditor(TagDataStore tds, ObservableMap contextInfo);
}
