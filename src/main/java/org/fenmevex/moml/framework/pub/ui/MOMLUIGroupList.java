/*
 * A list control that inherits all behaviour from MOMLUIList, except that reset does nothing and
 * getDefaultAttrValue returns null for every attribute; layout is passed straight to the parent.
 */
package org.fenmevex.moml.framework.pub.ui;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

public class MOMLUIGroupList extends MOMLUIList {

	public MOMLUIGroupList(MOMLContext context, MOMLUIFrameLayout momluiEntityLayout,
			ElementNode node) {
		super(context, momluiEntityLayout, node);
	}

	@Override
	protected final void reset() {
		
	}
	
	@Override
	protected final String getDefaultAttrValue(String attrName) {
		return null;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
}
