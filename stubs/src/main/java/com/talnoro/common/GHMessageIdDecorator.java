/* Stand-in for the host's SDK: puts message identifiers in front of localized messages. */
package com.talnoro.common;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

public class GHMessageIdDecorator {

	/**
	 * For each key of the bundle that names a static String field of the class, puts the key's
	 * identifier in front of the field's message.
	 */
	public static void decorate(String bundleName, Class<?> messages) {
		ResourceBundle ids = ResourceBundle.getBundle(bundleName, java.util.Locale.ROOT, messages.getClassLoader());
		for (String key : ids.keySet()) {
			try {
				Field field = messages.getField(key);
				field.set(null, ids.getString(key) + ": " + field.get(null));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(key, e);
			}
		}
	}
}
