/*
 * Image view that, once it has a measured width, sets its layout height from each new bitmap's
 * height-to-width ratio at that width.
 */
package com.solderio.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ScaleScreenImageView extends ImageView {

    public ScaleScreenImageView(Context context) {
        super(context);
    }

    public ScaleScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Resizes the view height so the bitmap keeps its aspect ratio at the current width.
    @Override
    public void setImageBitmap(Bitmap b) {
        super.setImageBitmap(b);
        // Before the first layout the width is 0, so the layout params keep their current height.
        if (getWidth() > 0) {
            float scale = (float) getWidth() / (float) b.getWidth();
            // E.g. view width 1080, bitmap 720x480: scale 1.5, height 720; fractional heights are
            // truncated.
            int height = (int) (b.getHeight() * scale);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }
    }
}
