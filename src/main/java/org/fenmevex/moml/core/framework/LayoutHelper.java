package org.fenmevex.moml.core.framework;

/**
 * Per-view layout bookkeeping of a MOMLViewElement: how many layout passes it has been through
 * and its layout mode (0 for the normal mode).
 */
final class LayoutHelper {
	private final MOMLViewElement view;
	private final byte mode;
	private int passes;

	LayoutHelper(MOMLViewElement view, byte mode) {
		this.view = view;
		this.mode = mode;
	}

	byte getMode() {
		return mode;
	}

	void countPass() {
		passes++;
	}

	int getPasses() {
		return passes;
	}

	MOMLViewElement getView() {
		return view;
	}
}
