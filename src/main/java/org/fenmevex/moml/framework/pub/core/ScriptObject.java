package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.core.framework.ScriptRunner;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * A script bound to the context it was given in, run later, e.g. when an animation ends.
 */
public class ScriptObject extends ScriptContext {
	private String script;

	public ScriptObject(CallContext from, String script) {
		super(from);
		this.script = script;
	}

	public ScriptObject(MOMLUIFrameLayout caller, String script) {
		super(caller);
		this.script = script;
	}

	public String getScript() {
		return script;
	}

	/**
	 * Returns the script's result, or "" when there is no script.
	 */
	public String runScript() {
		if (script == null || script.length() == 0) return "";
		return ScriptRunner.runScript(this, script);
	}
}
