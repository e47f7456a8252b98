/*
 * Downloads the upgrade package in the background while on Wi-Fi. onCreate subscribes to the event
 * bus. Each start command, and each network change to Wi-Fi, starts a DLManager download from the
 * address in LocalStore's new version info. Leaving Wi-Fi or destroying the service stops that
 * download by the same address. When the download finishes, the version is recorded as downloaded
 * and the service stops itself, and both start and stop do nothing when no new version is
 * recorded.
 */
package com.alrelin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.SimpleDListener;

import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

/**
 * 升级包后台下载服务
 */
public class BackgroundDownloadService extends Service {

	private Context context;
	
	/**
	 * The application context is read in the constructor, so it is already set when onCreate
	 * configures DLManager.
	 */
	public BackgroundDownloadService() {
		context = WJApplication.getAppContext();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		BusProvider.getDefault().register(this);
		DLManager.getInstance(context).setDebugEnable(false);

	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startBackgroundDownload();
		return super.onStartCommand(intent, flags, startId);
	}


	@Override
	public void onDestroy() {
		// The service unregisters before stopping, so a late network event cannot restart the
		// download after teardown.
		BusProvider.getDefault().unregister(this);
		stopDownload();
		super.onDestroy();
	}

	/**
	 * Runs for each posted network change. Any non-Wi-Fi network stops the download, and it
	 * resumes only when Wi-Fi returns.
	 */
	@Subscribe
	public void onEventMainThread(BusEvent.NetworkChangeEvent event) {
		if (event.isWifi()) {
			startBackgroundDownload();
		} else {
			stopDownload();
		}
		
	}


	/**
	 * 后台下载升级包
	 */
	private void startBackgroundDownload() {
		final VersionInfo versionInfo = LocalStore.shareInstance().getNewVersionInfo();
		if (!versionInfo.hasNewVersion()) {
			return;
		}
		// The download is keyed by its address, which is why stopDownload passes the same address
		// to dlStop.
		DLManager.getInstance(context).dlStart(versionInfo.getAddress(), versionInfo.getApkDir(), versionInfo.getApkName(), new SimpleDListener() {

			@Override
			public void onFinish(File path) {
				super.onFinish(path);
				KLog.i("ljq","更新包下载完成，保存地址为："+path.getAbsolutePath());
				// The new version is saved as downloaded before the service stops itself, so later
				// code can tell the package is ready.
				LocalStore.shareInstance().saveDownloadedApk(versionInfo.getNewVersion());
				stopSelf();
			}

			@Override
			public void onProgress(int progress) {
				super.onProgress(progress);
				KLog.i("ljq","正在下载，当前进度是："+progress+"%");
			}

			@Override
			public void onError(int status, String error) {
				super.onError(status, error);
				KLog.i("ljq","下载出错：status"+status+";error:"+error);
			}

			@Override
			public void onStart(String fileName, String realUrl,
					int fileLength) {
				super.onStart(fileName, realUrl, fileLength);
				KLog.i("ljq","开始下载升级文件,fileName, realUrl, fileLength",fileName, realUrl, fileLength);
			}

			@Override
			public void onStop(int progress) {
				super.onStop(progress);
				KLog.i("ljq","暂停下载，当前进度是："+progress+"%");
			}
			
		});
	}

	/**
	 * 停止下载
	 */
	private void stopDownload() {
		final VersionInfo versionInfo = LocalStore.shareInstance().getNewVersionInfo();
		if (!versionInfo.hasNewVersion()) {
			return;
		}
		DLManager.getInstance(context).dlStop(versionInfo.getAddress());
	}

	/**
	 * Binding is not supported, so the service can only be started.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
