package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

final class VersionHandler extends Handler
{
    private ResourceManager2 owner;

    VersionHandler(ResourceManager2 paramResourceManager2)
    {
        this.owner = paramResourceManager2;
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        default:
            return;
        case 21:
        }
        VersionFile.writeVersionFile(this.owner.serverVersions, this.owner.context.getResFileManager().getResVersionInfo().getServerVersionFilePath());
    }
}
