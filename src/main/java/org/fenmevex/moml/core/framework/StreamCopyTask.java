/*
 * Background task that writes an input stream into the write end of a pipe, so a reader on the
 * paired descriptor receives the data.
 */
package org.fenmevex.moml.core.framework;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class StreamCopyTask extends AsyncTask {
	private final StreamUtils copier;
	private final ParcelFileDescriptor[] pipe;
	private final Uri uri;
	private final String mimeType;
	private final Bundle opts;
	private final InputStream inputStream;

	public StreamCopyTask(final StreamUtils copier,
			final ParcelFileDescriptor[] pipe, final Uri uri,
			final String mimeType, final Bundle opts,
			final InputStream inputStream) {
		super();
		this.copier = copier;
		this.pipe = pipe;
		this.uri = uri;
		this.mimeType = mimeType;
		this.opts = opts;
		this.inputStream = inputStream;
	}

	@Override
	protected Object doInBackground(final Object... arg0) {

		// Index 1 is closed after the copy, even when the copy hit an I/O error, which ends the
		// stream for the reader; close failures are ignored.
		StreamUtils.copyStream(pipe[1], inputStream);

		try {
			pipe[1].close();
		} catch (IOException e) {
		}
		return null;
	}
}
