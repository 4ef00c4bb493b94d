package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable task that cleans up resources after a rotation animation completes.
 * 
 * This class is responsible for:
 * - Resetting the animation running flag.
 * - Removing the rotating snapshot image.
 * - Recycling the bitmap to free memory.
 */
final class RotateCleanupRunnable implements Runnable {

    private RotateOrientationStrategy owner;

    RotateCleanupRunnable(RotateOrientationStrategy rotateOrientationStrategy) {
        owner = rotateOrientationStrategy;
    }

    @Override
    public final void run() {
        // Runs rotateDuration ms after the transition was started.
        owner.host.animationRunning = false;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) owner.snapshotView.getDrawable();
        if (bitmapDrawable == null) {
            return;
        }
        // The drawable is detached before its bitmap is recycled so the ImageView never draws a
        // recycled bitmap. It must be the BitmapDrawable that begin() set.
        owner.snapshotView.setImageDrawable(null);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
