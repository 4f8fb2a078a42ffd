/* Stand-in for the host's SDK: a node processor; the host compiles a field's contents before sending and decompiles them on receipt. */
package com.talnoro.a3.a3utils.nodeprocessing.api;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.nodeprocessing.NodeDecompileContext;
import com.talnoro.a3.a3utils.nodeprocessing.NodeProcessorSession;
import com.talnoro.tags.TagDataStore;

import java.util.Collection;

public interface INodeProcessor {

	String compileNodeContents(String contents, MessageFieldNode field, NodeProcessorSession sessiondata,
			Collection<String> errors);

	String decompileNodeContents(String contents, NodeDecompileContext decompileContext, MessageFieldNode expected,
			Collection<String> errors, TagDataStore tagDataStore);
}
