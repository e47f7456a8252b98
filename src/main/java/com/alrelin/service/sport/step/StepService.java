/*
 * Runs step counting as a started, sticky service that keeps one record per day in SportStepStore.
 * A start command loads or creates today's record and starts a StepDetector. Each step from the
 * detector then increments the record, saves it every few steps or seconds, and notifies one
 * direct listener plus any event-bus subscribers. At midnight it saves the old record, opens a new
 * one and uploads the stored records. Bound clients receive a binder holding the service itself,
 * and through it can read or overwrite today's count.
 */
package com.alrelin.service.sport.step;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.http.request.sport.TodayStepSaveRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.AppManager;
import com.alrelin.utils.klog.KLog;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class StepService extends Service implements OnStepChangeListener {

	/**
	 * Gives a bound client direct access to the service instance.
	 */
	public static class StepServiceBinder extends Binder {
		public final StepService mStepService;

		public StepServiceBinder(StepService service) {
			mStepService = service;
		}

	}

	private static final int ONGOING_NOTIFICATION_ID = 2;

	/**
	 * Both thresholds control how often the record is written to the store: 20000 ms of time or 10
	 * steps.
	 */
	private static final int UPDATE_TIME = 20 * 1000;
	private static final int UPDATE_STEP = 10;

	/**
	 * Set by the first start command and cleared only in onDestroy. It keeps repeated start
	 * commands from creating a second detector.
	 */
	private boolean isRunning = false;
	private boolean isSwitchingDate = false;
	private SportStepInfo mStepInfo;
	private OnStepChangeListener mOnStepChangeListener;
	private IStepDetector mStepDetector;
	private long todayEndTimeMs;
	@Inject
	SportStepStore stepStore;
	/**
	 * Gives the next local midnight. Milliseconds are not cleared, so the result carries the
	 * current sub-second part, for example 00:00:00.437.
	 */
	private static long getMidNightTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Any exception thrown by startService is logged and swallowed.
	 */
	public static void startStepService(Context context) {
		Intent intent = new Intent(context, StepService.class);
		try {
			context.startService(intent);
		} catch (Exception e) {
			KLog.e("ljq", "startStepService错误", e);
		}
	}

	public static void stopStepService(Context context) {
		Intent intent = new Intent(context, StepService.class);
		context.stopService(intent);
	}

	public static void bindService(Context context, ServiceConnection connection) {
		Intent intent = new Intent(context, StepService.class);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Exceptions are ignored, such as the one Android throws for a connection that is not bound.
	 */
	public static void unbindService(Context context,
			ServiceConnection connection) {
		try {
			context.unbindService(connection);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		BusProvider.getDefault().register(this);
		// Injection must precede onStartCommand, which reads stepStore immediately.
		WJApplication.from(this).getUserComponent().inject(this);
		todayEndTimeMs = getMidNightTime();
		stepChangeEvent = new BusEvent.StepChangeEvent(0);
	}

	public int getTodaySteps() {
		if (mStepInfo != null) {
			return mStepInfo.step;
		}
		return 0;
	}

	/**
	 * Does nothing until onStartCommand has loaded a record. Otherwise it replaces the count,
	 * saves it and notifies at once.
	 */
	public void updateTodaySteps(int steps) {
		if (mStepInfo != null) {
			mStepInfo.step = steps;
			mStepInfo.lastSaveTime = System.currentTimeMillis();
			stepStore.updateRecord(mStepInfo);
			notifyStepChange();
		}
	}

	public void setOnStepChangeListener(OnStepChangeListener l) {
		mOnStepChangeListener = l;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isRunning) {
			isRunning = true;
			mStepInfo = stepStore.getTodayStep();

			if (mStepInfo == null) {
				mStepInfo = stepStore.createNewRecord();
			}
			startStep();
			uploadSportRecord();
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void startStep() {
		mStepDetector = new StepDetector(this);
		mStepDetector.setStepChangeListener(this);
		mStepDetector.start();
	}

	@Override
	public void onStepChange() {
		// Steps that arrive while a date switch is in progress are dropped.
		if (isSwitchingDate) {
			return;
		}
		// The first step after midnight closes the old record and starts a new one, and that step
		// is counted on the new day.
		if (System.currentTimeMillis() > todayEndTimeMs) {
			isSwitchingDate = true;
			stepStore.updateRecord(mStepInfo);
			todayEndTimeMs = getMidNightTime();

			mStepInfo = stepStore.createNewRecord();
			preUpdateStep = 0;
			uploadSportRecord();

		}
		mStepInfo.step++;
		isSwitchingDate = false;
		// preUpdateTime starts at 0, so the first step saves. After that, with preUpdateStep 0,
		// the next save by count happens at step 11 (11 - 0 > 10), unless 20 s pass first.
		if (mStepInfo.step - preUpdateStep > UPDATE_STEP
				|| System.currentTimeMillis() - preUpdateTime > UPDATE_TIME) {
			preUpdateStep = mStepInfo.step;
			preUpdateTime = System.currentTimeMillis();

			mStepInfo.lastSaveTime = System.currentTimeMillis();
			stepStore.updateRecord(mStepInfo);

		}
		// The time limit is 10 milliseconds, so almost every step that is not within 10 ms of the
		// last notification is reported.
		if (mStepInfo.step - preNotifyStep > 2
				|| System.currentTimeMillis() - preNotifyTime > 10) {
			preNotifyStep = mStepInfo.step;
			preNotifyTime = System.currentTimeMillis();

			notifyStepChange();

		}
	}

	private int preNotifyStep;
	private long preNotifyTime;
	private int preUpdateStep;
	private long preUpdateTime;
private BusEvent.StepChangeEvent stepChangeEvent;
	/**
	 * A single event object is reused and its steps field is overwritten. It is posted only when
	 * some subscriber exists.
	 */
	private void notifyStepChange() {
		if (mOnStepChangeListener != null) {
			mOnStepChangeListener.onStepChange();
		}
		if (BusProvider.getDefault().hasSubscriberForEvent(
				BusEvent.StepChangeEvent.class)) {
			stepChangeEvent.steps = mStepInfo.step;
			BusProvider.getDefault().post(stepChangeEvent);
		}
	}

	/**
	 * On logout the current count is saved and detection stops, while the service itself keeps
	 * running.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final BusEvent.UserLogoutEvent event) {
		if (mStepInfo != null) {
			mStepInfo.lastSaveTime = System.currentTimeMillis();
			stepStore.updateRecord(mStepInfo);
		}
		if (mStepDetector != null) {
			mStepDetector.stop();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new StepServiceBinder(this);
	}

	@Override
	public void onDestroy() {

		if (mStepInfo != null) {
			mStepInfo.lastSaveTime = System.currentTimeMillis();
			stepStore.updateRecord(mStepInfo);
		}
		if (mStepDetector != null) {
			// The listener is detached before stopping, so a late sensor callback cannot touch the
			// record.
			mStepDetector.setStepChangeListener(null);
			mStepDetector.stop();
		}
		isRunning = false;
		BusProvider.getDefault().unregister(this);
		super.onDestroy();
	}

	private static PendingIntent createIntent() {
		Activity activity = AppManager.getAppManager().currentActivity();
		if (activity == null) {
			return null;
		}

		Class clazz = activity.getClass();
		Intent intent = new Intent(activity, clazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return PendingIntent.getActivity(activity, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void uploadSportRecord() {
		List<SportStepInfo> list = stepStore.getLocalSteps();
		if (list != null && list.size() != 0) {
			TodayStepSaveRequest request = new TodayStepSaveRequest(list);
			request.executePost();
		}

	}

}
