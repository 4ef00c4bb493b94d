/*
 * Wraps another drawable so that drawing, opacity, alpha and bounds pass through to it, while any
 * color filter set on the wrapper is dropped and the wrapped image keeps its own colors.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable and ignores color filters.
 */
public final class DrawableWrapper extends Drawable
{
    /**
     * Stores the wrapped drawable.  Drawing, opacity, alpha and bounds
     * are delegated to this drawable instance.
     */
    private Drawable drawable;
    
    public DrawableWrapper(Drawable drawable)
    {
        super();
        this.drawable = drawable;
    }
    public final void draw(Canvas canvas)                                               { drawable.draw(canvas);                                                       }
    public final int  getOpacity()                                                      { return drawable.getOpacity();                                                }
    public final void setAlpha(int alpha)                                               { drawable.setAlpha(alpha);                                                    }
    public final void setBounds(Rect bounds)                                            { drawable.setBounds(bounds);                                                  }
    /**
     * Unlike the Rect overload above, which only updates the wrapped drawable, this overload also
     * stores the bounds on the wrapper through super, so getBounds on the wrapper reflects them.
     */
    public final void setBounds(int left, int top, int right, int bottom)               { super.setBounds(left, top, right, bottom); drawable.setBounds(left, top, right, bottom); }
    /**
     * Discarding the filter is the point of the wrapper: the wrapped drawable never receives it.
     */
    public final void setColorFilter(ColorFilter cf)                                    { /* no-op */                                                                  }
}
