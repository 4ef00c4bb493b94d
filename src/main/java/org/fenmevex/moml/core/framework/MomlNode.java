package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.core.MOMLElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * A script node inside a FUNCTION or a top-level script item (CMD, IF, WHILE, FOR, ELSECMD,
 * BREAK, CONTINUE, RETURN ...). Running it hands it to the function manager of the engine that
 * owns the calling view.
 */
public class MomlNode extends MOMLElement {

	public void addElement(MomlNode node) {
		addChild(node);
	}

	@Override
	public MomlNode getItem(int index) {
		return (MomlNode) super.getItem(index);
	}

	/**
	 * Does nothing without a calling view, since the engine is found through it.
	 */
	public void execute(CallContext callContext) {
		if (callContext == null) return;
		MOMLUIFrameLayout parent = callContext.getParent();
		if (parent == null) parent = callContext.getCaller();
		if (parent == null) return;
		MOMLContext momlContext = parent.getMomlContext();
		if (momlContext == null || momlContext.getFuncManager() == null) return;
		momlContext.getFuncManager().executeItem(callContext, this);
	}
}
