/*
 * Draws a horizontal progress bar from nine-patch theme images. The constructor runs onCreate,
 * which picks an android or ios image pair by label, wraps a custom view in a full-size
 * FrameLayout and adds that frame to the parent control. The inner view reads the outer bar's max
 * and progress on every draw and stretches the progress patch from the left edge to a width
 * proportional to progress over max. A color set through setProgressColorFilter is kept in the
 * inner view and applied only while the progress patch is drawn.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.InputStream;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.MarkSupportStream;

public class MOMLUIBaseProgressBar extends MOMLUIBaseBar {

	public MOMLUIBaseProgressBar(BaseControlView baseCtrl, String label) {
		super(baseCtrl, label);
		onCreate();
	}

	/**
	 * Opens the named asset through the window context, decodes it via MarkSupportStream and
	 * closes the stream; any failure, such as a missing asset, is printed and yields null.
	 */
	public Bitmap getImageResource(String resourceName) {
		try {
			InputStream is = this.parent.getWindowContext().getAssets().open(resourceName);
			try {
				return (is != null) ? BitmapFactory.decodeStream(new MarkSupportStream(is)) : null;
			}
			finally {
				if (is != null) is.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void onCreate() {
		Bitmap progressImage = null;
		Bitmap backImage = null;

		FrameLayout progressFrame = new FrameLayout(this.parent.getContext());
		// A null label or exactly "android" selects the android images; any other label selects
		// the ios images.
		if (this.label == null ||
			this.label.equals("android")) {
			progressImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/android_progressbar.9.png");
			backImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/android_seekbar_bg.9.png");
		}
		else {
			progressImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/ios_progressbar.9.png");
			backImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/ios_seekbar_bg.9.png");
		}

		progressFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		// The view's constructor builds NinePatch objects from both bitmaps, so both images must
		// have loaded here or construction fails.
		this.targetView = new MOMLUISeekBar(this.parent, progressImage, backImage);
		progressFrame.addView(this.targetView);

		this.parent.addView(progressFrame);
	}

	/**
	 * Forwards only when targetView is this class's inner view; otherwise the color is dropped.
	 */
	public void setProgressColorFilter(int color) {
		if (this.targetView instanceof MOMLUISeekBar) {
			((MOMLUISeekBar)this.targetView).setProgressColorFilter(color);
		}
	}

	public class MOMLUISeekBar extends View {
		private Bitmap progressImage;
		private Bitmap backgroundImage;

		private NinePatch progressPatch;
		private NinePatch backgroundPatch;

		private Paint paint;

		private float progressOffset = 0;
		
		/**
		 * Pixels per progress unit, recomputed on every draw; 0 when max is not positive.
		 */
		private float scale;
		
		/**
		 * White means no tint; any other value replaces the progress patch's colors.
		 */
		private int progressColor = Color.WHITE;

		public MOMLUISeekBar(BaseControlView baseCtrl, Bitmap progressImage, Bitmap backgroundImage) {
			super(baseCtrl.getContext());

			this.progressImage = progressImage;
			this.backgroundImage = backgroundImage;

			//Setup Layout
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			lp.gravity = Gravity.CENTER;
			this.setLayoutParams(lp);

			this.paint = new Paint();
			this.paint.setColor(Color.RED);

			this.progressPatch = new NinePatch(this.progressImage, this.progressImage.getNinePatchChunk(), "");
			this.backgroundPatch = new NinePatch(this.backgroundImage, this.backgroundImage.getNinePatchChunk(), "");
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (MOMLUIBaseProgressBar.this.max > 0) {
				int width = this.getWidth();

				// Example: a width of 300 and a max of 100 give a scale of 3, so progress 40 fills
				// 120 pixels.
				scale = (float)width / MOMLUIBaseProgressBar.this.max;

				//Process Progress Properly.
				this.progressOffset = scale * MOMLUIBaseProgressBar.this.progress;
				if (this.progressOffset >= 0)
					this.progressOffset = 0;
				this.progressOffset = scale * MOMLUIBaseProgressBar.this.progress;
			} else {
				// With max zero or negative, the progress patch gets no width.
				scale = 0;
				this.progressOffset = 0;
			}

			//Draw
			int progressOffsetY = (this.getHeight() - this.progressImage.getHeight())/2;
			// Each image is centered vertically on its own: a view 40 high and an image 20 high
			// start at y 10.
			int progressBackOffsetY = (this.getHeight() - this.backgroundImage.getHeight())/2;

			// The background patch spans the full width regardless of progress.
			this.backgroundPatch.draw(canvas, new Rect(0, progressBackOffsetY, this.getWidth(), progressBackOffsetY + this.backgroundImage.getHeight()), paint);

			if (this.progressColor != Color.WHITE) {
				// Multiplying by zero drops the image's own RGB and the added color sets every
				// pixel's RGB to it, while alpha is kept, so the patch's shape is drawn in one
				// flat color.
				LightingColorFilter filter = new LightingColorFilter(0x000000, this.progressColor);
				paint.setColorFilter(filter);
			}
			// The offset is truncated to whole pixels before it is compared and used as the right
			// edge.
			if ((int)this.progressOffset > 0) {
				this.progressPatch.draw(canvas, new Rect(0, progressOffsetY, (int)this.progressOffset, progressOffsetY + this.progressImage.getHeight()), paint);
			} else {
				this.progressPatch.draw(canvas, new Rect(0, progressOffsetY, 0, progressOffsetY + this.progressImage.getHeight()), paint);
			}
			// The same paint draws the background on the next frame, so the filter is cleared to
			// keep that untinted.
			paint.setColorFilter(null);
		}
		
		/**
		 * Only stores the color; no invalidate is issued, so it shows on the next redraw.
		 */
		public void setProgressColorFilter(int color) {
			this.progressColor = color;
		}
	}


}
