package org.fenmevex.moml.core.framework;

import android.view.View;

/**
 * An element's click: fires "onClick" (object handler first, then the element's onClick script
 * and the script listeners).
 */
public final class ClickListener implements View.OnClickListener {
	private final MOMLViewElement element;
	private final String script;

	public ClickListener(MOMLViewElement element, String script) {
		this.element = element;
		this.script = script;
	}

	@Override
	public void onClick(View v) {
		if (!element.getMomlEnabled()) return;
		element.fireEventWithScript("onClick", script);
	}
}
