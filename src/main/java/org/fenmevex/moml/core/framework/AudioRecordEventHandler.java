/*
 * Integer event handler that forwards each event handle to MOMLAudioRecord.onRecordEvent for the
 * held recorder, together with the buffer size and file name fixed at construction.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLAudioRecord;

public final class AudioRecordEventHandler extends IntEventHandler {

	private final int bufferSize;

	private final String name;

	private final String fileName;

	private MOMLAudioRecord record;

	public AudioRecordEventHandler(MOMLAudioRecord object, String eventName, int bsize, String fileName) {
		this.record = object;
		this.name = eventName;
		this.bufferSize = bsize;
		this.fileName = fileName;
	}

	@Override
	public void onEvent(final int handle) {
		// The same buffer size and file name go with every event, so changing them needs a new
		// handler.
		MOMLAudioRecord.onRecordEvent(this.record, this.bufferSize, handle, this.fileName);
	}

}
