/*
 * A bare control on top of the base control: it supplies no default attribute values and leaves
 * all other attribute handling to the base class.
 */
package org.fenmevex.moml.framework.pub.ui;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

public class MOMLUIParallaxWindow extends BaseControlView {

	public MOMLUIParallaxWindow(MOMLContext context, MOMLUIFrameLayout root, ElementNode node) {
		super(context, root, node);
	}

	/**
	 * Returns null for every attribute name.
	 */
	@Override
	protected final String getDefaultAttrValue(String funcName) {

		return null;
	}

	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		String selectContainer = getAttrValue("selectContainer");
		
	}

}
