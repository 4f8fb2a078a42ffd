/* Stand-in for the host's SDK: how a schema type is shown to the user; nothing here reads it back. */
package com.talnoro.schema;

public class SchemaTypeDescriptor {
	public enum SchemaCategory { Other }

	public SchemaTypeDescriptor(String name, String iconPath, String description, SchemaCategory category) {
	}
}
