package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Base of the concrete MOML controls (labels, images, containers, ...): a MOMLViewElement that
 * the element factory can build from (context, parent, element).
 */
public class BaseControlView extends MOMLViewElement {

	public BaseControlView(MOMLContext momlContext, MOMLUIFrameLayout superView, ElementNode uiElement) {
		super(momlContext, superView, uiElement);
	}

	public BaseControlView(MOMLContext momlContext) {
		super(momlContext);
	}

	/**
	 * Controls take part in visibility changes through the BaseControlView forms below, which
	 * subclasses override; they end in MOMLViewElement's handling.
	 */
	@Override
	public void preVisibility(MOMLViewElement initiator, int state1, int state2, int state3) {
		if (initiator == null || initiator instanceof BaseControlView) {
			preVisibility((BaseControlView) initiator, state1, state2, state3);
		} else {
			super.preVisibility(initiator, state1, state2, state3);
		}
	}

	protected void preVisibility(BaseControlView initiator, int state1, int state2, int state3) {
		super.preVisibility(initiator, state1, state2, state3);
	}

	@Override
	public void setPreVisibility(MOMLViewElement initiator, int state1, int state2, int state3) {
		if (initiator == null || initiator instanceof BaseControlView) {
			setPreVisibility((BaseControlView) initiator, state1, state2, state3);
		} else {
			super.setPreVisibility(initiator, state1, state2, state3);
		}
	}

	public void setPreVisibility(BaseControlView initiator, int state1, int state2, int state3) {
		super.setPreVisibility(initiator, state1, state2, state3);
	}
}
