package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;

import org.fenmevex.moml.framework.pub.core.MOMLInterpolationAnimation;

/**
 * Implementation of the {@link OrientationStrategy} interface that handles 
 * orientation changes by resizing and re-laying out the view.
 * 
 * This strategy coordinates with {@link OrientationHandler} to:
 * - Trigger layout recalculations when orientation changes.
 * - Animate the container from its old layout values to the new ones.
 */
class ResizeOrientationStrategy implements OrientationStrategy {

    private MOMLInterpolationAnimation interpolation;
    private Animation.AnimationListener animationListener;
    OrientationHandler host;

    ResizeOrientationStrategy(OrientationHandler orientationListener) {
        host = orientationListener;
        animationListener = new ResizeAnimationListener(this);
    }

    private void resetFlags() {
        host.pendingAnimation = false;
        host.animationRunning = false;
    }

    /**
     * The relayout comes first so the container already holds the new layout when the animation
     * from the recorded old values is set up.
     */
    @Override
    public void finish() {
        host.relayout();
        if (host.pendingAnimation) {
            host.pendingAnimation = false;
            host.animationRunning = true;
            interpolation.initAnimation(host.getContainer(), animationListener);
            interpolation.startAnimation();
        }
    }

    /**
     * A change during a pending or running transition cancels it by clearing both flags instead of
     * starting another. The old layout values are recorded only when the handler is idle.
     */
    @Override
    public void begin(int i) {
        if (!host.animationRunning && !host.pendingAnimation) {
            interpolation = new MOMLInterpolationAnimation();
            interpolation.setOldValues(host.getContainer());
            host.pendingAnimation = true;
        } else {
            if (host.pendingAnimation && !host.animationRunning)
                resetFlags();
            else
            if (!host.pendingAnimation && host.animationRunning)
                resetFlags();
        }
    }
}
