/* Stand-in for the host's SDK: a node of a message's field tree. */
package com.talnoro.a3.a3utils;

import com.talnoro.type.Type;

import java.util.ArrayList;
import java.util.List;

public class MessageFieldNode {
	private final List<MessageFieldNode> children = new ArrayList<MessageFieldNode>();
	private MessageFieldNode parent;
	private String name;
	private String metaType;
	private String schemaName;
	private String expression;
	private Object value;
	private Type type;

	public MessageFieldNode createNewNode() {
		return new MessageFieldNode();
	}

	public MessageFieldNode getParent() {
		return parent;
	}

	/** The child at the index, or null where there is none. */
	public MessageFieldNode getChild(int index) {
		return index >= 0 && index < children.size() ? children.get(index) : null;
	}

	public int getChildCount() {
		return children.size();
	}

	public void addChild(MessageFieldNode child) {
		child.parent = this;
		children.add(child);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMetaType() {
		return metaType;
	}

	public void setMetaType(String metaType) {
		this.metaType = metaType;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression, Type type) {
		this.expression = expression;
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value, Type type) {
		this.value = value;
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
