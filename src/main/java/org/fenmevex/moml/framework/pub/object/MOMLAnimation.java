package org.fenmevex.moml.framework.pub.object;

import android.os.Handler;
import android.os.Looper;

import org.fenmevex.moml.core.framework.ActionEvent;
import org.fenmevex.moml.core.framework.AnimationCleanupTask;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.EventQueue;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.ScriptObject;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "animation". Each call queues one animation of an element (named by its id) and
 * the queue starts as a batch on the next turn of the main thread (AnimationCleanupTask), so the
 * animations a script asks for together start together. A later call for the same element and a
 * compatible kind replaces the queued one. The easing names are those of InterpolatorRegistry,
 * durations are in milliseconds, and the callback script runs when the animation ends.
 * <p>
 * Kinds: 1 fade out, 2 fade in; 11/12 resize to a size and back; 13/14 scale by a factor and
 * back; 15/16 move by an offset and back; 23 rotate; 33/34 slide in or out from a side.
 */
public class MOMLAnimation extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	private EventQueue pendingAnimations;

	public MOMLAnimation(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("animation", "1.0.6", "1.0.6", "", MOMLAnimation.class.getSuperclass());
			objApiInfo.registerMethod("fadeIn", null, true, 4, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("fadeOut", null, true, 4, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("move", null, true, 6, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("moveBack", null, true, 6, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("resize", null, true, 6, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("resizeBack", null, true, 6, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("scale", null, true, 5, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("scaleBack", null, true, 5, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("rotate", null, true, 7, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("slideIn", null, true, 5, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("slideOut", null, true, 5, "1.0.6", "1.0.6", "");
			objApiInfo.registerMethod("start", null, 0, "1.0.6", "1.0.6", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "animation";
	}

	public static EventQueue getPendingAnimations(MOMLAnimation animation) {
		return animation.pendingAnimations;
	}

	public static void clearPendingAnimations(MOMLAnimation animation) {
		animation.pendingAnimations = null;
	}

	/**
	 * Queues the event; the first event of a batch schedules the batch's start.
	 */
	private void queue(ActionEvent event) {
		boolean first = pendingAnimations == null;
		if (first) pendingAnimations = new EventQueue();
		pendingAnimations.addEvent(event);
		if (first) {
			Handler handler = getMomlContext().mainUIHandler;
			if (handler == null) handler = new Handler(Looper.getMainLooper());
			handler.post(new AnimationCleanupTask(this));
		}
	}

	private static ScriptObject callback(CallContext context, String script) {
		return new ScriptObject(context, script);
	}

	private void slide(CallContext cc, String target, int kind, float fromX, float fromY, float toX, float toY, String easing, int duration, String callback) {
		ActionEvent event = new ActionEvent();
		event.setSlide(target, kind, fromX, fromY, toX, toY, 0, null, easing, duration, callback(cc, callback));
		queue(event);
	}

	public void fadeOut(CallContext cc, String target, int duration, String easing, String callback) {
		slide(cc, target, 1, 0, 0, 0, 0, easing, duration, callback);
	}

	public void fadeIn(CallContext cc, String target, int duration, String easing, String callback) {
		slide(cc, target, 2, 0, 0, 0, 0, easing, duration, callback);
	}

	public void resize(CallContext cc, String target, float width, float height, int duration, String easing, String callback) {
		slide(cc, target, 11, 0, 0, width, height, easing, duration, callback);
	}

	public void resizeBack(CallContext cc, String target, float width, float height, int duration, String easing, String callback) {
		slide(cc, target, 12, 0, 0, width, height, easing, duration, callback);
	}

	public void scale(CallContext cc, String target, float factor, int duration, String easing, String callback) {
		slide(cc, target, 13, 0, 0, factor, factor, easing, duration, callback);
	}

	public void scaleBack(CallContext cc, String target, float factor, int duration, String easing, String callback) {
		slide(cc, target, 14, 0, 0, factor, factor, easing, duration, callback);
	}

	public void move(CallContext cc, String target, float x, float y, int duration, String easing, String callback) {
		slide(cc, target, 15, x, y, 0, 0, easing, duration, callback);
	}

	public void moveBack(CallContext cc, String target, float x, float y, int duration, String easing, String callback) {
		slide(cc, target, 16, x, y, 0, 0, easing, duration, callback);
	}

	/**
	 * Turns the element by degrees about (cx, cy), repeated repeat times.
	 */
	public void rotate(CallContext cc, String target, int degrees, float cx, float cy, int duration, String easing, String callback) {
		ActionEvent event = new ActionEvent();
		event.setScale(target, 23, degrees, cx, cy, easing, duration, callback(cc, callback));
		queue(event);
	}

	/**
	 * side is "left", "right", "top" or "bottom"; distance is how far the slide travels.
	 */
	public void slideIn(CallContext cc, String target, String side, float distance, int duration, String callback) {
		slideSide(cc, target, 33, side, distance, duration, callback);
	}

	public void slideOut(CallContext cc, String target, String side, float distance, int duration, String callback) {
		slideSide(cc, target, 34, side, distance, duration, callback);
	}

	private void slideSide(CallContext cc, String target, int kind, String side, float distance, int duration, String callback) {
		ActionEvent event = new ActionEvent();
		event.setSlide(target, kind, 0, 0, 0, 0, 0, null, null, duration, callback(cc, callback));
		event.subType = side != null ? side : "left";
		boolean horizontal = "left".equals(event.subType) || "right".equals(event.subType);
		event.polyX0 = horizontal ? distance : 0;
		event.polyY0 = horizontal ? 0 : distance;
		queue(event);
	}

	/**
	 * Starts the queued batch now instead of on the next turn.
	 */
	public void start() {
		new AnimationCleanupTask(this).run();
	}
}
