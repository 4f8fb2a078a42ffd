/* Stand-in for the host's SDK: a field expander; the host expands a field into child nodes and collapses them back. */
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.a3.a3utils.MessageFieldNode;

public interface IFieldExpander {

	void expandField(MessageFieldNode node, ExpandSettings settings);

	AbstractFieldExpander.Result collapseField(MessageFieldNode node, CollapseSettings settings);
}
