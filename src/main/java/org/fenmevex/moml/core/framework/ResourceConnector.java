/*
 * Holds connection tasks for a context in one of two shapes. One is a list with one ConnectionTask
 * per path, all reporting to a single ConnectHandler. The other is one task prepared by connect or
 * connectSync. Each setup clears the other shape, so start() launches whichever was set last.
 * connectedCount begins at zero and is not changed in this class.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

public final class ResourceConnector
{
    Handler callbackHandler;

    int connectedCount;
    int pathCount;
    MOMLContext context;
    Handler connectionHandler;
    private ConnectionTask singleConnector;
    private ArrayList connectors;

    public ResourceConnector(MOMLContext context)
    {
        singleConnector = null;
        connectors = null;
        this.context = context;
    }

    public ResourceConnector(MOMLContext context, int type, ArrayList paths, Handler handler)
    {
        singleConnector = null;
        connectors = null;
        this.context = context;
        setupConnectors(type, paths, handler);
    }

    private void setupConnectors(int type, ArrayList paths, Handler handler)
    {
        this.singleConnector = null;
        this.connectors = new ArrayList();
        this.callbackHandler = handler;
        this.connectedCount = 0;
        this.pathCount = paths.size();
        new StringBuilder("setConnector() : paths.size : ").append(this.pathCount);
        for (int i = 0; i < this.pathCount; i++)
        {
            // Every task gets the same lazily created handler, so all per-path results arrive at
            // one ConnectHandler bound to this connector.
            this.connectors.add(new ConnectionTask(this.context, type, (String)paths.get(i), getConnectionHandler()));
            new StringBuilder("paths.get(i) : ").append((String)paths.get(i));
        }
    }

    /**
     * Creates the ConnectHandler on first use and reuses it after that.
     */
    private Handler getConnectionHandler()
    {
        if (this.connectionHandler == null)
            this.connectionHandler = new ConnectHandler(this);
        return this.connectionHandler;
    }

    protected final void start()
    {
        if (this.singleConnector != null)
        {
            this.singleConnector.start();
            return;
        }
        // With neither shape set, start does nothing. The loop bound pathCount was set together
        // with the list, so it matches its size.
        if (this.connectors != null)
            for (int i = 0; i < this.pathCount; i++)
                ((ConnectionTask)this.connectors.get(i)).start();
    }

    protected final void connect(int type, String path, Handler handler)
    {
        this.connectors = null;
        this.singleConnector = new ConnectionTask(this.context);
        this.singleConnector.setRequest(type, path, handler);
    }

    /**
     * The request type is fixed at 2 here, and runSync's result is returned directly. connect, by
     * contrast, only prepares the task until start() is called.
     */
    protected final boolean connectSync(String path, Handler handler)
    {
        this.connectors = null;
        this.singleConnector = new ConnectionTask(this.context);
        this.singleConnector.setRequest(2, path, handler);
        return this.singleConnector.runSync();
    }
}
