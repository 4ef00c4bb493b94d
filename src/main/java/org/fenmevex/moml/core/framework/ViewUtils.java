package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

/**
 * View helpers of the orientation handling: a snapshot of a view, and the "rotateScreen"
 * transition that turns that snapshot into the new orientation while the relaid-out screen fades
 * in under it.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * Draws the view into a new bitmap of the given size (at least 1x1).
	 */
	public static Bitmap captureView(View view, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Runs a named view transition. "rotateScreen" takes "DEGREESduration=MS" (for example
	 * "90duration=800"): the snapshot in background turns by the degrees and fades out over the
	 * duration while layout, the live screen, fades in; at the end the cover (background) is hidden.
 * listener, when given, hears the animation too.
	 * Unknown names do nothing.
	 */
	public static void dispatchEvent(String name, String arg, View wrapper, View background, View layout,
			Animation.AnimationListener listener) {
		if (!"rotateScreen".equals(name) || arg == null) return;
		int degrees = 0;
		int duration = 800;
		int at = arg.indexOf("duration=");
		try {
			degrees = Integer.parseInt((at >= 0 ? arg.substring(0, at) : arg).trim());
			if (at >= 0) duration = Integer.parseInt(arg.substring(at + "duration=".length()).trim());
		} catch (NumberFormatException e) {
			// keeps the defaults
		}

		View snapshot = background;
		if (background instanceof ViewGroup && ((ViewGroup) background).getChildCount() > 0) {
			snapshot = ((ViewGroup) background).getChildAt(0);
		}
		if (snapshot != null) {
			AnimationSet turn = new AnimationSet(true);
			RotateAnimation rotate = new RotateAnimation(0f, degrees == 270 ? -90f : degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(duration);
			turn.addAnimation(rotate);
			AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
			fadeOut.setStartOffset(duration / 2);
			fadeOut.setDuration(duration / 2);
			turn.addAnimation(fadeOut);
			turn.setFillAfter(true);
			final View cover = background;
			final Animation.AnimationListener outer = listener;
			// At the end the black cover goes away, uncovering the new screen.
			turn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					if (outer != null) outer.onAnimationStart(animation);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (cover != null) cover.setVisibility(View.INVISIBLE);
					if (outer != null) outer.onAnimationEnd(animation);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					if (outer != null) outer.onAnimationRepeat(animation);
				}
			});
			snapshot.startAnimation(turn);
		}
		if (layout != null) {
			layout.setVisibility(View.VISIBLE);
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(duration);
			layout.startAnimation(fadeIn);
		}
		if (wrapper != null) wrapper.bringToFront();
		if (background != null) background.bringToFront();
	}
}
