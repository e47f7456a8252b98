/*
 * Runs download tasks and reports their progress as broadcasts. start launches the service, and
 * onStartCommand publishes the instance through WJApplication.downService so other code can call
 * download and sendBroadCast on it. download adds each task to DownloadQueue and runs a new
 * Downloader for it. A KeepLiveReceiver stays registered between onCreate and onDestroy.
 */
package com.alrelin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alrelin.ui.WJApplication;
import com.alrelin.utils.KeepLiveReceiver;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.download.DownTaskInfo;
import com.alrelin.widget.download.DownloadQueue;
import com.alrelin.widget.download.Downloader;

public class DownFaceService extends Service {

	/**
	 * One Intent is reused for every broadcast, and each call overwrites its progress and
	 * packageId extras before sending.
	 */
	private Intent intent = new Intent("com.alrelin.service.RECEIVER");

	/** Watches screen off and unlock while the service runs, to keep the app alive. */
	private final KeepLiveReceiver keepLiveReceiver = new KeepLiveReceiver();

	public void sendBroadCast(int progress, String packageId) {
		intent.putExtra("progress", progress);
		intent.putExtra("packageId", packageId);
		sendBroadcast(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		keepLiveReceiver.registerScreenActionReceiver(this);
	}

	@Override
	public void onDestroy() {
		keepLiveReceiver.unRegisterScreenActionReceiver(this);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The reference is set on each start command rather than in onCreate, so it exists only
		// after the first start.
		WJApplication.downService = this;
		return super.onStartCommand(intent, flags, startId);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, DownFaceService.class);
		// The package is set on the explicit intent. A failure to start is logged and not
		// rethrown.
		intent.setPackage(WJApplication.getAppContext().getPackageName());
		try {
			context.startService(intent);
		}catch (Exception e) {
			KLog.e("ljq","DownFaceService启动失败"+e.getMessage());
		}
	}
	
	public static void stop(Context context) {
		Intent intent = new Intent(context, DownFaceService.class);
		context.stopService(intent);
	}

	public void download(DownTaskInfo taskInfo) {
		DownloadQueue.add(taskInfo);
		// The Downloader is attached to the task after it is queued, so the queued info holds its
		// running task.
		taskInfo.task = new Downloader(taskInfo);
		taskInfo.task.download();
	}
}
