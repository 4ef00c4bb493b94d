package org.fenmevex.moml.core.framework;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Wraps a resource stream so it supports mark and reset, as BitmapFactory needs when it reads a
 * header first and decodes after. The mark limit covers image headers of any usual size.
 */
public final class MarkSupportStream extends BufferedInputStream {
	public static final int MARK_LIMIT = 1024 * 1024;

	public MarkSupportStream(InputStream in) {
		super(in, 16 * 1024);
	}

	@Override
	public synchronized void mark(int readlimit) {
		super.mark(Math.max(readlimit, MARK_LIMIT));
	}
}
