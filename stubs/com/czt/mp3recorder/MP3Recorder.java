// Stand-in for mp3recorder (com.czt.mp3recorder): MP3Recorder, records the microphone through AudioRecord to a file.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone through Android's AudioRecord (44.1 kHz, mono, 16 bit) into the given
 * file, on its own thread, until stop(); while paused nothing is written. The library this stands
 * in for encodes MP3 with a native encoder, which is not available here: this stand-in writes the
 * sound as a WAV file (PCM in a RIFF header, which Android's MediaPlayer plays whatever the file is
 * called). If the microphone cannot be read (no permission, or in use), the error handler gets a
 * message with what = ERROR_TYPE.
 */
public class MP3Recorder {

    public static final int ERROR_TYPE = 22;

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int HEADER_SIZE = 44;

    private final File recordFile;
    private volatile boolean isRecording;
    private volatile boolean isPause;
    private Handler errorHandler;
    private Thread thread;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Starts recording; throws if the microphone or the file cannot be opened. */
    public void start() throws IOException {
        if (isRecording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (minBuffer <= 0) {
            throw new IOException("audio input not available");
        }
        final int bufferSize = minBuffer * 2;
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        } catch (SecurityException | IllegalArgumentException e) {
            throw new IOException("cannot open the microphone", e);
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("cannot open the microphone");
        }
        final RandomAccessFile out;
        try {
            out = new RandomAccessFile(recordFile, "rw");
            out.setLength(0);
            writeHeader(out, 0);
        } catch (IOException e) {
            audioRecord.release();
            throw e;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            audioRecord.release();
            out.close();
            throw new IOException("cannot start recording", e);
        }
        isRecording = true;
        isPause = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, out, bufferSize);
            }
        }, "MP3Recorder");
        thread.start();
    }

    private void record(AudioRecord audioRecord, RandomAccessFile out, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        long dataSize = 0;
        long readTotal = 0;
        long startedAt = System.nanoTime();
        long bytesPerSecond = SAMPLE_RATE * 2L;
        boolean failed = audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
        try {
            while (isRecording && !failed) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    failed = true;
                } else if (read > 0 && !isPause) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                }
                // AudioRecord.read blocks until the sound is there; where it does not (an emulated
                // device), keep to real time so the file holds as much sound as time has passed
                readTotal += Math.max(read, 0);
                long aheadMs = read == 0 ? 10
                        : readTotal * 1000 / bytesPerSecond - (System.nanoTime() - startedAt) / 1000000;
                if (aheadMs > 0) {
                    try {
                        Thread.sleep(aheadMs);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            failed = true;
        } finally {
            isRecording = false;
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            audioRecord.release();
            try {
                writeHeader(out, dataSize);
                out.close();
            } catch (IOException ignored) {
                // the file stays as far as it got
            }
        }
        if (failed && errorHandler != null) {
            errorHandler.sendEmptyMessage(ERROR_TYPE);
        }
    }

    /** Writes the RIFF/WAVE header for dataSize bytes of PCM at the start of the file. */
    private static void writeHeader(RandomAccessFile out, long dataSize) throws IOException {
        int channels = 1;
        int bits = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bits / 8;
        byte[] h = new byte[HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, dataSize + 36);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = (byte) channels;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        putAscii(h, 36, "data");
        putInt(h, 40, dataSize);
        long pos = out.getFilePointer();
        out.seek(0);
        out.write(h);
        out.seek(Math.max(pos, HEADER_SIZE));
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, long v) {
        b[at] = (byte) (v & 0xff);
        b[at + 1] = (byte) ((v >> 8) & 0xff);
        b[at + 2] = (byte) ((v >> 16) & 0xff);
        b[at + 3] = (byte) ((v >> 24) & 0xff);
    }

    /** Stops recording and finishes the file; returns once the file is complete. */
    public void stop() {
        isPause = false;
        isRecording = false;
        Thread t = thread;
        thread = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

    public boolean isPause() {
        return isPause;
    }
}
