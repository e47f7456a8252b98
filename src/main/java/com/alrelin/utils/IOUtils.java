/*
 * Closes resources quietly and reads a whole file or InputStream into a string through Okio, using
 * UTF-8 unless a charset is given. The read methods close the Okio source in finally, which also
 * closes the caller's stream. On an IOException they print the trace and return an empty string,
 * so a failed read looks the same as empty input.
 */
package com.alrelin.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

import okio.BufferedSource;
import okio.Okio;

public class IOUtils {

	/**
	 * A null argument is ignored, and an IOException from close is printed rather than thrown.
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String readString(File file) {
		return readString(file, Charset.forName("utf-8"));
	}

	public static String readString(File file, Charset c) {
		// A null file throws NullPointerException before any I/O is attempted.
		Objects.requireNonNull(file, "file == null");
		BufferedSource source = null;
		try {
			source = Okio.buffer(Okio.source(file));
			return source.readString(c);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(source);
		}
		// Reached only after an IOException has been caught and printed.
		return "";
	}

	public static String readString(InputStream stream) {
		return readString(stream, Charset.forName("utf-8"));
	}

	public static String readString(InputStream stream, Charset c) {
		Objects.requireNonNull(stream, "stream == null");
		BufferedSource source = null;
		try {
			source = Okio.buffer(Okio.source(stream));
			return source.readString(c);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(source);
		}
		return "";
	}

}
