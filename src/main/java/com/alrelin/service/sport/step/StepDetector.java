/*
 * Chooses a step source for the device and wraps its callbacks so that they reach the caller's
 * listener at most once every 300 ms. It reads the stored auto-pause settings for a
 * comma-separated list of device brands with unreliable step sensors. It picks the compat detector
 * for those brands, or the hardware step-detector sensor when it exists on API 19+. The wrapping
 * listener is installed once in the constructor. A listener set later through
 * setStepChangeListener takes effect without re-wiring.
 */
package com.alrelin.service.sport.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.alrelin.api.data.sport.SportAutoPauseInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.service.sport.step.internal.StepDetectorCompat;
import com.alrelin.service.sport.step.internal.StepDetectorCompatKitkat;

public class StepDetector implements IStepDetector {
	private long preTimeStamp = 0;
	private OnStepChangeListener stepChangeListener;
	IStepDetector mStepDetector;
	private boolean checkInterval = true;

	public StepDetector(Context context) {

		String stepTroublePhones;
		SportAutoPauseInfo sportAutoPauseInfo = LocalStore.shareInstance()
				.getClazz("Auto_Pause",
						SportAutoPauseInfo.class);
		if (sportAutoPauseInfo != null) {
			stepTroublePhones = sportAutoPauseInfo.stepTroublePhones;
		} else {
			stepTroublePhones = "";
		}
		// With no stored list, or an empty one, a single built-in brand name is used as the
		// default list.
		if (TextUtils.isEmpty(stepTroublePhones)) {
			stepTroublePhones = "meizu";
		}
		// Entries are not trimmed, so a space after a comma becomes part of the name and that
		// entry will never equal the brand.
		String[] phones = stepTroublePhones.split(",");
		boolean stepTrouble = false;
		for (String troublePhone : phones) {
			if (troublePhone.equalsIgnoreCase(android.os.Build.BRAND)) {
				stepTrouble = true;
				break;
			}
		}



		// The compat detector is the fallback whenever the brand is listed, the API level is below
		// 19, or the device has no step-detector sensor, so mStepDetector is never null after this
		// block.
		if (stepTrouble) {
			mStepDetector = new StepDetectorCompat(context);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SensorManager sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
			if (sensor != null) {
				mStepDetector = new StepDetectorCompatKitkat(context);
			}
		}
		if (mStepDetector == null) {
			mStepDetector = new StepDetectorCompat(context);
		}
		mStepDetector
				.setStepChangeListener(new com.alrelin.service.sport.step.OnStepChangeListener() {

					@Override
					public void onStepChange() {
						if (stepChangeListener == null) {
							return;
						}
						// preTimeStamp starts at 0, so the first step always passes. With steps at
						// 1000, 1200 and 1350 ms, the 1200 step is dropped (200 < 300) and the
						// 1350 step is forwarded (350 >= 300).
						if (checkInterval) {
							long curTimeStamp = System.currentTimeMillis();
							if (curTimeStamp - preTimeStamp >= 300) {
								preTimeStamp = curTimeStamp;
								stepChangeListener.onStepChange();
							}
						} else {
							stepChangeListener.onStepChange();
						}
					}
				});
	}

	@Override
	public void start() {

		mStepDetector.start();

	}

	@Override
	public void stop() {

		if (mStepDetector != null) {
			mStepDetector.stop();
		}

	}

	@Override
	public void setStepChangeListener(OnStepChangeListener listener) {
		this.stepChangeListener = listener;

	}


}
