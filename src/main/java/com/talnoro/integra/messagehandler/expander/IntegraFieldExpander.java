package com.talnoro.integra.messagehandler.expander;

import com.talnoro.a3.a3utils.MessageFieldNode;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractCollapsibleFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.AbstractFieldExpander;
import com.talnoro.a3.a3utils.fieldexpander.api.CollapseSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.ExpandSettings;
import com.talnoro.a3.a3utils.fieldexpander.api.FieldExpanderProperties;

/**
 * Expands a field into a two-level child structure copied from its parent and itself, and
 * collapses it by reading the grandchild.
 */
public class IntegraFieldExpander extends AbstractCollapsibleFieldExpander {
	
	protected IntegraFieldExpander(FieldExpanderProperties properties) {
		super(properties);
	}

	@Override
	protected AbstractFieldExpander.Result collapse( MessageFieldNode node, CollapseSettings settings ) {
		// Collapse reads the first child's first child, the daughter built during expansion; any
		// missing level fails the collapse.
		MessageFieldNode collapse = collapse(node);
		if(collapse == null) {
			return fail();
		}
		
		String nodeContents = collapse.getExpression();
		// The expression is preferred; the value is used only when no expression is set.
		Object content = ( nodeContents == null ? collapse.getValue() : nodeContents );
		
		return success( content );
	}
	
	private MessageFieldNode collapse(MessageFieldNode node) {
		return getChild(getChild(node));
	}
	
	private MessageFieldNode getChild(MessageFieldNode node) {
		return node == null ? null : (MessageFieldNode) node.getChild(0);
	}

	@Override
	protected void doExpandField( MessageFieldNode node, ExpandSettings ctx ) {
		
		// Requires a parent; a root node would cause a null dereference here.
		MessageFieldNode father = (MessageFieldNode) node.getParent();
		
		MessageFieldNode mother = node.createNewNode();
		mother.setName(father.getName());
		mother.setMetaType(father.getMetaType());
		mother.setSchemaName(father.getSchemaName());
		// Expression and value are both taken from the expression, so the raw value is not copied.
		mother.setExpression(father.getExpression(), father.getType());
		mother.setValue(father.getExpression(), father.getType());
		
		MessageFieldNode daughter = node.createNewNode();
		daughter.setName(node.getName());
		daughter.setMetaType(node.getMetaType());
		daughter.setSchemaName(node.getSchemaName());
		daughter.setExpression(node.getExpression(), node.getType());
		daughter.setValue(node.getExpression(), node.getType());
		
		mother.addChild(daughter);
		node.addChild(mother);
	}

	@Override
	protected boolean isEncoded() {
		return false;
	}

}
