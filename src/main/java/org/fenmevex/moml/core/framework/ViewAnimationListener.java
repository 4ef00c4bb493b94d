/*
 * Runs a view's script callback when one of its animations ends and, for hiding animation types,
 * leaves the view invisible.
 */
package org.fenmevex.moml.core.framework;

import android.view.View;
import android.view.animation.Animation;

import org.fenmevex.moml.framework.pub.core.ScriptObject;

final class ViewAnimationListener implements Animation.AnimationListener {
	
	private View				view;
	private ScriptObject 		script;
	private int 				animationType;
	
	ViewAnimationListener(final int type, final ScriptObject s, final View target) {
		view = target;
		script = s;
		animationType = type;
	}

	@Override
	public final void onAnimationEnd(Animation anim) {
		// Without a script or a BaseControlView nothing happens, not even hiding.
		if (script == null) return;
		if (!(view instanceof BaseControlView)) return;
		BaseControlView ctrl = (BaseControlView)view;
		
		// animation types that leave the view hidden when they finish
		boolean isSetInvisible = false;
		switch (animationType) { 
		case 1:
		case 11:
		case 13:
		case 31: 
		case 33: 
			view.setVisibility(View.INVISIBLE);
			isSetInvisible = true;
			break;
		}
		InputLayoutManager layoutManager = 
			ctrl.getMomlContext().getUIManager();
		// The script runs inside a layout batch; if it left a layout pending for the control, the
		// animation is cleared before the batch ends.
		layoutManager.beginBatch();

		script.runScript();

		if (layoutManager.isPendingLayout(ctrl)) {
			ctrl.clearAnimation();
		}
		layoutManager.endBatch();
		
		// The control is marked invisible only if the script did not make the view visible again.
		if (isSetInvisible && view.getVisibility() == View.INVISIBLE) {
			if (view instanceof BaseControlView) {
				ctrl.setMomlVisibility("invisible"); 
			}
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation anim) {
	}
	
	@Override
	public final void onAnimationStart(Animation anim) {
	}
}
