package com.alrelin.api.recordMp3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.alrelin.api.recordMp3.lame.SimpleLame;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as mono 16-bit PCM and encodes it to an MP3 file with LAME (SimpleLame)
 * on its own thread, from start() until stop(). The play time is the recorded length in seconds.
 */
public class RecMicToMp3 {

	static {
		try {
			System.loadLibrary("mp3lame");
		} catch (Throwable e) {
			KLog.e("RecMicToMp3", "mp3lame library not loaded: " + e);
		}
	}

	/** Output bit rate in kbit/s. */
	private static final int OUT_BITRATE = 32;

	private final String mFilePath;
	private final int mSampleRate;
	private volatile boolean mIsRecording = false;
	private volatile Thread mThread;
	private long startTime = 0;
	private long stopTime = 0;

	/**
	 * @param filePath   the MP3 file to write
	 * @param sampleRate sample rate in Hz, e.g. 8000
	 */
	public RecMicToMp3(String filePath, int sampleRate) {
		if (sampleRate <= 0) {
			throw new IllegalArgumentException("Invalid sample rate specified.");
		}
		this.mFilePath = filePath;
		this.mSampleRate = sampleRate;
	}

	/**
	 * Starts recording on a new thread; a second call while recording is ignored.
	 */
	public void start() {
		if (mIsRecording) {
			return;
		}
		mIsRecording = true;
		startTime = System.currentTimeMillis();
		stopTime = 0;
		final Thread previous = mThread;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				if (previous != null) {
					try {
						previous.join();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						if (mThread == Thread.currentThread()) {
							mIsRecording = false;
						}
						return;
					}
				}
				record();
			}
		}, "RecMicToMp3");
		mThread = thread;
		thread.start();
	}

	private void record() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

		final int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (minBufferSize < 0) {
			KLog.e("RecMicToMp3", "unsupported recording parameters");
			mIsRecording = false;
			return;
		}
		AudioRecord audioRecord = null;
		FileOutputStream output = null;
		boolean lameInit = false;
		try {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
			// 5 seconds of samples; LAME needs 1.25 × samples + 7200 bytes per encode call.
			short[] buffer = new short[mSampleRate * 5];
			byte[] mp3buffer = new byte[(int) (7200 + buffer.length * 2 * 1.25)];

			File file = new File(mFilePath);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			output = new FileOutputStream(file);

			SimpleLame.init(mSampleRate, 1, mSampleRate, OUT_BITRATE);
			lameInit = true;

			audioRecord.startRecording();
			while (mIsRecording && mThread == Thread.currentThread()) {
				int readSize = audioRecord.read(buffer, 0, minBufferSize);
				if (readSize < 0) {
					KLog.e("RecMicToMp3", "audio read error " + readSize);
					break;
				}
				if (readSize == 0) {
					continue;
				}
				int encResult = SimpleLame.encode(buffer, buffer, readSize, mp3buffer);
				if (encResult < 0) {
					KLog.e("RecMicToMp3", "mp3 encode error " + encResult);
					break;
				}
				if (encResult > 0) {
					output.write(mp3buffer, 0, encResult);
				}
			}
			int flushResult = SimpleLame.flush(mp3buffer);
			if (flushResult > 0) {
				output.write(mp3buffer, 0, flushResult);
			}
		} catch (Throwable e) {
			KLog.e("RecMicToMp3", "record failed: " + e);
		} finally {
			if (audioRecord != null) {
				if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					audioRecord.stop();
				}
				audioRecord.release();
			}
			if (lameInit) {
				SimpleLame.close();
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					KLog.w(e);
				}
			}
			if (mThread == Thread.currentThread()) {
				mIsRecording = false;
			}
		}
	}

	/**
	 * Ends the recording; the thread finishes the file after the current read.
	 */
	public void stop() {
		if (stopTime == 0) {
			stopTime = System.currentTimeMillis();
		}
		mIsRecording = false;
	}

	/**
	 * @return the recorded length in whole seconds, up to stop() or now
	 */
	public long getPlayTime() {
		if (startTime == 0) {
			return 0;
		}
		long end = stopTime > 0 ? stopTime : System.currentTimeMillis();
		return Math.round((end - startTime) / 1000.0);
	}
}
