package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;

import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Runs an element's show and hide effects. Names: "fade", "zoom", "slideLeft", "slideRight",
 * "slideUp", "slideDown", "rotate"; "none", empty or an unknown name run the state change at once.
 * A show effect first runs the callback (the element becomes visible) and then animates in; a
 * hide effect animates out and runs the callback at the end. One effect per element runs at a
 * time; cancel stops it and runs its callback if it has not run yet.
 */
public final class ViewEffects {

	private static final HashMap<View, Running> running = new HashMap<View, Running>();

	private static final class Running implements Animation.AnimationListener {
		final View view;
		final EffectCallback callback;
		final boolean show;
		boolean callbackDone;

		Running(View view, EffectCallback callback, boolean show) {
			this.view = view;
			this.callback = callback;
			this.show = show;
		}

		void runCallback() {
			if (callbackDone) return;
			callbackDone = true;
			if (callback != null) callback.run();
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			synchronized (running) {
				if (running.get(view) == this) running.remove(view);
			}
			runCallback();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	private ViewEffects() {
	}

	public static boolean isRunning(View view) {
		synchronized (running) {
			return running.containsKey(view);
		}
	}

	public static void cancel(View view) {
		Running r;
		synchronized (running) {
			r = running.remove(view);
		}
		if (r == null) return;
		view.clearAnimation();
		r.runCallback();
	}

	public static void apply(Context context, MOMLView momlView, MOMLUIFrameLayout parent, View view,
			boolean show, String name, int duration, int delay, EffectCallback callback) {
		Animation animation = create(name, show, view, parent);
		if (animation == null) {
			if (callback != null) callback.run();
			return;
		}
		cancel(view);
		Running r = new Running(view, callback, show);
		animation.setDuration(duration > 0 ? duration : EffectParser.DEFAULT_DURATION);
		animation.setStartOffset(delay > 0 ? delay : 0);
		animation.setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator());
		animation.setAnimationListener(r);
		synchronized (running) {
			running.put(view, r);
		}
		if (show) r.runCallback();
		view.startAnimation(animation);
		// Detached views never run animations; finish at once so the state is not left pending.
		if (view.getWindowToken() == null && (momlView == null || momlView.getWindowToken() == null)) {
			cancel(view);
		}
	}

	/**
	 * Builds the animation for the named effect, or null for none.
	 */
	public static Animation create(String name, boolean show, View view, View parent) {
		if (name == null) return null;
		int w = view.getWidth() > 0 ? view.getWidth() : (parent != null ? parent.getWidth() : 0);
		int h = view.getHeight() > 0 ? view.getHeight() : (parent != null ? parent.getHeight() : 0);
		float from = show ? 0f : 1f;
		float to = show ? 1f : 0f;
		if (name.equalsIgnoreCase("fade") || name.equalsIgnoreCase("fadeIn") || name.equalsIgnoreCase("fadeOut")) {
			return new AlphaAnimation(from, to);
		}
		if (name.equalsIgnoreCase("zoom") || name.equalsIgnoreCase("popup") || name.equalsIgnoreCase("scale")) {
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
			set.addAnimation(new AlphaAnimation(from, to));
			return set;
		}
		if (name.equalsIgnoreCase("rotate")) {
			AnimationSet set = new AnimationSet(false);
			set.addAnimation(new RotateAnimation(show ? -180f : 0f, show ? 0f : 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
			set.addAnimation(new AlphaAnimation(from, to));
			return set;
		}
		float dx = 0, dy = 0;
		if (name.equalsIgnoreCase("slideLeft")) dx = -w;
		else if (name.equalsIgnoreCase("slideRight")) dx = w;
		else if (name.equalsIgnoreCase("slideUp")) dy = -h;
		else if (name.equalsIgnoreCase("slideDown")) dy = h;
		else return null;
		// Showing slides in from the opposite side, hiding slides out towards the named side.
		if (show) return new TranslateAnimation(-dx, 0, -dy, 0);
		return new TranslateAnimation(0, dx, 0, dy);
	}
}
