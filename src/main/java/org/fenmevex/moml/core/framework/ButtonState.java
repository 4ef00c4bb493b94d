package org.fenmevex.moml.core.framework;

import android.graphics.drawable.Drawable;

/**
 * Stores the state of a control button.
 */
public final class ButtonState
{
    /** Stores the label of a control button. */
    public final String        label;
    /** Stores the image drawable for the button. */
    public       Drawable      drawable;
    
    /**
     * Constructs a new state container for a control button.
     * 
     * @param label The label of this control button.
     */
    ButtonState(String label)
    {
        super();
        this.label = label;
    }
}
