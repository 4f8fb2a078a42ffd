/* Stand-in for the host's SDK: a field expander whose subclass does the expand and the collapse. */
package com.talnoro.a3.a3utils.fieldexpander.api;

import com.talnoro.a3.a3utils.MessageFieldNode;

public abstract class AbstractCollapsibleFieldExpander extends AbstractFieldExpander {

	protected AbstractCollapsibleFieldExpander(FieldExpanderProperties properties) {
		super(properties);
	}

	@Override
	public void expandField(MessageFieldNode node, ExpandSettings settings) {
		doExpandField(node, settings);
	}

	@Override
	public Result collapseField(MessageFieldNode node, CollapseSettings settings) {
		return collapse(node, settings);
	}

	protected abstract void doExpandField(MessageFieldNode node, ExpandSettings settings);

	protected abstract Result collapse(MessageFieldNode node, CollapseSettings settings);
}
