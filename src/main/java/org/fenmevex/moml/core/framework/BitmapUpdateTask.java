/*
 * Runnable that installs a bitmap on an ImageHolder and then hands the holder's current bitmap to
 * every request. setup must run first, and it returns this task so it can be posted directly.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;

final class BitmapUpdateTask implements Runnable {
    private ImageHolder holder;
    private Bitmap bitmap;

    public final Runnable setup(ImageHolder holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
        return this;
    }

    @Override
    public final void run() {
        holder.setBitmap(bitmap);
        if (holder.getBitmap() != null) {
            holder.notifyRequests(true, null, holder.getBitmap());
        }
    }
}
