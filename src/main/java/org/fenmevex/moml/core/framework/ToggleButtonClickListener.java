package org.fenmevex.moml.core.framework;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * Stores an action listener for a toggle button for a MOML UI web view.
 */
public final class ToggleButtonClickListener implements View.OnClickListener
{
    /** Stores a reference to the MOML UI web view object. */
    private MOMLUIWebView webView;
    
    /**
     * Constructs a toggle button event listener.
     * 
     * @param webView The MOML UI web view on which this toggle event listener is invoked.
     */
    public ToggleButtonClickListener(MOMLUIWebView webView)
    {
        super();
        this.webView = webView;
    }
    
    /** @see android.view.View.OnClickListener#onClick(android.view.View) */
    public final void onClick(View view)
    {
        if (!MOMLUIWebView.isToggled(webView))
        {
            MOMLUIWebView.setToggled(webView, true);
            MOMLUIWebView.getToggleButton(webView).setBackgroundDrawable(new BitmapDrawable(MOMLUIWebView.getToggleOnImage(webView)));
        }
        else
        {
            MOMLUIWebView.setToggled(webView, false);
            MOMLUIWebView.getToggleButton(webView).setBackgroundDrawable(new BitmapDrawable(MOMLUIWebView.getToggleOffImage(webView)));
        }
        
        MOMLUIWebView.applyToggle(webView, MOMLUIWebView.isToggled(webView));
    }
}
