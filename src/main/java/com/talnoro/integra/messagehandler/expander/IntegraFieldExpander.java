/*
 * Expands a field by nesting a copy of its parent under it, and under that a copy of the field
 * itself; collapsing reads the content back from that inner copy. The tree built is node, then
 * parentCopy, then fieldCopy, which is exactly the path getGrandchild walks, so doExpandField and
 * collapse must change together.
 */
package com.talnoro.integra.messagehandler.expander;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractCollapsibleFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;

public class IntegraFieldExpander extends AbstractCollapsibleFieldExpander {
	
	protected IntegraFieldExpander(FieldExpanderProperties properties) {
		super(properties);
	}

	@Override
	protected AbstractFieldExpander.Result collapse( MessageFieldNode node, CollapseSettings settings ) {
		// Collapse reads the first child's first child, the field copy built during expansion; any
		// missing level fails the collapse.
		MessageFieldNode fieldCopy = getGrandchild(node);
		if(fieldCopy == null) {
			return fail();
		}
		
		String nodeContents = fieldCopy.getExpression();
		Object content = ( nodeContents == null ? fieldCopy.getValue() : nodeContents );
		
		return success( content );
	}
	
	private MessageFieldNode getGrandchild(MessageFieldNode node) {
		return getChild(getChild(node));
	}
	
	private MessageFieldNode getChild(MessageFieldNode node) {
		// A null node passes through as null, so a missing first level also gives null at the
		// second.
		return node == null ? null : (MessageFieldNode) node.getChild(0);
	}

	@Override
	protected void doExpandField( MessageFieldNode node, ExpandSettings ctx ) {
		
		// Requires the field to have a parent, whose name, types and expression are copied.
		MessageFieldNode parent = (MessageFieldNode) node.getParent();
		
		MessageFieldNode parentCopy = node.createNewNode();
		parentCopy.setName(parent.getName());
		parentCopy.setMetaType(parent.getMetaType());
		parentCopy.setSchemaName(parent.getSchemaName());
		parentCopy.setExpression(parent.getExpression(), parent.getType());
		// The value is set from the expression as well, so collapse gets the same text whether it
		// reads the expression or the value.
		parentCopy.setValue(parent.getExpression(), parent.getType());
		
		MessageFieldNode fieldCopy = node.createNewNode();
		fieldCopy.setName(node.getName());
		fieldCopy.setMetaType(node.getMetaType());
		fieldCopy.setSchemaName(node.getSchemaName());
		fieldCopy.setExpression(node.getExpression(), node.getType());
		fieldCopy.setValue(node.getExpression(), node.getType());
		
		parentCopy.addChild(fieldCopy);
		node.addChild(parentCopy);
	}

	@Override
	protected boolean isEncoded() {
		return false;
	}

}
