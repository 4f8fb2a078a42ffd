/*
 * Supplies the configuration editor for this node processor, handing the tag data store and
 * context map to a new IntegraNodeProcessorEditor on each call.
 */
package com.talnoro.integra.messagehandler.nodeprocessor;

import com.talnoro.a3.a3utils.nodeprocessing.api.INodeProcessorEditor;
import com.talnoro.a3.a3utils.nodeprocessing.api.NodeProcessorUIFactory;
import com.talnoro.tags.TagDataStore;
import com.talnoro.utils.ObservableMap;

public class IntegraNodeProcessorUIFactory implements NodeProcessorUIFactory {

	@Override
	public INodeProcessorEditor createEditor(TagDataStore tds, ObservableMap contextInfo) {
		return new IntegraNodeProcessorEditor(tds, contextInfo);
	}

}
