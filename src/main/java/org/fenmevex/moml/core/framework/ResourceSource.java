package org.fenmevex.moml.core.framework;

import java.io.InputStream;

import org.fenmevex.moml.framework.pub.core.ResourceManager;

/**
 * Each get opens a new stream, returning null on any exception. The caller receives the stream.
 */
public final class ResourceSource implements ValueSource {

	private final ResourceManager	resourceManager;
	private final String	resourcePath;

	public ResourceSource(final ResourceManager resourceManager, final String resourcePath) {
		this.resourceManager = resourceManager;
		this.resourcePath = resourcePath;
	}

	private InputStream openResource() {
		try {
			return resourceManager.getResource(resourcePath);
		}
		catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

    @Override
    public final Object get() {
        return openResource();
    }
}
