/*
 * Runs a script on the thread it is posted to and hands the result back through one-element arrays
 * shared with executeScript.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;

final class SyncScriptTask implements Runnable {
	private final CallContext lambdaEmulatedContext;
	private final String lambdaScript;
	private final boolean[] lambdaDone;
	private final String[] result;
	SyncScriptTask(String[] result,CallContext lambdaEmulatedContext
			, String lambdaScript, boolean[] done) {
		this.result = result;
		this.lambdaEmulatedContext = lambdaEmulatedContext;
		this.lambdaScript = lambdaScript;
		this.lambdaDone = done;
	}
	@Override
	public void run() {
		// result is written before done is set, because the waiting thread reads result as soon as
		// done turns true.
		this.result[0] = ScriptRunner.runScript(this.lambdaEmulatedContext, this.lambdaScript);
		this.lambdaDone[0] = true;
	}
}
