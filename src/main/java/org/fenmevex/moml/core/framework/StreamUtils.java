/*
 * Copies an InputStream into a ParcelFileDescriptor in 8192-byte chunks, closing both streams
 * whatever the outcome.
 */
package org.fenmevex.moml.core.framework;

import android.os.ParcelFileDescriptor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
	private StreamUtils() {

	};

	public StreamUtils(byte b) {
		this();
	}

	public static void copyStream(final ParcelFileDescriptor pipe,
			final InputStream stream) {
		byte[] buffer = new byte[8192];
		int read;
		FileOutputStream fos = new FileOutputStream(pipe.getFileDescriptor());
		try {
			// Loops until read returns -1; an IOException from reading or writing stops the copy
			// and is reported through closeWithError instead of a plain end of stream.
			while ((read = stream.read(buffer)) >= 0) {
				fos.write(buffer, 0, read);
			}
		} catch (IOException e) {
			try {
				pipe.closeWithError(e.toString());
			} catch (IOException e2) {
			}
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}

			try {
				fos.close();
			} catch (IOException e) {
			}
		}
	}
}
