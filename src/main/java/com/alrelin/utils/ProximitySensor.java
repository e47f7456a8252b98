/*
 * Switches audio between the loudspeaker and the earpiece as the proximity sensor reports the
 * device near or far, and shows a toast on each switch. The constructor reads the current audio
 * mode and builds the listener. start registers the listener and stop unregisters it, first
 * restoring normal speaker output if the listener had moved audio to in-call mode. mMode records
 * the mode last seen or set here, so each branch acts only on a real change.
 */
package com.alrelin.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;

import com.alrelin.utils.klog.KLog;

public class	ProximitySensor
{
	private SensorManager	mSensorManager	= null;
	private Sensor 			mSensor			= null;
	private Context mContext;
	private AudioManager audioManager;
	/**
	 * Starts as the audio mode at construction. If that mode is neither MODE_NORMAL nor
	 * MODE_IN_CALL, neither branch of the listener ever switches output.
	 */
	private int mMode;

	private SensorEventListener mSensorListener = null;
	private int mRate = SensorManager.SENSOR_DELAY_NORMAL;

	private boolean mStart;

	public ProximitySensor(Context context) {
		mContext = context;
		audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mMode = audioManager.getMode();

		mSensorManager	= (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mSensor			= mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mSensorListener	= new SensorEventListener()
		{
			@Override
			public void onAccuracyChanged(Sensor sensor,int accuracy)
			{
			}

			@Override
			public void onSensorChanged(SensorEvent event)
			{
				int sensorType = event.sensor.getType();

				if (sensorType != Sensor.TYPE_PROXIMITY)
					return;

				KLog.i("Event.Sensor[0] : ", event.values[0] + " ** MaxmumRange : " + mSensor.getMaximumRange());
				// The device counts as near when the reading is below the smaller of 3 and the
				// sensor's maximum range. With a maximum of 5, a reading of 0 is near and 5 is
				// far; with a maximum of 1, only 0 is near.
				if (event.values[0] < Math.min(3f, event.sensor.getMaximumRange())) {
					// 当接近的时候，关闭扬声器，音频输出改为听筒
					if (mMode == AudioManager.MODE_NORMAL) {
						audioManager.setSpeakerphoneOn(false);
						audioManager.setBluetoothScoOn(true);
						audioManager.setMode(AudioManager.MODE_IN_CALL);
						mMode = AudioManager.MODE_IN_CALL;
						UIHelper.ToastMessage(mContext, com.alrelin.R.string.msg_receiver_play_mode);
					}
				} else {
					// 当离开的时候，打开扬声器
					if (mMode == AudioManager.MODE_IN_CALL) {
						audioManager.setSpeakerphoneOn(true);
						audioManager.setBluetoothScoOn(false);
						audioManager.setMode(AudioManager.MODE_NORMAL);
						mMode = AudioManager.MODE_NORMAL;
						UIHelper.ToastMessage(mContext, com.alrelin.R.string.msg_speaker_play_mode);
					}
				}
				Log.i("event0", String.valueOf(event.values[0]));
			}
		};
	}

	public void start() {
		// Keeps the same listener from being registered twice; stop clears the flag so start can
		// register again.
		if(!mStart) {
			mSensorManager.registerListener(mSensorListener, mSensor, mRate);
			mStart = true;
		}
	}

	public void stop() {
		if(mStart) {
			if (mMode == AudioManager.MODE_IN_CALL) {
				audioManager.setSpeakerphoneOn(true);
				audioManager.setBluetoothScoOn(false);
				audioManager.setMode(AudioManager.MODE_NORMAL);
				mMode = AudioManager.MODE_NORMAL;
			}
			mSensorManager.unregisterListener(mSensorListener);
			mStart = false;
		}
	}
}
