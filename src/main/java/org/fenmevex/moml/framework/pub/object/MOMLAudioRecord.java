package org.fenmevex.moml.framework.pub.object;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.fenmevex.moml.core.framework.AudioRecordEventHandler;
import org.fenmevex.moml.core.framework.AudioRecordFunctionTask;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.IntEventHandler;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "audioRecord": records the microphone (16 kHz, mono, 16 bit PCM) into a WAV file
 * on a worker thread. Each buffer read is reported through an AudioRecordEventHandler as its byte
 * count (-1 on a read error); the object keeps the level of the last buffer and fires
 * "onRecord" (file, bytes) on the main thread. stop() closes the file and runs the script
 * function given to start in the caller's context. Recording needs the RECORD_AUDIO permission.
 */
public class MOMLAudioRecord extends BaseObject {
	private static final int SAMPLE_RATE = 16000;
	private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	public static ObjectApiInfo objApiInfo;

	private CallContext callContext;
	private String stopFunction;
	private volatile boolean recording;
	private Thread worker;
	private String filePath;
	private volatile int level;
	private volatile long recordedBytes;

	public MOMLAudioRecord(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("audioRecord", "1.1.0", "1.1.0", "", MOMLAudioRecord.class.getSuperclass());
			objApiInfo.registerMethod("start", null, true, 2, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("stop", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("isRecording", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("level", null, 0, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("duration", null, 0, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "audioRecord";
	}

	public static CallContext getCallContext(MOMLAudioRecord record) {
		return record.callContext;
	}

	/**
	 * One buffer was read (handle = bytes, -1 = error); runs on the recording thread.
	 */
	public static void onRecordEvent(final MOMLAudioRecord record, int bufferSize, final int handle, final String fileName) {
		final ArrayList<String> args = new ArrayList<String>();
		args.add(fileName != null ? fileName : "");
		args.add(String.valueOf(handle));
		final String event = handle < 0 ? "onError" : "onRecord";
		record.mainHandler().post(new Runnable() {
			@Override
			public void run() {
				record.dispatchEvent(event, args);
			}
		});
	}

	private Handler mainHandler() {
		Handler h = getMomlContext().mainUIHandler;
		return h != null ? h : new Handler(Looper.getMainLooper());
	}

	/**
	 * Starts recording into path (a storage path or absolute file); stopFunction runs after stop.
	 * False when already recording or the microphone can't be opened.
	 */
	public boolean start(CallContext context, String path, String stopFunction) {
		if (recording) return false;
		this.callContext = context;
		this.stopFunction = stopFunction;
		String absolute = path;
		if (path != null && path.startsWith("storage:")) {
			absolute = getMomlContext().getResFileManager().convertStoragePathToAbolutePath(path);
		}
		if (absolute == null || absolute.length() == 0) return false;
		this.filePath = absolute;

		final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 4096);
		final AudioRecord recorder;
		try {
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
			if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
				recorder.release();
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		final IntEventHandler handler = new AudioRecordEventHandler(this, "onRecord", bufferSize, path);
		recording = true;
		recordedBytes = 0;
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				record(recorder, bufferSize, handler);
			}
		}, "moml-audio-record");
		worker.start();
		return true;
	}

	public boolean start(CallContext context, String path) {
		return start(context, path, null);
	}

	private void record(AudioRecord recorder, int bufferSize, IntEventHandler handler) {
		RandomAccessFile out = null;
		try {
			File file = new File(filePath);
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			out = new RandomAccessFile(file, "rw");
			out.setLength(0);
			writeWavHeader(out, 0);
			byte[] buffer = new byte[bufferSize];
			recorder.startRecording();
			while (recording) {
				int n = recorder.read(buffer, 0, buffer.length);
				if (n < 0) {
					handler.onEvent(-1);
					break;
				}
				out.write(buffer, 0, n);
				recordedBytes += n;
				level = peak(buffer, n);
				handler.onEvent(n);
			}
			writeWavHeader(out, recordedBytes);
		} catch (Exception e) {
			handler.onEvent(-1);
		} finally {
			try {
				recorder.stop();
			} catch (Exception e) {
			}
			recorder.release();
			try {
				if (out != null) out.close();
			} catch (IOException e) {
			}
			recording = false;
		}
	}

	private static int peak(byte[] pcm, int n) {
		int max = 0;
		for (int i = 0; i + 1 < n; i += 2) {
			int sample = Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
			if (sample > max) max = sample;
		}
		return max * 100 / 32768;
	}

	private static void writeWavHeader(RandomAccessFile out, long dataBytes) throws IOException {
		int byteRate = SAMPLE_RATE * 2;
		out.seek(0);
		out.writeBytes("RIFF");
		writeIntLE(out, (int) (36 + dataBytes));
		out.writeBytes("WAVE");
		out.writeBytes("fmt ");
		writeIntLE(out, 16);
		writeShortLE(out, 1);
		writeShortLE(out, 1);
		writeIntLE(out, SAMPLE_RATE);
		writeIntLE(out, byteRate);
		writeShortLE(out, 2);
		writeShortLE(out, 16);
		out.writeBytes("data");
		writeIntLE(out, (int) dataBytes);
		out.seek(out.length());
	}

	private static void writeIntLE(RandomAccessFile out, int v) throws IOException {
		out.write(v & 0xff);
		out.write((v >> 8) & 0xff);
		out.write((v >> 16) & 0xff);
		out.write((v >> 24) & 0xff);
	}

	private static void writeShortLE(RandomAccessFile out, int v) throws IOException {
		out.write(v & 0xff);
		out.write((v >> 8) & 0xff);
	}

	/**
	 * Ends the recording, waits for the file to be complete and posts the stop function.
	 */
	public void stop() {
		if (!recording && worker == null) return;
		recording = false;
		if (worker != null) {
			try {
				worker.join(2000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			worker = null;
		}
		if (stopFunction != null && stopFunction.length() > 0 && callContext != null) {
			mainHandler().post(new AudioRecordFunctionTask(this).setFunctionName(stopFunction));
		}
	}

	public boolean isRecording() {
		return recording;
	}

	/**
	 * Peak of the last buffer, 0 to 100.
	 */
	public int level() {
		return level;
	}

	/**
	 * Recorded milliseconds.
	 */
	public long duration() {
		return recordedBytes * 1000 / (SAMPLE_RATE * 2);
	}

	@Override
	public void onDestroyObject() {
		stop();
	}
}
