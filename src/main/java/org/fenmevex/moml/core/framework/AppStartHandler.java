/*
 * Reacts to startup messages for a FrameworkCore. Message 1 asks the resource manager to parse
 * version info twice, passing 1 and then 0, with replies going to the core's start handler. The 20
 * and 21 replies count only when their obj equals the mobile version file name: 20 leads to
 * installation, and 21 leads to compare-and-save and then further startup.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

final class AppStartHandler extends Handler
{
    private FrameworkCore core;

    AppStartHandler(FrameworkCore core)
    {
        this.core = core;
    }

    // 20: the version file could not be parsed, 21: it was parsed
    @Override
    public final void handleMessage(Message msg)
    {
        new StringBuilder("m_hStartApp() : msg.what : ").append(msg.what);
        switch (msg.what)
        {
        case 20:
            // Replies that name any other file are dropped without action.
            if (msg.obj.equals(this.core.resVersionInfo.getMobileVersionFileName()))
                this.core.installApplication();
            return;
        case 21:
            if (msg.obj.equals(this.core.resVersionInfo.getMobileVersionFileName()))
            {
                this.core.resourceManager.compareAndSave();
                this.core.continueStartup();
            }
            return;
        case 1:
            this.core.resourceManager.parseVersionInfo(this.core.startAppHandler, 1);
            this.core.resourceManager.parseVersionInfo(this.core.startAppHandler, 0);
            return;
        }
    }
}
