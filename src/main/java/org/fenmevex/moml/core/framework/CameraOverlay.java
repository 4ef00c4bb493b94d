package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.fenmevex.moml.framework.pub.ui.MOMLUICamera;

/**
 * A black curtain over the camera preview. open() fades it out to uncover the live picture;
 * close(task) fades it in and runs the task (releasing the camera) once the preview is covered.
 */
public class CameraOverlay extends View {
	private static final long DURATION = 300;

	private final MOMLUICamera camera;

	public CameraOverlay(MOMLUICamera camera, Context context) {
		super(context);
		this.camera = camera;
		setBackgroundColor(Color.BLACK);
		setVisibility(View.INVISIBLE);
		setClickable(false);
	}

	public void open() {
		clearAnimation();
		setVisibility(View.VISIBLE);
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(DURATION);
		fade.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		startAnimation(fade);
	}

	public void close(final Runnable onClosed) {
		clearAnimation();
		setVisibility(View.VISIBLE);
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(DURATION);
		fade.setFillAfter(true);
		fade.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (onClosed != null) onClosed.run();
				clearAnimation();
				setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		// Without a window the animation never runs, so the task runs at once.
		if (getWindowToken() == null) {
			if (onClosed != null) onClosed.run();
			setVisibility(View.INVISIBLE);
			return;
		}
		startAnimation(fade);
	}

	public MOMLUICamera getCameraControl() {
		return camera;
	}
}
