/*
 * Runnable that asks ScriptRunner.callScript to turn one script string into a result, then runs
 * that result as a script in the AsyncReturnValue's context.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.webkit.pub.core.AgateObject;

public final class AsyncScriptTask implements Runnable {

	private AgateObject.AsyncReturnValue returnValue;
	
	private final String script;
	
	public AsyncScriptTask(AgateObject.AsyncReturnValue returnValue, String script) {
		this.returnValue = returnValue;
		this.script = script;
	}

	@Override
	public void run() {
		String result = ScriptRunner.callScript(returnValue.context.getScript(), new String[]{script});
		// Only runScript sits between begin and end; callScript runs before begin.
		returnValue.context.begin();
		ScriptRunner.runScript(returnValue.context, result);
		returnValue.context.end();
	}

}
