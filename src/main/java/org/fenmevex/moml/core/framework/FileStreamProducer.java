package org.fenmevex.moml.core.framework;

import java.io.InputStream;

final class FileStreamProducer
    implements Producer
{
    private FrameworkCore core;
    private final String pathPrefix;
    private final String pathName;
    private final String pathSuffix;

    FileStreamProducer(FrameworkCore paramFrameworkCore, String paramString1, String paramString2, String paramString3)
    {
        this.core = paramFrameworkCore;
        this.pathPrefix = paramString1;
        this.pathName = paramString2;
        this.pathSuffix = paramString3;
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
