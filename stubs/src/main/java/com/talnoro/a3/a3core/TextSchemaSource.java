/* Stand-in for the host's SDK: the schema source of plain text fields. */
package com.talnoro.a3.a3core;

public class TextSchemaSource {
	public static final String SCHEMA_TYPE = "text";
}
