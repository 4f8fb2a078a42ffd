/* Stand-in for an Integra message handler: Base64 of the text's UTF-8 bytes. */
package integra.handlers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Handler {

	public String mapCanonicalToNative(String canonical) {
		return Base64.getEncoder().encodeToString(canonical.getBytes(StandardCharsets.UTF_8));
	}

	public String mapNativeToCanonical(String wire) {
		return new String(Base64.getDecoder().decode(wire), StandardCharsets.UTF_8);
	}
}
