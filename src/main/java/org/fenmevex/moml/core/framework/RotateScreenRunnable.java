package org.fenmevex.moml.core.framework;

import android.view.View;

/**
 * Runnable task that starts the screen rotation transition.
 * 
 * This class is responsible for:
 * - Hiding the existing layout.
 * - Starting the "rotateScreen" transition with the rotation and its duration.
 */
final class RotateScreenRunnable implements Runnable {

    private RotateOrientationStrategy owner;

    RotateScreenRunnable(RotateOrientationStrategy rotateOrientationStrategy) {
        owner = rotateOrientationStrategy;
    }

    @Override
    public final void run() {
        // The live layout is hidden so only the snapshot remains visible.
        owner.host.getView().getRoot().getFrameLayout().setVisibility(View.INVISIBLE);
        // The transition is dispatched only while the overlay still shares a parent with the root
        // layout, that is, while it has not been torn down. Its argument is the degrees followed
        // by the duration, e.g. "90duration=800".
        if (owner.blackBackground.getParent() == owner.host.getView().getRoot().getFrameLayout()
                .getParent()) {
            ViewUtils.dispatchEvent( "rotateScreen", (new StringBuilder(String.valueOf(owner.rotationDegrees))).append("duration=").append(owner.host.rotateDuration).toString(), owner.wrapper, owner.blackBackground, owner.host.getView().getRoot().getFrameLayout(), null);
        }
    }
}
