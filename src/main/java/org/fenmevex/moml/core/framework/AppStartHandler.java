package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

final class AppStartHandler extends Handler
{
    private FrameworkCore core;

    AppStartHandler(FrameworkCore paramFrameworkCore)
    {
        this.core = paramFrameworkCore;
    }

    // 20: the version file could not be parsed, 21: it was parsed
    @Override
    public final void handleMessage(Message paramMessage)
    {
        new StringBuilder("m_hStartApp() : msg.what : ").append(paramMessage.what);
        switch (paramMessage.what)
        {
        case 20:
            if (paramMessage.obj.equals(this.core.resVersionInfo.getMobileVersionFileName()))
                this.core.installApplication();
            return;
        case 21:
            if (paramMessage.obj.equals(this.core.resVersionInfo.getMobileVersionFileName()))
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
