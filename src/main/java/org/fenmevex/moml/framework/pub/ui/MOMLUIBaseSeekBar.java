/*
 * Draws a seek bar with a draggable handle over nine-patch track images, otherwise built like the
 * progress bar: onCreate picks an android or ios image pair by label, loads one shared handle
 * image and adds the inner view inside a full-size frame. Drawing clamps the handle center between
 * half the handle width and the view width minus that half, so the handle stays inside the view.
 * Touches on the inner view map x back to progress through the scale found in the last draw, clamp
 * it to 0..max, write it into the outer bar and redraw, notifying the listener on move and up. The
 * frame also gets a SeekBarTouchListener bound to this bar.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.InputStream;

import org.fenmevex.moml.core.framework.SeekBarTouchListener;
import org.fenmevex.moml.core.framework.ProgressChangeListener;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.MarkSupportStream;

public class MOMLUIBaseSeekBar extends MOMLUIBaseBar {

	/**
	 * Called without a null check on move and up events, so it has to be set before the user
	 * drags.
	 */
	ProgressChangeListener progressChangeListener;

	public MOMLUIBaseSeekBar(BaseControlView baseCtrl, String label) {
		super(baseCtrl, label);
		onCreate();
	}

	/**
	 * Opens the named asset, decodes it via MarkSupportStream and closes the stream; any failure
	 * is printed and yields null.
	 */
	public Bitmap getImageResource(String resourceName) {
		try {
			InputStream is = this.parent.getWindowContext().getAssets().open(resourceName);
			try {
				return (is != null) ? BitmapFactory.decodeStream(new MarkSupportStream(is)) : null;
			}
			finally {
				if (is != null) {
					is.close();
				}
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
			progressImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/android_seekbar.9.png");
			backImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/android_seekbar_bg.9.png");
		}
		else {
			progressImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/ios_seekbar.9.png");
			backImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/ios_seekbar_bg.9.png");
		}
		// The handle image is the same for both themes.
		Bitmap handleImage = this.getImageResource("org_fenmevex_moml_framework/theme/img/seekbar_handle.png");

		progressFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		this.targetView = new MOMLUISeekBar(this.parent, progressImage, backImage, handleImage);
		progressFrame.addView(this.targetView);
		// This listener is on the frame; the inner view also handles touches itself in
		// onTouchEvent.
		progressFrame.setOnTouchListener(new SeekBarTouchListener(this));
		this.parent.addView(progressFrame);
	}

	public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
		this.progressChangeListener = progressChangeListener;
	}

	public void setProgressColorFilter(int color) {
		if (this.targetView instanceof MOMLUISeekBar) {
			((MOMLUISeekBar)this.targetView).setProgressColorFilter(color);
		}
	}

	public class MOMLUISeekBar extends View {
		private Bitmap progressImage;
		private Bitmap backgroundImage;
		private Bitmap handleImage;

		private NinePatch progressPatch;
		private NinePatch backgroundPatch;

		private Paint paint;

		private float progressOffset = 0;
		/**
		 * Rightmost x the handle center may reach, recomputed on every draw.
		 */
		private int maxOffset;
		
		/**
		 * Also read by onTouchEvent to turn x back into progress; it stays 0 until a draw runs
		 * with a positive max.
		 */
		private float scale;
		private int progressColor = Color.WHITE;

		public MOMLUISeekBar(BaseControlView baseCtrl, Bitmap progressImage, Bitmap backgroundImage, Bitmap handleImage) {
			super(baseCtrl.getContext());

			this.progressImage = progressImage;
			this.backgroundImage = backgroundImage;
			this.handleImage = handleImage;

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
			int progressOffsetY = (this.getHeight() - this.progressImage.getHeight())/2;
			int progressBackOffsetY = (this.getHeight() - this.backgroundImage.getHeight())/2;

			//Maximum offset
			int handleWidth = this.handleImage.getWidth();
			// Example: a view 300 wide and a handle 20 wide give a maxOffset of 290.
			this.maxOffset = this.getWidth() - handleWidth/2;
			
			float width = this.getWidth();

			//Process Progress Properly.
			if (MOMLUIBaseSeekBar.this.max > 0) {
				scale = width/MOMLUIBaseSeekBar.this.max;
				this.progressOffset = scale * MOMLUIBaseSeekBar.this.progress;
			} else {
				scale = 0;
				this.progressOffset = 0;
			}
			
			// Continuing the example with max 100: progress 0 gives offset 0, raised to 10;
			// progress 100 gives 300, lowered to 290; and progress 50 stays at 150. The background
			// below is inset by the same half handle width on both sides.
			this.progressOffset = Math.min(Math.max(this.progressOffset, handleWidth/2), maxOffset);

			//Draw
			this.backgroundPatch.draw(canvas, new Rect(handleWidth/2, progressBackOffsetY, this.getWidth() - handleWidth/2, progressBackOffsetY + this.backgroundImage.getHeight()), paint);
			
			if (this.progressColor != Color.WHITE) {
				LightingColorFilter filter = new LightingColorFilter(0x000000, this.progressColor);
				paint.setColorFilter(filter);
			}
			if ((int)this.progressOffset > 0) {
				// The progress patch runs from the left end of the track to the handle center.
				this.progressPatch.draw(canvas, new Rect(handleWidth/2, progressOffsetY, (int)this.progressOffset, progressOffsetY + this.progressImage.getHeight()), paint);
			} else {
				this.progressPatch.draw(canvas, new Rect(handleWidth/2, progressOffsetY, 0, progressOffsetY + this.progressImage.getHeight()), paint);
			}
			paint.setColorFilter(null);
			// The handle is centered on the offset horizontally and on the view vertically, drawn
			// with no paint so no tint applies.
			canvas.drawBitmap(this.handleImage, this.progressOffset - handleWidth/2, (this.getHeight() - this.handleImage.getHeight())/2, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int progress;
			// A scale of 0 means no draw has yet run with a positive max; the event is consumed
			// with no change, which also avoids dividing by zero.
			if (scale <= 0) {
				return true;
			}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Example: a scale of 3 and a touch at x 151 give progress 50 after truncation;
				// the clamp keeps touches outside the view within 0..max.
				progress = (int)(event.getX() / scale);
				MOMLUIBaseSeekBar.this.progress = Math.min(Math.max(progress, 0),MOMLUIBaseSeekBar.this.max);
	            // A down event redraws but does not notify the listener.
	            invalidate();
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				progress = (int)(event.getX() / scale);
				MOMLUIBaseSeekBar.this.progress = Math.min(Math.max(progress, 0),MOMLUIBaseSeekBar.this.max);
	            invalidate();
	            MOMLUIBaseSeekBar.this.progressChangeListener.onProgressChanged();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// An up event notifies without changing progress.
				MOMLUIBaseSeekBar.this.progressChangeListener.onProgressChanged();
			}
			// Consuming every event keeps the move and up events of the gesture coming to this
			// view.
			return true;
		}
		
		public void setProgressColorFilter(int color) {
				this.progressColor = color;
		}
	}


}
