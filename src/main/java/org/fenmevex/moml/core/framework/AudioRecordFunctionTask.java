/*
 * Runnable that runs a named script function through the recorder's function manager, using the
 * recorder's call context.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLAudioRecord;

public final class AudioRecordFunctionTask implements Runnable {
	private MOMLAudioRecord record;
	private String functionName;

	public AudioRecordFunctionTask(MOMLAudioRecord object) {
		this.record = object;
	}

	/**
	 * Call this before handing the task off; it returns this so that setting the name and
	 * scheduling can be chained.
	 */
	public Runnable setFunctionName(String function) {
		this.functionName = function;
		return this;
	}

	@Override
	public void run() {
		this.record.getMomlContext().getFuncManager()
			.functionExecute(MOMLAudioRecord.getCallContext(this.record), this.functionName);
	}
}
