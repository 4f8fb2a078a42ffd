/* Stand-in for the host's SDK: reflection helpers. */
package com.talnoro.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GeneralUtils {

	/** The result of the call; a failure is thrown unchecked. */
	public static Object invoke(Method method, Object target, Object[] args) {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
