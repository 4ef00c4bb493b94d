package org.fenmevex.moml.core.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A resource stream read from a local file; keeps the file's path so a caller can hand the file
 * itself to Android (fonts, media).
 */
public class ResourceFile extends FileInputStream {
	private final String path;

	public ResourceFile(String path) throws FileNotFoundException {
		super(path);
		this.path = path;
	}

	public ResourceFile(File file) throws FileNotFoundException {
		this(file.getAbsolutePath());
	}

	public String getPath() {
		return path;
	}
}
