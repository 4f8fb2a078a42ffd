/* Stand-in for the host's SDK: XML helpers. */
package com.talnoro.utils.xml;

import java.io.InputStream;

import org.xml.sax.InputSource;

public class XMLUtils {

	public static InputSource createInputSource(InputStream in) {
		return new InputSource(in);
	}
}
