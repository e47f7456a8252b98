package com.alrelin.service.sport.step.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alrelin.service.sport.step.IStepDetector;
import com.alrelin.service.sport.step.OnStepChangeListener;


/**
 * Counts steps from the accelerometer, for phones without a usable step-detector sensor. The
 * magnitude of the acceleration is smoothed, and each peak that rises far enough above the
 * following valley, at least MIN_STEP_INTERVAL after the previous one, is one step.
 */
public class StepDetectorCompat implements IStepDetector,
SensorEventListener {

	/** Smoothing factor of the low-pass filter over the magnitude. */
	private static final float ALPHA = 0.8f;
	/** Minimum rise from valley to peak, in m/s². */
	private static final float MIN_PEAK_DIFF = 2.0f;
	/** Minimum time between two steps, in ms. */
	private static final long MIN_STEP_INTERVAL = 250;
	/** Maximum time between two steps of one walk, in ms. */
	private static final long MAX_STEP_INTERVAL = 2000;

	private SensorManager sensorManager;
	private OnStepChangeListener mStepChangeListener;
	private final Context context;

	private float smoothed = SensorManager.GRAVITY_EARTH;
	private float lastValue = SensorManager.GRAVITY_EARTH;
	private boolean rising = false;
	private float valley = SensorManager.GRAVITY_EARTH;
	private long lastStepTime = 0;

	public StepDetectorCompat(Context context) {
		this.context = context;
	}

	@Override
	public void start() {
		// The sensor manager is only obtained here, so stop must be called only after start.
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void setStepChangeListener(OnStepChangeListener listener) {
		mStepChangeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
		smoothed = ALPHA * smoothed + (1 - ALPHA) * magnitude;
		onValue(smoothed, System.currentTimeMillis());
	}

	/**
	 * A value lower than the last one after a rise makes the last value a peak.
	 */
	void onValue(float value, long now) {
		if (value > lastValue) {
			if (!rising) {
				valley = lastValue;
			}
			rising = true;
		} else if (value < lastValue && rising) {
			rising = false;
			float peak = lastValue;
			long interval = now - lastStepTime;
			if (peak - valley >= MIN_PEAK_DIFF && interval >= MIN_STEP_INTERVAL) {
				lastStepTime = now;
				if (mStepChangeListener != null) {
					mStepChangeListener.onStepChange();
				}
			} else if (interval > MAX_STEP_INTERVAL) {
				// A long pause ends the walk; the next peak starts a new one.
				lastStepTime = 0;
			}
		}
		lastValue = value;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
}
