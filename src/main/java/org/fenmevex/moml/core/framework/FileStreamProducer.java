/*
 * Delays opening a resource stream until it is needed. Each produce() call passes the stored
 * prefix, name and suffix to the core's openResourceStream and returns whatever stream it gives,
 * so opening happens only when a consumer asks.
 */
package org.fenmevex.moml.core.framework;

import java.io.InputStream;

final class FileStreamProducer
    implements Producer
{
    private FrameworkCore core;
    private final String pathPrefix;
    private final String pathName;
    private final String pathSuffix;

    FileStreamProducer(FrameworkCore core, String pathPrefix, String pathName, String pathSuffix)
    {
        this.core = core;
        this.pathPrefix = pathPrefix;
        this.pathName = pathName;
        this.pathSuffix = pathSuffix;
    }

    private InputStream openStream()
    {
        return this.core.openResourceStream(this.pathPrefix, this.pathName, this.pathSuffix);
    }

    @Override
    public final Object produce()
    {
        return openStream();
    }
}
