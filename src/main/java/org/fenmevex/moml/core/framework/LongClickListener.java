package org.fenmevex.moml.core.framework;

import android.view.View;

/**
 * An element's long click: fires "onLongClick" with the element's script and consumes the long
 * click, so no click follows it.
 */
public final class LongClickListener implements View.OnLongClickListener {
	private final MOMLViewElement element;
	private final String script;

	public LongClickListener(MOMLViewElement element, String script) {
		this.element = element;
		this.script = script;
	}

	@Override
	public boolean onLongClick(View v) {
		if (!element.getMomlEnabled()) return false;
		element.fireEventWithScript("onLongClick", script);
		return true;
	}
}
