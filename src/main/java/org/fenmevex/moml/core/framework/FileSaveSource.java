package org.fenmevex.moml.core.framework;

import java.io.InputStream;

import org.fenmevex.moml.framework.pub.object.File;

public final class FileSaveSource implements ValueSource {

    private File file;
	private final String resourcePath;
	private final String savePath;

    public FileSaveSource(final File file, final String resourcePath, final String savePath) {
		this.file = file;
		this.resourcePath = resourcePath;
		this.savePath = savePath;
	}

	/**
	 * Returns the result of FileUtil.writeStream, or false on any exception, including a failed
	 * open.
	 */
	private Boolean saveResource() {
		try (final InputStream is = file.getMomlContext().getResFileManager().getResource(resourcePath)) {
			return FileUtil.writeStream(savePath, is);
		}
		catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
	}

    @Override
    public final Object get() {
        return saveResource();
    }
}
