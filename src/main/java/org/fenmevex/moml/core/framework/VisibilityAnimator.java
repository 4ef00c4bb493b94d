package org.fenmevex.moml.core.framework;

import android.view.View;

/**
 * The visibility change of an element wrapped for its show/hide effect. For a show the element
 * has already been told (pre-visibility, "visible" attribute) and here only becomes visible; for
 * a hide the attribute and the pre-visibility (onHide) change here, after the effect.
 */
public final class VisibilityAnimator implements EffectCallback {
	private final MOMLViewElement element;
	private int visibility = View.VISIBLE;
	private String momlVisibility = "visible";
	private boolean show = true;

	public VisibilityAnimator(MOMLViewElement element) {
		this.element = element;
	}

	public EffectCallback prepare(int visibility, String momlVisibility, boolean show) {
		this.visibility = visibility;
		this.momlVisibility = momlVisibility;
		this.show = show;
		return this;
	}

	@Override
	public void run() {
		if (!show) {
			element.setAttrValue("visible", momlVisibility);
			element.setPreVisibility(element, visibility, visibility, visibility);
		}
		element.setVisibility(visibility);
	}
}
