package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;

/**
 * The top-level script items (SCRIPT, ONLOAD) of one document, run in order once the document's
 * UI is built.
 */
public final class UiFunctionManager {
	private final MOMLContext momlContext;
	private final ArrayList items = new ArrayList();

	public UiFunctionManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	public void addFunctionItem(MomlNode node) {
		items.add(node);
	}

	public int size() {
		return items.size();
	}

	/**
	 * A RETURN ends the run.
	 */
	public void run(CallContext callContext) {
		MOMLFuncManager funcs = momlContext.getFuncManager();
		for (int i = 0; i < items.size(); i++) {
			if (funcs.executeItem(callContext, (MomlNode) items.get(i)) == MOMLFuncManager.FlowControl.RETURN) break;
		}
	}
}
