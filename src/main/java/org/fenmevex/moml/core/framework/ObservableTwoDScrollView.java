package org.fenmevex.moml.core.framework;

import android.content.Context;

import org.fenmevex.moml.framework.pub.ui.MOMLUIScrollView;
import org.fenmevex.moml.framework.ui.TwoDScrollView;

/**
 * The internal MOML UI scroll view.
 */
public final class ObservableTwoDScrollView extends TwoDScrollView
{
    /** Stores a reference to the superior MOML UI scroll view object. */
    private MOMLUIScrollView scrollView;
    
    /**
     * Instantiates a new internal MOML UI scroll view.
     */
    public ObservableTwoDScrollView(MOMLUIScrollView scrollView, Context context)
    {
        super(context);
        this.scrollView = scrollView;
    }
    
    /**
     * Processes a scroll event.
     * 
     * @see android.view.View#onScrollChanged(int, int, int, int)
     */
    protected final void onScrollChanged(int x, int y, int oldX, int oldY)
    {
        super.onScrollChanged(x, y, oldX, oldY);
        MOMLUIScrollView.triggerOnScroll(scrollView);
    }
}
