package com.alrelin.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 检查麦克风是否真的可以录音: 有的系统拒绝录音时并不报权限错误, 只是录不到声音
 */
public class AudioCheckUtil {

	private static final int SAMPLE_RATE = 8000;

	/**
	 * Records one buffer from the microphone; true only if sound data came back.
	 */
	public boolean canRecord() {
		int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		if (bufferSize <= 0) {
			return false;
		}
		AudioRecord record = null;
		try {
			record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			if (record.getState() != AudioRecord.STATE_INITIALIZED) {
				return false;
			}
			record.startRecording();
			if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
				return false;
			}
			short[] buffer = new short[bufferSize / 2];
			return record.read(buffer, 0, buffer.length) > 0;
		} catch (RuntimeException e) {
			return false;
		} finally {
			if (record != null) {
				if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					record.stop();
				}
				record.release();
			}
		}
	}
}
