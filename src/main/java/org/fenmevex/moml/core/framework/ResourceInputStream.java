package org.fenmevex.moml.core.framework;

import java.io.FileNotFoundException;

/**
 * A downloaded or updated resource file opened for reading.
 */
public final class ResourceInputStream extends ResourceFile {
	public ResourceInputStream(String path) throws FileNotFoundException {
		super(path);
	}
}
