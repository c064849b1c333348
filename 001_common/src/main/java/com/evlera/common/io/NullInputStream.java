/*
 * An input stream with no content, whose every read reports end of stream.
 */
package com.evlera.common.io;

import java.io.IOException;
import java.io.InputStream;

public class NullInputStream extends InputStream {

	@Override
	public int read() throws IOException {
		// Returning -1 also ends the inherited bulk reads at once.
		return -1;
	}
}
