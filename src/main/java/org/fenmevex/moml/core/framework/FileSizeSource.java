package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.File;

import java.io.InputStream;

public final class FileSizeSource implements ValueSource {

    private File file;
	private final String path;

	public FileSizeSource(final File file, final String path) {
		this.file = file;
		this.path = path;
	}

	/**
	 * Returns available() of a freshly opened resource, or -1 on any exception.
	 */
	private Long getAvailableSize() {
		InputStream in = null;
		try {
            in = file.getMomlContext().getResFileManager().getResource(path);
            return (long) in.available();
		}
		catch (final Exception e) {
			e.printStackTrace();
			return -1L;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (final Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    @Override
    public final Object get() {
        return getAvailableSize();
    }
}
