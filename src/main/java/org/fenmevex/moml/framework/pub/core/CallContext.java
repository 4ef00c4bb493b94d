package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Where a script runs: the view that started it (caller), the view whose document supplies
 * names and functions (parent), and whether it runs inside a FUNCTION body. Inside a function,
 * names resolve from the function's document rather than from the caller.
 */
public class CallContext {
	private MOMLUIFrameLayout caller;
	private MOMLUIFrameLayout parent;
	private boolean fromFunction;
	private String srcFileInfo;

	/**
	 * Caller and parent are the same view; the script does not run inside a function.
	 */
	public CallContext(MOMLUIFrameLayout caller) {
		this.caller = caller;
		this.parent = caller;
	}

	/**
	 * Context of a function body: the caller is kept, names resolve from parent.
	 */
	public CallContext(CallContext from, MOMLUIFrameLayout parent, boolean fromFunction) {
		this.caller = from != null ? from.caller : parent;
		this.parent = parent;
		this.fromFunction = fromFunction;
		this.srcFileInfo = from != null ? from.srcFileInfo : null;
	}

	public MOMLUIFrameLayout getCaller() {
		return caller;
	}

	public MOMLUIFrameLayout getParent() {
		return parent;
	}

	public boolean getFromFunction() {
		return fromFunction;
	}

	/**
	 * Source position of the script node now running, or else of the caller's element.
	 */
	public String getSrcFileInfo() {
		if (srcFileInfo != null) return srcFileInfo;
		if (caller != null && caller.uiElement != null) return caller.uiElement.getSrcFileInfo();
		return "";
	}

	public void setSrcFileInfo(String srcFileInfo) {
		this.srcFileInfo = srcFileInfo;
	}

	/**
	 * The engine of the calling view, or null when there is no view.
	 */
	public MOMLContext getMomlContext() {
		MOMLUIFrameLayout v = parent != null ? parent : caller;
		return v == null ? null : v.getMomlContext();
	}
}
