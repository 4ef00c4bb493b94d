/*
 * Runs one FrameworkCore job on a background thread chosen by mode. It prepares a Looper first, so
 * handlers created without an explicit looper during the job bind to this thread. After the job
 * returns, the thread enters Looper.loop() and processes messages until that looper quits. Only
 * mode 2 uses the handler and paths, and an unknown mode ends the thread at once.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class WorkerThread extends Thread
{
    private FrameworkCore core;
    private ArrayList paths;
    private Handler handler;
    private int mode;

    public WorkerThread(FrameworkCore core, int mode)
    {
        this.core = core;
        this.mode = mode;
    }

    public WorkerThread(FrameworkCore core, int mode, Handler handler, ArrayList paths)
    {
        this.core = core;
        this.mode = mode;
        this.handler = handler;
        this.paths = new ArrayList();
        this.paths = paths;
    }

    // 0: install, 1: start, 2: fetch resources; each runs on this thread's own looper
    @Override
    public final void run()
    {
        switch (this.mode)
        {
        case 0:
            Looper.prepare();
            this.core.installApplication();
            break;
        case 1:
            Looper.prepare();
            this.core.startApplication();
            break;
        case 2:
            Looper.prepare();
            this.core.getResources(this.handler, this.paths);
            break;
        default:
            return;
        }
        Looper.loop();
    }
}
