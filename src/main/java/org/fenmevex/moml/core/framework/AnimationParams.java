package org.fenmevex.moml.core.framework;

import android.view.View;
import android.view.animation.Interpolator;

import org.fenmevex.moml.framework.pub.core.ScriptObject;

/**
 * One queued animation step of AnimationController: its type ("alpha", "scale", "translate",
 * "rotate" or "poly"), the values (alpha and scale use fromX/toX as the start and end value;
 * rotate uses degrees; poly its four points and subType), the target view and how it runs (mode,
 * state as repeat count, direction as repeat mode, interpolator, duration) and the script callback
 * run at its end.
 */
public class AnimationParams {
	public String type;
	public float degrees;
	public float fromX;
	public float toX;
	public float fromY;
	public float toY;

	public float pointX0, pointY0;
	public float pointX1, pointY1;
	public float pointX2, pointY2;
	public float pointX3, pointY3;
	public String subType;

	public View view;
	public int mode;
	public int state;
	public int direction;
	public Interpolator interpolator;
	public int duration;
	public ScriptObject callback;

	public AnimationParams(String type, float degrees, float fromX, float toX, float fromY, float toY,
			View view, int mode, int state, int direction, Interpolator interpolator, int duration, ScriptObject callback) {
		this.type = type;
		this.degrees = degrees;
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		setRun(view, mode, state, direction, interpolator, duration, callback);
	}

	public AnimationParams(String type, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
			String subType, View view, int mode, int state, int direction, Interpolator interpolator, int duration,
			ScriptObject callback) {
		this.type = type;
		this.pointX0 = x0;
		this.pointY0 = y0;
		this.pointX1 = x1;
		this.pointY1 = y1;
		this.pointX2 = x2;
		this.pointY2 = y2;
		this.pointX3 = x3;
		this.pointY3 = y3;
		this.subType = subType;
		// The path's ends double as the from/to values.
		this.fromX = x0;
		this.fromY = y0;
		this.toX = x3;
		this.toY = y3;
		setRun(view, mode, state, direction, interpolator, duration, callback);
	}

	private void setRun(View view, int mode, int state, int direction, Interpolator interpolator, int duration, ScriptObject callback) {
		this.view = view;
		this.mode = mode;
		this.state = state;
		this.direction = direction;
		this.interpolator = interpolator;
		this.duration = duration;
		this.callback = callback;
	}
}
