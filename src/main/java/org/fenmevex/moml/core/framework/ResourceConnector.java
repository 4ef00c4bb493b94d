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

    public ResourceConnector(MOMLContext paramMOMLContext)
    {
        singleConnector = null;
        connectors = null;
        this.context = paramMOMLContext;
    }

    public ResourceConnector(MOMLContext paramMOMLContext, int paramInt, ArrayList paramArrayList, Handler paramHandler)
    {
        singleConnector = null;
        connectors = null;
        this.context = paramMOMLContext;
        setupConnectors(paramInt, paramArrayList, paramHandler);
    }

    private void setupConnectors(int paramInt, ArrayList paramArrayList, Handler paramHandler)
    {
        this.singleConnector = null;
        this.connectors = new ArrayList();
        this.callbackHandler = paramHandler;
        this.connectedCount = 0;
        this.pathCount = paramArrayList.size();
        new StringBuilder("setConnector() : paths.size : ").append(this.pathCount);
        for (int i = 0; i < this.pathCount; i++)
        {
            this.connectors.add(new ConnectionTask(this.context, paramInt, (String)paramArrayList.get(i), getConnectionHandler()));
            new StringBuilder("paths.get(i) : ").append((String)paramArrayList.get(i));
        }
    }

    private Handler getConnectionHandler()
    {
        if (this.connectionHandler == null)
            this.connectionHandler = new ConnectHandler(this);
        return this.connectionHandler;
    }

    protected final void start2()
    {
        if (this.singleConnector != null)
        {
            this.singleConnector.start();
            return;
        }
        if (this.connectors != null)
            for (int i = 0; i < this.pathCount; i++)
                ((ConnectionTask)this.connectors.get(i)).start();
    }

    protected final void connect(int paramInt, String paramString, Handler paramHandler)
    {
        this.connectors = null;
        this.singleConnector = new ConnectionTask(this.context);
        this.singleConnector.setRequest(paramInt, paramString, paramHandler);
    }

    protected final boolean connectSync(String paramString, Handler paramHandler)
    {
        this.connectors = null;
        this.singleConnector = new ConnectionTask(this.context);
        this.singleConnector.setRequest(2, paramString, paramHandler);
        return this.singleConnector.runSync();
    }
}
