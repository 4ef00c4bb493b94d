// Stand-in for Boxing (com.bilibili.boxing), the media picker: BoxingMediaLoader, loads thumbnails of picked media.
package com.bilibili.boxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Loads a picture of a media file into an ImageView off the main thread: a picture file scaled
 * down to about the given size, or the first frame of a video. The callback hears the outcome on
 * the main thread.
 */
public class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private final Handler main = new Handler(Looper.getMainLooper());

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void displayRaw(ImageView img, final String absPath, final int width, final int height,
                           final IBoxingCallback callback) {
        final WeakReference<ImageView> target = new WeakReference<>(img);
        img.setTag(absPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = load(absPath, width, height);
                    if (bitmap == null) {
                        error = new IOException("cannot read " + absPath);
                    }
                } catch (RuntimeException e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView view = target.get();
                        if (result != null && view != null && absPath.equals(view.getTag())) {
                            view.setImageBitmap(result);
                        }
                        if (callback != null) {
                            if (result != null) {
                                callback.onSuccess();
                            } else {
                                callback.onFail(failure);
                            }
                        }
                    }
                });
            }
        }, "boxing-thumb").start();
    }

    private static Bitmap load(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (bounds.outWidth / (opts.inSampleSize * 2) >= width && bounds.outHeight / (opts.inSampleSize * 2) >= height) {
                opts.inSampleSize *= 2;
            }
            return BitmapFactory.decodeFile(path, opts);
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            Bitmap frame = mmr.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            int w = Math.max(1, width);
            int h = Math.max(1, w * frame.getHeight() / Math.max(1, frame.getWidth()));
            return Bitmap.createScaledBitmap(frame, w, h, true);
        } finally {
            try {
                mmr.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to do
            }
        }
    }
}
