/*
 * Holds mutable option fields, with the threshold defaulting to 50, plus a gate that always
 * returns -1 and a helper that returns a stream's bytes.
 */
package app.game2;

import app.game.GameHelper;

public class PrintOptions {
	public String prefix = GameHelper.emptyString();
	public String suffix = GameHelper.emptyString();
	public int margin = 0;
	public int threshold = 50;
	public int bufferSize;
	public int offset;
	public int flags   = 0;
	public int lineIndex;
	public int copies;
	public String title;
	public String header;

	public static int gate() {
		return -1;
	}

	public static byte[] toBytes(java.io.ByteArrayOutputStream stream) {
		return stream.toByteArray();
	}
}
