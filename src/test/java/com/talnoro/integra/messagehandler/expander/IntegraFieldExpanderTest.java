/*
 * Tests the plug-in's field expander on a two-level tree built by the node helper: a "message"
 * node holding a "field" child, each with a string expression. Expanding must add, under the
 * field, a copy of its parent that has the parent's expression as its value and the field beneath
 * it. Collapsing reads back from that copied level.
 */
package com.talnoro.integra.messagehandler.expander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.IFieldExpander;
import com.talnoro.integra.messagehandler.MessageHandlerPlugin;
import com.talnoro.type.NativeTypes;

import example.PluginHost;

import org.junit.Test;

public class IntegraFieldExpanderTest {
	private final IFieldExpander expander = new PluginHost(new MessageHandlerPlugin()).createFieldExpander();

	private static MessageFieldNode node(MessageFieldNode parent, String name, String expression) {
		MessageFieldNode node = new MessageFieldNode();
		node.setName(name);
		node.setExpression(expression, NativeTypes.STRING.getInstance());
		if (parent != null)
			parent.addChild(node);
		return node;
	}

	@Test
	public void expandCopiesTheParentAndTheFieldAndCollapseGivesTheExpressionBack() {
		MessageFieldNode field = node(node(null, "message", "msg-expr"), "field", "field-expr");
		expander.expandField(field, new ExpandSettings());
		MessageFieldNode parentCopy = field.getChild(0);
		assertEquals("message", parentCopy.getName());
		assertEquals("msg-expr", parentCopy.getValue());
		assertEquals("field", parentCopy.getChild(0).getName());
		AbstractFieldExpander.Result result = expander.collapseField(field, new CollapseSettings());
		assertEquals("field-expr", result.getValue());
	}

	@Test
	public void collapseFailsWhereALevelIsMissingAndFallsBackToTheValue() {
		MessageFieldNode field = node(node(null, "message", "msg-expr"), "field", "field-expr");
		// Before any expansion the field has no copied levels, so collapse reports failure.
		assertFalse(expander.collapseField(field, new CollapseSettings()).isSuccess());
		// Builds the message/field levels by hand with null expressions, so the collapsed result
		// here must come from the inner node's value, set below.
		MessageFieldNode fieldCopy = node(node(field, "message", null), "field", null);
		fieldCopy.setValue("the value", NativeTypes.STRING.getInstance());
		assertEquals("the value", expander.collapseField(field, new CollapseSettings()).getValue());
	}
}
