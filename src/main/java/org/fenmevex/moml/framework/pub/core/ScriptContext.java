package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.core.framework.InputLayoutManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * A call context kept for later, e.g. by a device object that answers a script call
 * asynchronously. begin and end bracket the deferred script in one layout batch.
 */
public class ScriptContext extends CallContext {

	public ScriptContext(MOMLUIFrameLayout caller) {
		super(caller);
	}

	public ScriptContext(CallContext from) {
		super(from, from != null ? from.getParent() : null, from != null && from.getFromFunction());
	}

	public void begin() {
		MOMLContext ctx = getMomlContext();
		if (ctx != null) ctx.getUIManager().beginBatch();
	}

	public void end() {
		MOMLContext ctx = getMomlContext();
		if (ctx != null) {
			InputLayoutManager manager = ctx.getUIManager();
			manager.endBatch();
		}
	}
}
