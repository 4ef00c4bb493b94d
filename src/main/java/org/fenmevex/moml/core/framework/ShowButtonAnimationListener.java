package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;
import android.widget.Button;

/**
 * Stores a show animation listener for a button.
 */
public final class ShowButtonAnimationListener
    implements Animation.AnimationListener
{
    /** Stores a reference to the button that is shown by the animation. */
    private Button button;
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation) */
    public final void onAnimationEnd(Animation animation) {}
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation) */
    public final void onAnimationRepeat(Animation animation) {}
    
    /**
     * Sets the button that is shown by the animation and makes it visible.
     * 
     * @param button The button that is shown by the animation.
     */
    public final Animation.AnimationListener bindButton(Button button)
    {
        this.button = button;
        this.button.setVisibility(Button.VISIBLE);
        return this;
    }
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation) */
    public final void onAnimationStart(Animation animation) {}
}
