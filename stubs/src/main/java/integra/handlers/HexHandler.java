/* Stand-in for an Integra message handler: lower-case hex of the text's UTF-8 bytes. */
package integra.handlers;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

public class HexHandler {

	public String mapCanonicalToNative(String canonical) {
		return HexFormat.of().formatHex(canonical.getBytes(StandardCharsets.UTF_8));
	}

	public String mapNativeToCanonical(String wire) {
		return new String(HexFormat.of().parseHex(wire), StandardCharsets.UTF_8);
	}
}
