package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;

/**
 * Listener for handling the completion of resize animations during orientation changes.
 * 
 * This class resets the running flag in the {@link OrientationHandler} once the 
 * layout transition is finished, allowing subsequent orientation events to be processed.
 */
final class ResizeAnimationListener implements Animation.AnimationListener {

    private ResizeOrientationStrategy owner;

    ResizeAnimationListener(ResizeOrientationStrategy resizeOrientationStrategy) {
        owner = resizeOrientationStrategy;
    }

    /**
     * Only the running flag needs clearing, because finish() already cleared the pending flag when
     * the animation started.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.host.animationRunning = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
