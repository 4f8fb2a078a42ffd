/* Stand-in for the host's SDK: the base of field expanders and the result of a collapse. */
package com.talnoro.a3.a3utils.fieldexpander.api;

public abstract class AbstractFieldExpander implements IFieldExpander {

	/** A collapse's outcome: the collapsed value, or a failure. */
	public static class Result {
		private final boolean success;
		private final Object value;

		Result(boolean success, Object value) {
			this.success = success;
			this.value = value;
		}

		public boolean isSuccess() {
			return success;
		}

		public Object getValue() {
			return value;
		}
	}

	protected AbstractFieldExpander(FieldExpanderProperties properties) {
	}

	protected Result success(Object value) {
		return new Result(true, value);
	}

	protected Result fail() {
		return new Result(false, null);
	}

	protected abstract boolean isEncoded();
}
