package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;
import android.widget.Button;

/**
 * Stores a hide animation listener for a button.
 */
public final class HideButtonAnimationListener
    implements Animation.AnimationListener
{
    /** Stores a reference to the button that is hidden when the animation is complete. */
    private Button button;
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation) */
    public final void onAnimationEnd(Animation animation) { button.setVisibility(Button.GONE); }
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation) */
    public final void onAnimationRepeat(Animation animation) {}
    
    /**
     * Sets the button that is hidden at the end of the animation.
     * 
     * @param button The button that is hidden at the end of the animation.
     */
    public final Animation.AnimationListener bindButton(Button button)
    {
        this.button = button;
        return this;
    }
    
    /** @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation) */
    public final void onAnimationStart(Animation animation) {}
}
