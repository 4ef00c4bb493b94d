/*
 * When message 21 arrives, writes the owner's serverVersions list to the server version file path.
 * Every other message code is ignored, and obj is never read.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

final class VersionHandler extends Handler
{
    private ResourceVersionManager owner;

    VersionHandler(ResourceVersionManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            return;
        case 21:
        }
        VersionFile.writeVersionFile(this.owner.serverVersions, this.owner.context.getResFileManager().getResVersionInfo().getServerVersionFilePath());
    }
}
