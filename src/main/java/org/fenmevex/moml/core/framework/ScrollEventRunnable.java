package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIScrollView;

/**
 * Processes the scroll events of a MOML UI scroll view.
 */
public final class ScrollEventRunnable implements Runnable
{
    /** Stores the MOML UI scroll view for which scroll events are processed. */
    private MOMLUIScrollView scrollView;
    /** Stores a JavaScript handler for firing scroll events. */
    private final String     scriptHandler;
    
    /**
     * Instantiates a new scroll event processor with a scroll view and a script
     * handler.
     * 
     * @param scrollView The MOML UI scroll view for which scroll events
     * are processed.
     * @param scriptHandler The script handler passed along with the scroll event.
     */
    public ScrollEventRunnable(MOMLUIScrollView scrollView, String scriptHandler)
    {
        super();
        this.scrollView    = scrollView;
        this.scriptHandler = scriptHandler;
    }
    
    /**
     * Fires the scroll events for a MOML UI scroll view.
     * 
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        float scrollX = 0;
        float scrollY = 0;
        if (MOMLUIScrollView.getHorizontalScrollView(scrollView) != null) scrollX = MOMLUIScrollView.getHorizontalScrollView(scrollView).getScrollX()/scrollView.getParentWidthRatio();
        if (MOMLUIScrollView.getVerticalScrollView(scrollView)   != null) scrollY = MOMLUIScrollView.getVerticalScrollView(scrollView).getScrollY()/scrollView.getParentHeightRatio();
        scrollView.fireEventWithScript("onScroll", scriptHandler, String.valueOf(scrollX), String.valueOf(scrollY));
        
        MOMLUIScrollView.clearScrollPending(scrollView);
    }
}
