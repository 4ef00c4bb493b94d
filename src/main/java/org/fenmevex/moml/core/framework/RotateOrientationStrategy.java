/*
 * Rotates a still image of the view to cover the change of orientation. begin captures the current
 * view into a bitmap and turns it by the step between the old and new rotation. It shows the
 * bitmap in an ImageView on a black layer added over the view, with an empty wrapper layout added
 * beside it. finish lays out the view again and, if begin armed it, posts RotateScreenRunnable
 * after delayMs and RotateCleanupRunnable after delayMs plus rotateDuration. Those runnables read
 * the package-private fields. A second event while one is pending or running cancels it instead of
 * starting another.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Implementation of the {@link OrientationStrategy} interface that handles 
 * orientation changes by performing a "manual" rotation using a snapshot of the view.
 * 
 * It works on the MOML view to:
 * - Capture a bitmap of the current UI state.
 * - Apply a matrix rotation to the bitmap and show it on a black background.
 * - Start the "rotateScreen" transition once the layout has been updated.
 */
final class RotateOrientationStrategy implements OrientationStrategy {

    FrameLayout blackBackground;
    FrameLayout wrapper;
    ImageView snapshotView;
    /**
     * Kept as text, one of "0", "90", "180" or "270", and passed on in the rotateScreen event.
     */
    String rotationDegrees;
    OrientationHandler host;
    private int delayMs;

    RotateOrientationStrategy(OrientationHandler orientationListener) {
        delayMs = 100;
        rotationDegrees = "0";
        host = orientationListener;
    }

    /**
     * Clears both flags; the layer is hidden and the wrapper removed only if begin has created
     * them.
     */
    private void hideRotation() {
        host.pendingAnimation = false;
        host.animationRunning = false;
        if (blackBackground != null) {
            blackBackground.setVisibility(View.INVISIBLE);
            host.getView().removeView(wrapper);
        }
    }

    @Override
    public final void finish() {
        host.relayout();
        // Runs the transition only when begin set up the layer and no cancel came in between. With
        // delayMs 100 and the default rotateDuration 800, the rotation starts at 100 ms and
        // cleanup runs at 900 ms.
        if ((blackBackground != null) && (host.pendingAnimation)) {
            host.pendingAnimation = false;
            host.animationRunning = true;
            new Handler().postDelayed(new RotateScreenRunnable(this), delayMs);
            new Handler().postDelayed(new RotateCleanupRunnable(this), delayMs + host.rotateDuration);
        }
    }

    @Override
    public final void begin(int i) {
        // An event during a pending or running rotation cancels it through hideRotation; when both
        // flags are set, nothing changes.
        if (host.animationRunning || host.pendingAnimation) {
            if (host.pendingAnimation && !host.animationRunning) {
                hideRotation();
            } else {
                if (!host.pendingAnimation && host.animationRunning) {
                    hideRotation();
                }
            }
        } else {
            host.pendingAnimation = true;
            int width = host.getView().getWidth();
            int height = host.getView().getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    host.getView().getLayoutParams());
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            rotationDegrees = "0";
            // The angle comes from the step between old (host.orientation, not yet updated) and
            // new rotation, with wrap-around: 0→1 or 3→0 gives "90", 0→3 or 1→0 gives "270", a
            // difference of 2 gives "180". A negative value on either side keeps "0".
            if (host.orientation >= 0 && i >= 0) {
                if (Math.abs(host.orientation - i) == 2) {
                    rotationDegrees = "180";
                } else if (i - host.orientation == 1 || i - host.orientation == -3) {
                    rotationDegrees = "90";
                } else if (i - host.orientation == -1 || i - host.orientation == 3) {
                    rotationDegrees = "270";
                } else {
                    rotationDegrees = "0";
                }
            }
            // A quarter turn swaps the sides: for a 480×800 view the image slot becomes 800 wide
            // and 480 high.
            if (rotationDegrees.equals("90") || rotationDegrees.equals("270")) {
                layoutParams.height = width;
                layoutParams.width = height;
            } else {
                layoutParams.height = height;
                layoutParams.width = width;
            }
            // Anchors the turned image to the bottom corner on the side it rotates toward; other
            // angles stay at the top left.
            if (rotationDegrees.equals("90")) {
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            } else if (rotationDegrees.equals("270")) {
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            }
            Bitmap snapshot = ViewUtils.captureView(this.host.getView(), this.host.getView()
                    .getWidth(), this.host.getView().getHeight());
            if (wrapper == null) {
                wrapper = new FrameLayout(host.getView().getContext());
                FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(
                        host.getView().getLayoutParams());
                wrapperParams.gravity = Gravity.LEFT | Gravity.TOP;
                wrapperParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                wrapperParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                host.getView().addView(wrapper, wrapperParams);
            }
            if (blackBackground == null) {
                blackBackground = new FrameLayout(host.getView().getContext());
                FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                        host.getView().getLayoutParams());
                backgroundParams.gravity = Gravity.LEFT | Gravity.TOP;
                backgroundParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                backgroundParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                // Opaque black, covering the view while the snapshot is shown.
                blackBackground.setBackgroundColor(-16777216);
                snapshotView = new ImageView(host.getView().getContext());
                blackBackground.addView(snapshotView, layoutParams);
                host.getView().addView(blackBackground, backgroundParams);
            } else {
                // Removing and adding again puts the layer back on top of the view's children and
                // applies the new image layout.
                host.getView().removeView(blackBackground);
                snapshotView.setLayoutParams(layoutParams);
                host.getView().addView(blackBackground);
                blackBackground.setVisibility(View.VISIBLE);
            }
            Matrix matrix = new Matrix();
            // The bitmap turns against the angle's name: "90" rotates it by -90 degrees and "270"
            // by +90.
            if (rotationDegrees.equals("90")) {
                matrix.postRotate(-90f);
            } else if (rotationDegrees.equals("270")) {
                matrix.postRotate(90f);
            } else if (rotationDegrees.equals("180")) {
                matrix.postRotate(180f);
            }
            // Builds the rotated copy from the full-size capture, with filtering on for a smoothed
            // result.
            Bitmap bitmap = Bitmap.createBitmap(snapshot, 0, 0, width, height, matrix, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            snapshotView.setImageDrawable(bitmapDrawable);
        }
    }
}
