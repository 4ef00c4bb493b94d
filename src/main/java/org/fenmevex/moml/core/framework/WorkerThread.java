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

    public WorkerThread(FrameworkCore paramFrameworkCore, int paramInt)
    {
        this.core = paramFrameworkCore;
        this.mode = paramInt;
    }

    public WorkerThread(FrameworkCore paramFrameworkCore, int paramInt, Handler paramHandler, ArrayList paramArrayList)
    {
        this.core = paramFrameworkCore;
        this.mode = paramInt;
        this.handler = paramHandler;
        this.paths = new ArrayList();
        this.paths = paramArrayList;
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
