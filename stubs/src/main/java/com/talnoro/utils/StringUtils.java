/* Stand-in for the host's SDK: string helpers. */
package com.talnoro.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StringUtils {

	/** The file's whole text. */
	public static String stringFromFile(File file) throws IOException {
		return Files.readString(file.toPath());
	}
}
