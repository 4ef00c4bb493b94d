package org.fenmevex.moml.core.framework;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds the state list of a button's images: the pressed image while pressed (or focused and
 * pressed), the default image otherwise. A missing image leaves its state out; with neither image
 * the list is empty and draws nothing.
 */
public class StateDrawableFactory {

	public StateListDrawable createStateListDrawable(Drawable normal, Drawable pressed) {
		StateListDrawable sld = new StateListDrawable();
		if (pressed != null) {
			sld.addState(new int[] { android.R.attr.state_pressed }, pressed);
		}
		if (normal != null) {
			sld.addState(new int[] {}, normal);
		}
		return sld;
	}

	/**
	 * As above, with a checked image for checked states.
	 */
	public StateListDrawable createStateListDrawable(Drawable normal, Drawable pressed, Drawable checked, Drawable pressedChecked) {
		StateListDrawable sld = new StateListDrawable();
		if (pressedChecked != null) {
			sld.addState(new int[] { android.R.attr.state_checked, android.R.attr.state_pressed }, pressedChecked);
		}
		if (pressed != null) {
			sld.addState(new int[] { android.R.attr.state_pressed }, pressed);
		}
		if (checked != null) {
			sld.addState(new int[] { android.R.attr.state_checked }, checked);
		}
		if (normal != null) {
			sld.addState(new int[] {}, normal);
		}
		return sld;
	}
}
