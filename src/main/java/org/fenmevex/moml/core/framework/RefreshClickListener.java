package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * Stores an action listener for a refresh button for a MOML UI web view.
 */
public final class RefreshClickListener implements View.OnClickListener
{
    /** Stores a reference to the MOML UI web view object. */
    private MOMLUIWebView webView;
    
    /**
     * Constructs a refresh button event listener.
     * 
     * @param webView The MOML UI web view on which this refresh event listener is invoked.
     */
    public RefreshClickListener(MOMLUIWebView webView)
    {
        super();
        this.webView = webView;
    }
    
    /** @see android.view.View.OnClickListener#onClick(android.view.View) */
    public final void onClick(View view) { webView.refresh(); }
}
