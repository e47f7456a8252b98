/*
 * Deletes stale image-cache files in the background. clean starts a thread running the shared
 * purger, but only on Wi-Fi. The purger waits 20 seconds, then visits sixteen subdirectories of
 * the image cache path, one per character of "abcdef0123456789", and passes each to cleanFilter.
 * cleanFilter deletes only the files the age filter accepts, pausing 200 ms between deletions.
 * cleanAll deletes every entry of one directory with no age check.
 */
package com.alrelin.api.cache;

import android.os.SystemClock;
import android.util.Log;

import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.ui.WJApplication;

import java.io.File;
import java.io.FileFilter;

public class DiskFileClean {

	// 开始清理前的等待时间
	private static final int DELAY_BEFORE_PURGE = 20 * 1000;

	private static final Runnable purger = new Runnable() {
		@Override
		public void run() {
			SystemClock.sleep(DELAY_BEFORE_PURGE);
			// just do the name check to avoid other files
			String names = "abcdef0123456789";
			for (int i = 0; i < names.length(); i++) {
				// For the first character this builds the cache path + "a" + separator, and so on
				// through "9".
				String szCachePath = FileUtils.getImageCachePath()
						+ names.charAt(i) + File.separator;
				cleanFilter(szCachePath);

			}
		}
	};

	public static void clean() {
		if (NetworkUtils.isWifi(WJApplication.getAppContext())) {
			new Thread(purger).start();
		}

	}

	public static void cleanAll(String szCachePath) {
		File dir = new File(szCachePath);
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory, so a missing folder is
		// skipped.
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
			Log.i("delete cache file", file.getName());
		}
	}

	public static void cleanFilter(String szCachePath) {

		File dir = new File(szCachePath);
		File[] files = dir.listFiles(new BeforDateFileFilter());
		if (files != null) {
			for (File file : files) {
				file.delete();
				Log.i("delete cache file", file.getName());
				SystemClock.sleep(100 * 2);
			}
		}
	}

	// 只接受最后修改时间早于30天前的文件
	private static class BeforDateFileFilter implements FileFilter {

		/**
		 * The reference time is taken once, when the filter is created, so every file in one
		 * listing is judged against the same moment.
		 */
		private long time = System.currentTimeMillis();
		/**
		 * The L suffix keeps the product long: 30 days is 2,592,000,000 ms, which is above the int
		 * maximum.
		 */
		private long maxAge = 30L * 24 * 60 * 60 * 1000;

		@Override
		public boolean accept(File f) {
			if (f != null) {
				long interval = time - f.lastModified();
				if (interval > maxAge) {
					return true;
				}
			}
			return false;
		}
	}

}
