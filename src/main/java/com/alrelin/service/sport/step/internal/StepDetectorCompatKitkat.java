/*
 * Counts steps from the platform step-detector sensor, which delivers one event per detected step.
 * start looks up the sensor and registers this object at UI delay, and each sensor event
 * increments the internal counter and calls the listener once. sensorManager is assigned only in
 * start, so stop must not be called before start. Accuracy changes are ignored.
 */
package com.alrelin.service.sport.step.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alrelin.service.sport.step.IStepDetector;
import com.alrelin.service.sport.step.OnStepChangeListener;


public class StepDetectorCompatKitkat implements IStepDetector,
SensorEventListener {
	
	private SensorManager sensorManager;
	private OnStepChangeListener mStepChangeListener;
	private final Context context;
	private int step = 0;
	
	public StepDetectorCompatKitkat(Context context) {
		this.context = context;

	}

	@Override
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_UI);
			
	}

	@Override
	public void stop() {
		sensorManager.unregisterListener(this);

	}

	public void setStepChangeListener(OnStepChangeListener listener) {
		mStepChangeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		step++;
		if (mStepChangeListener != null) {
			mStepChangeListener.onStepChange();
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
