/*
 * Collects animation requests for views as parameter records, then on start turns them into
 * Android animations inside one AnimationSet and plays it. The add methods only queue records,
 * converting modes, sizes and percentages into from/to values. applyQueued, called from start,
 * builds each animation in queue order and binds it with duration, repeat settings and
 * interpolator. Each bound animation gets a ViewAnimationListener that runs its script callback
 * when it ends. The pivot fields and the set are shared across calls, so values set while queueing
 * are read only when start runs.
 */
package org.fenmevex.moml.core.framework;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.ScriptObject;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

public final class AnimationController {
	
	/**
	 * Rotation pivot written by addRotate when a rotation is queued but read only in applyParams,
	 * so if several rotations are queued before start, all of them use the pivot of the last
	 * addRotate call.
	 */
	private float pivotX;
	private float pivotY;
	/**
	 * Records queued by the add methods and drained by applyQueued, with rotations kept at the
	 * front.
	 */
	private ArrayList pendingParams = null;
	/**
	 * Created only by resetSet in the constructor and never replaced, so animations bound on
	 * earlier start calls remain children of it; built with shareInterpolator false so each child
	 * keeps its own interpolator.
	 */
	private AnimationSet animationSet = null;
	private AlphaAnimation alphaAnim = null;
	private TranslateAnimation translateAnim = null;
	private ScaleAnimation scaleAnim = null;
	private RotateAnimation rotateAnim = null;
	private SlideAnimation polyAnim = null;
	/**
	 * The view of the most recently bound animation; start plays the whole set on this view alone.
	 */
	private View targetView = null;
	private Animation.AnimationListener emptyListener = new EmptyAnimationListener();
	
	public AnimationController() {
		resetSet();
		clearAll();
		clearViewAnimation();
	}

	/**
	 * Builds all queued animations first; the set is started only when a target view exists and
	 * has a parent, and that parent is invalidated before the animation starts.
	 */
	public final void start() {
		applyQueued();
		if (animationSet != null && targetView != null &&
            targetView.getParent() != null) {
			((View)targetView.getParent()).invalidate();
			targetView.startAnimation(animationSet);
		}
	}
	
	/**
	 * Behaves exactly as addScaleTranslateDefault; both delegate to addScaleTranslateImpl.
	 */
	public final void addScaleTranslate
							(View v, int mode, 
							 float x0, float y0, float x1, float y1, 
							 int state, int dir, 
							 Interpolator ip, int delay, ScriptObject callback) {

		addScaleTranslateImpl(v, mode, x0, y0, x1, y1, state, dir, ip, delay, callback);
	}

	public final void addScaleTranslateDefault
							(View v, int mode, 
							 float x0, float y0, float x1, float y1, 
							 int state, int dir, 
							 Interpolator ip, int delay, ScriptObject callback) {

		addScaleTranslateImpl(v, mode, x0, y0, x1, y1, state, dir, ip, delay, callback);
	}
	
	public final void addRotate(View v, int mode, 
								int radian, float cx, float cy, 
								int state, int dir, 
								Interpolator ip, 
								int delay, ScriptObject callback) {
		// A null view queues nothing and leaves the pivot unchanged.
		if (v == null) {
			return;
		}
		pivotX = cx;
		pivotY = cy;
		
		// When applied, the rotation runs from 0 to params.degrees about the shared pivot; the
		// four zeros leave the from/to coordinates unused.
		queueParams(new AnimationParams("rotate", radian, 0, 0, 0, 0, v, mode, state, dir, ip, delay, callback));
		
	}
	
	public final void addFade(View v, int mode, int state, int dir, Interpolator ip, 
			int delay, ScriptObject callback) {
		// Forces a BaseControlView visible before the fade is queued, whatever the fade direction;
		// addFadeDefault does the same.
		if (v instanceof BaseControlView) {
			((BaseControlView)v).setMomlVisibility("visible");
		}
		addFadeImpl(v, mode, state, dir, ip, delay, callback);
	}

	public final void addFadeDefault(View v, int mode, int state, int dir, Interpolator ip, 
			int delay, ScriptObject callback) {
		if (v instanceof BaseControlView) {
			((BaseControlView)v).setMomlVisibility("visible");
		}
		addFadeImpl(v, mode, state, dir, ip, delay, callback);
	}

	public final void addPoly(View v, int mode, 
			String subType,
			float x0, float y0, 
			float x1, float y1,
			float x2, float y2,
			float x3, float y3,
			int state, int dir,
			Interpolator ip,
			int delay, ScriptObject callback) {
		
		// Poly records get no mode conversion here; the four points go straight to SlideAnimation
		// when applied.
		queueParams(new AnimationParams("poly", 
										x0, y0, x1, y1, x2, y2, x3, y3, 
										subType,
										v, mode, state, dir, ip, delay, callback));
		
	}	
	
	/**
	 * Each branch nulls the previous animation of the same kind and builds a new one, so the field
	 * holds only the latest animation of that kind while earlier ones stay in the set.
	 */
	private void applyParams(AnimationParams params) {
		if (params.type.equals("alpha")) {
			clearAlpha();
			alphaAnim = new AlphaAnimation(params.fromX, params.toX);
			bindAnimation(params.view, params.mode, alphaAnim, params.state, params.direction, params.interpolator, params.duration, params.callback);
		} else if (params.type.equals("scale")) {
			clearScale();
			// Modes 13 and 14 scale uniformly: scaleKeys produced a single from/to pair, which is
			// reused for both axes.
			if (params.mode == 14 || params.mode == 13) {
				scaleAnim = new ScaleAnimation(params.fromX, params.toX, params.fromX, params.toX);			
			} else {
				scaleAnim = new ScaleAnimation(params.fromX, params.toX, params.fromY, params.toY);
			}
			bindAnimation(params.view, params.mode, scaleAnim, params.state, params.direction, params.interpolator, params.duration, params.callback);
		} else if (params.type.equals("translate")) {
			clearTranslate();
			translateAnim = new TranslateAnimation(params.fromX, params.toX, params.fromY, params.toY);
			bindAnimation(params.view, params.mode, translateAnim, params.state, params.direction, params.interpolator, params.duration, params.callback);
		} else if (params.type.equals("rotate")) {
			clearRotate();
			// Rotation always starts at 0 degrees and uses the pivot fields as they stand at apply
			// time.
			rotateAnim = new RotateAnimation(0, params.degrees, pivotX, pivotY);
			bindAnimation(params.view, params.mode, rotateAnim, params.state, params.direction, params.interpolator, params.duration, params.callback);
		} else if (params.type.equals("poly")) {
			clearPoly();
			// SlideAnimation receives the points in the order 0, 1, 3, 2.
			polyAnim = new SlideAnimation(params.mode, params.subType, params.pointX0, params.pointY0, 
					params.pointX1, params.pointY1,
					params.pointX3, params.pointY3, params.pointX2, params.pointY2);
			
			bindAnimation(params.view, params.mode, polyAnim, params.state, params.direction, params.interpolator, params.duration, params.callback);
		}
		checkSet(); 
	}	
	
	/**
	 * Treats sc as a percentage: sc 50 gives {1, 0.5} for mode 13 and {0.5, 1} for mode 14.
	 * Returns null when sc is exactly 100 or for any other mode, and then no scale is queued.
	 */
	private static float[] scaleKeys(int type, float sc) {
		float[] res = null;
		
		if (sc == 100) {
			return null;
		}
		switch (type) {
			case 13:
				res = new float[] { 1, sc * 0.01f };
				break;
			case 14:
				res = new float[] { sc * 0.01f, 1 };
				break;
		}
		return res;
	}
	
	/**
	 * Returns {fromX, toX, fromY, toY} scale factors. Modes 11 and 15 scale from 1 to anim/source
	 * size, e.g. width 200 and animW 50 give sx 0.25 and {1, 0.25, 1, sy}; modes 12 and 16 scale
	 * from source/anim size back to 1. Returns null when both ratios are 1 or the mode is none of
	 * these, since sx and sy then stay 1.
	 */
	private static float[] scaleValues(int type, float width, float height, 
										float animW, float animH) {
		float sx = 1, sy = 1;
		float[] res = null;
		
		switch (type) {
			case 11:
				sx = animW / width;
				sy = animH / height;
				res = new float[] { 1, sx, 1, sy };
				break;
			case 12:
				sx = width / animW;
				sy = height / animH;
				res = new float[] { sx, 1, sy, 1 };
				break;
			case 15:
				sx = animW / width;
				sy = animH / height;
				res = new float[] { 1, sx, 1, sy };
				break;
			case 16:
				sx = width / animW;
				sy = height / animH;
				res = new float[] { sx, 1, sy, 1 };
				break;
			default:
				break;
		}
		if (sx == 1 && sy == 1) {
			return null;
		}
		return res;
	}
	
	/**
	 * Starts an empty queue and a fresh set whose own listener does nothing; per-animation
	 * listeners are attached in bindAnimation.
	 */
	private void resetSet() {
		if (animationSet != null) {
			animationSet = null;
			pendingParams = null;
		}
		pendingParams = new ArrayList();
		animationSet = new AnimationSet(false);
		animationSet.setAnimationListener(emptyListener);
	}
		
	// rotations are queued first so they are applied before the other animations
	private void queueParams(AnimationParams params) {
		if (params.type.equals("rotate")) {
			// Inserting at index 0 puts several rotations in reverse order of their addition.
			pendingParams.add(0, params);
		} else {
			pendingParams.add(params);
		}
	}
	
	/**
	 * The delay argument becomes the duration, state the repeat count and dir the repeat mode; a
	 * null target or animation is skipped silently.
	 */
	private void bindAnimation(View target, int animType, Animation a, int state, int dir, 
							Interpolator ip, int delay,  ScriptObject callback) {
		if (target == null ||  a == null || animationSet == null) {
			return;
		}
		targetView = target;
		a.setDuration(delay);
		a.setRepeatCount(state);
		a.setRepeatMode(dir);
		a.setInterpolator(ip);

		a.setAnimationListener(new ViewAnimationListener(animType, callback, target));
		animationSet.addAnimation(a);
	}
	
	private void clearAll() {
		clearAlpha();
		clearTranslate();
		clearScale();
		clearRotate();
	}

	/**
	 * Modes 11 and 13 move the view from its place to (x0, y0) while scaling toward size (x1, y1)
	 * or percentage x1; modes 12 and 14 move from (x0, y0) back to its place while scaling back to
	 * the frame size; 15 and 16 only translate. Modes 11 to 14 read momlRect[2] and [3] of the
	 * view as a MOMLUIFrameLayout as its width and height.
	 */
	private void addScaleTranslateImpl(View v, int mode, 
			 float x0, float y0, float x1, float y1, 
			 int state, int dir, Interpolator ip, int delay,
			 ScriptObject callback) {
		float sourceWidth = 0, sourceHeight = 0;
		float animW = 0, animH = 0;
		float fromX = 0, fromY = 0;
		float transX = 0, transY = 0;
		MOMLUIFrameLayout frame = (v instanceof MOMLUIFrameLayout) ? 
				(MOMLUIFrameLayout)v : null;
		
		switch (mode) {
			case 11:
			case 13:
				sourceWidth = frame.momlRect[2];
				sourceHeight = frame.momlRect[3];
				transX = x0;
				transY = y0;
				animW = x1;
				animH = y1;
				break;
			case 12:
			case 14:
				if (v instanceof BaseControlView) {
					((BaseControlView)v).setMomlVisibility("visible");
				}
				animW = frame.momlRect[2];
				animH = frame.momlRect[3];
				sourceWidth = x1;
				sourceHeight = y1;
				fromX = x0;
				fromY = y0;
				break;
			case 15:
				transX = x0;
				transY = y0;
				break;
			case 16:
				fromX = x0;
				fromY = y0;
				break;
			default:
				break;
		}
		// For modes 13 and 14, x1 is a percentage, not a size.
		if (mode == 14 || mode == 13) {
			float[] values = scaleKeys(mode, x1);
			if (values != null) {
				queueParams(new AnimationParams("scale", 0, values[0], values[1], 
						0, 0, 
						v, mode, state, dir, ip, delay, null));
			}
		} else if	(mode == 12 || mode == 11) { 
			float[] values = scaleValues(mode, sourceWidth, sourceHeight, animW, animH);
			if (values != null) {
				queueParams(new AnimationParams("scale", 0, values[0], values[1], 
						values[2], values[3], 
						v, mode, state, dir, ip, delay, null));
			}
		}

		// The translate is always queued and carries the callback, while the scale record gets
		// null, so the script runs once, from the translate's end.
		queueParams(new AnimationParams("translate", 0, fromX, transX, fromY, 
				transY, v, mode, state, dir, ip, delay, callback));
	}

	private void addFadeImpl(View v, int mode, int state, int dir, 
			 Interpolator ip, int delay, ScriptObject callback) {
		// Modes 1 and 3 fade out (1 to 0), mode 2 fades in (0 to 1); any other mode keeps opacity
		// at 0 throughout.
		float opaqueStart = 0, opaqueEnd = 0;

		switch (mode) {
			case 1:
			case 3:
				opaqueStart = 1;
				opaqueEnd = 0;
				break;
			case 2:
				opaqueStart = 0;
				opaqueEnd = 1;
				break;
		}
		queueParams(new AnimationParams("alpha", 0, opaqueStart, opaqueEnd, 0, 0, v, mode, state, dir, ip, delay, callback));
	}	

	private void clearViewAnimation() {
		if (targetView != null) {
			targetView.clearAnimation();
		}
	}
	
	private void clearAlpha() {
		if (alphaAnim != null) {
			alphaAnim = null;
		}
	}
	
	private void clearTranslate() {
		if (translateAnim != null) {
			translateAnim = null;
		}
	}
	
	private void clearScale() {
		if (scaleAnim != null) {
			scaleAnim = null;
		}
	}
	
	private void clearRotate() {
		if (rotateAnim != null) {
			rotateAnim = null;
		}
	}
	
	private void clearPoly() {
		if (polyAnim != null) {
			polyAnim = null;
		}
	}

	/**
	 * Applies records in queue order, so rotations are bound to the set first, then clears the
	 * queue so a later start does not rebuild them.
	 */
	private void applyQueued() {
		if (pendingParams == null) return;
		int len = pendingParams.size();
		for (int i = 0; i < len; i++) {
			AnimationParams params = (AnimationParams)pendingParams.get(i);
			applyParams(params);
		}
		pendingParams.clear();
	}

	private void checkSet() {
		final AnimationSet set = animationSet;
		if (set == null) return;
	}
}
