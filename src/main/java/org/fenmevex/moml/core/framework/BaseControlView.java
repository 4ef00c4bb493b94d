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
}
