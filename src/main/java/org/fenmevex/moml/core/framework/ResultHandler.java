/*
 * Handles result messages for a FrameworkCore, where only code 34 leads on and every other code
 * returns. For 34, if a completion listener is set, version info is saved before the listener is
 * told. An existing app controller then receives message 110.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler
{
    private FrameworkCore core;

    ResultHandler(FrameworkCore core)
    {
        this.core = core;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            return;
        case 33:
            String path = (String)msg.obj;
            return;
        case 21:
            return;
        case 34:
        }
        if (this.core.completionListener != null)
        {
            FrameworkCore.saveVersionInfo(this.core);
            this.core.completionListener.onComplete();
        }
        if (AppController.getInstance() != null)
            AppController.getHandler().sendEmptyMessage(110);
    }
}
