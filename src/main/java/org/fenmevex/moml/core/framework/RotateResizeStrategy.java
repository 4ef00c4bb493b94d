/*
 * Adds a rotation animation in front of the resize animation of its parent strategy. begin first
 * lets the parent record the old layout and set pendingAnimation. startRotation then sets a rotate
 * animation on the container, with angles and pivot chosen from the old and new rotation. finish
 * does nothing, so runStrategy has no effect here. Instead the parent's finish, which is the
 * relayout plus the interpolation animation, is posted from the rotation's end listener. When the
 * parent's begin has cancelled the pending state, no rotation is set.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Implementation that handles orientation changes by both rotating and resizing the view.
 * 
 * This strategy extends {@link ResizeOrientationStrategy} and adds a rotation animation:
 * - It first performs a 90-degree rotation animation of the container.
 * - When the rotation ends, it finalizes the layout recalculation.
 * - It uses an {@link android.view.animation.AnimationSet} to combine rotation with deceleration.
 */
final class RotateResizeStrategy extends ResizeOrientationStrategy {

    private OrientationHandler host2;

    RotateResizeStrategy(OrientationHandler orientationListener) {
        super(orientationListener);
        host2 = orientationListener;
    }

    /**
     * Does nothing; the parent's finish runs only from the rotation's end listener.
     */
    @Override
    public final void finish() {
    }

    private void startRotation(final int i) {
        if (host2.pendingAnimation) {
            // The parent's finish later still finds pendingAnimation set, so it starts the
            // interpolation animation after the rotation ends.
            host2.animationRunning = true;
            int fromDegrees = -90;
            int toDegrees = 0;
            int pivotX = 0;
            int pivotY = 0;
            
            // Old 0 to new 1 turns from -90 to 0 degrees around (width/2, width/2 -
            // statusBarHeight).
            if (host2.orientation == 0 && i == 1) {
                pivotX = host2.getContainer().getWidth() / 2;
                pivotY = host2.getContainer().getWidth() / 2 - host2.statusBarHeight;
            } else if (host2.orientation == 0 && i == 3) {
                pivotX = host2.getContainer().getHeight() / 2;
                pivotY = host2.getContainer().getHeight() / 2;
                fromDegrees = 90;
                toDegrees = 0;
            } else if (host2.orientation == 1 && i == 0) {
                // statusBarHeight / 2 is taken before the subtraction. Example: height 800 and
                // status bar 50 give pivotX (800 + 50) / 2 = 425 and pivotY (800 - 25) / 2 = 387
                // by integer division.
                pivotX = (host2.getContainer().getHeight() + host2.statusBarHeight) / 2;
                pivotY = (host2.getContainer().getHeight() - host2.statusBarHeight / 2) / 2;
                fromDegrees = 90;
                toDegrees = 0;
            } else if (host2.orientation == 3 && i == 0) {
                pivotX = host2.getContainer().getWidth() / 2;
                pivotY = host2.getContainer().getWidth() / 2;
            } else {
                // Every other pair, such as 1→3 or a change of 2, turns from 0 to 90 degrees
                // around (width/2, width/2).
                pivotX = host2.getContainer().getWidth() / 2;
                pivotY = host2.getContainer().getWidth() / 2;
                fromDegrees = 0;
                toDegrees = 90; 
            }

            AnimationSet animSet = new AnimationSet(true);
            RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            // With the set sharing its interpolator, the rotation decelerates over
            // animationDuration.
            animSet.setInterpolator(decelerateInterpolator);
            animSet.addAnimation((android.view.animation.Animation) (rotateAnimation));
            animSet.setDuration(host2.animationDuration);
            rotateAnimation
            .setAnimationListener(new android.view.animation.Animation.AnimationListener() {

                @Override
                public final void onAnimationEnd(Animation animation) {
                        // The parent's finish is posted as a new message on the thread instead of
                        // running inside the animation callback.
                        new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public final void run() {
                                    RotateResizeStrategy.super.finish();
                                }
                            }, 0L);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation2) {
                }
            });
            // The end listener sits on the rotation inside the set, not on the set itself.
            host2.getContainer().setAnimation(animSet);
        }
    }

    @Override
    public final void begin(int i) {
        super.begin(i);
        startRotation(i);
    }
}
