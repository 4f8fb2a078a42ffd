/* Stand-in for the host's SDK: a field expander's properties. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public class FieldExpanderProperties {
}
