package com.alrelin.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.util.UUID;

/**
 * 设备与系统信息
 */
public class AndroidUtils {

	/**
	 * The Huawei push token, set when the push service registers; "" until then.
	 */
	public static String deviceToken = "";

	private static String deviceId;

	/**
	 * The device's ANDROID_ID, kept for the process; a random id stands in where the system has
	 * none.
	 */
	public static synchronized String getDeviceId() {
		if (deviceId == null) {
			String id = Settings.Secure.getString(WJApplication.getAppContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			deviceId = StringUtils.isEmpty(id) ? UUID.randomUUID().toString().replace("-", "") : id;
		}
		return deviceId;
	}

	/**
	 * The Android release, e.g. "9".
	 */
	public static String getVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * The model name, e.g. "MI 8".
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * The maker, lower-case (e.g. "xiaomi", "huawei"): the help pages are chosen by it.
	 */
	public static String getPhoneModel() {
		return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(java.util.Locale.US);
	}

	public static boolean isXiaoMi() {
		return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isMarshmallow() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public static boolean isNougat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	public static boolean isScreenOn(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return pm.isInteractive();
	}

	public static boolean isSinaWeiboInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The device's total memory in bytes; also written to the log.
	 */
	public static long getDeviceMemery() {
		ActivityManager am = (ActivityManager) WJApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		KLog.d("AndroidUtils", "total memory " + info.totalMem + ", available " + info.availMem);
		return info.totalMem;
	}
}
