package com.alrelin.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class Version {

	/**
	 * The app's versionName, "" when the package can't be read.
	 */
	public static String getVersionString(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
