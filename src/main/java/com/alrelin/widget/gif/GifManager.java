/*
 * Process-wide singleton that loads GIF bytes, decodes them, caches the decoders and drives
 * animation. A load tries the local key file, then the disk copy derived from the URL, then the
 * network, and caches the decoder under a softly held key. A background thread posts a redraw
 * message about every 100 ms, and each weakly held registered view then advances one frame. When a
 * load ends, loadFinished hands the decoder to every view whose extend tag equals the key. start
 * must be called for frames to advance; stop frees decoders, clears all lists and interrupts the
 * thread.
 */
package com.alrelin.widget.gif;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.alrelin.api.http.HttpFile;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GifManager {
	private static GifManager uniqueInstance = null;

	/**
	 * Keys that have a load in flight, so only one task runs per key.
	 */
	private static List<String> gifUrls = Collections
			.synchronizedList(new ArrayList<String>());
	private static List<WeakReference<GifView>> gifViews = Collections
			.synchronizedList(new LinkedList<WeakReference<GifView>>());
	private static Map<String, SoftReference<GifDecoder>> cache = Collections
			.synchronizedMap(new HashMap<String, SoftReference<GifDecoder>>());

	public static GifManager shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new GifManager();
		}
		return uniqueInstance;
	}

	/**
	 * Advances all live views and drops entries whose views were collected.
	 */
	private static final Handler redrawHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Iterator<WeakReference<GifView>> iter = gifViews.iterator();
			while (iter.hasNext()) {
				WeakReference<GifView> giWeakReference = iter.next();
				final GifView gifView = giWeakReference.get();
				if (gifView != null) {
					gifView.nextFrame();
				} else {
					iter.remove();
				}
			}
		}
	};

	private TimeThread timeThread = null;

	private class TimeThread extends Thread {
		public void run() {
			Log.i("gif thread", "start");
			// Idles while no views are registered and exits once stop interrupts it.
			while (!Thread.currentThread().isInterrupted()) {
				if (gifViews.isEmpty()) {
					SystemClock.sleep(100);
					continue;
				}
				redrawHandler.sendMessage(redrawHandler.obtainMessage());
				SystemClock.sleep(100);
			}
			Log.i("gif thread", "stop");
		}
	}

	public void start() {
		if (timeThread == null) {
			timeThread = new TimeThread();
			timeThread.start();
		}
	}

	public void stop() {
		gifUrls.clear();
		gifViews.clear();
		// Iterating a synchronizedMap's values needs the map lock held.
		synchronized (cache) {
			for (SoftReference<GifDecoder> reference : cache.values()) {
				final GifDecoder gifDecoder = reference != null ? reference.get()
						: null;
				if (gifDecoder != null) {
					gifDecoder.free();
				}
			}
			cache.clear();
		}
		if (timeThread != null) {
			timeThread.interrupt();
			timeThread = null;
		}
		System.gc();
	}

	private GifManager() {
	}

	private void addGifView(GifView gifView) {
		boolean isAdd = false;
		// Compares by identity so a view is registered once, however often it loads.
		for (WeakReference<GifView> reference : gifViews) {
			if (reference.get() == gifView) {
				isAdd = true;
			}
		}
		if (!isAdd) {
			gifViews.add(new WeakReference<GifView>(gifView));
		}
	}

	public void loadGifFile(String gifUrl, GifView gifView) {
		loadGifFile(null, gifUrl, gifView);
	}

	/**
	 * Joins the two parts with an underscore and writes nulls as empty, e.g. (null, "u") gives
	 * "_u", and two nulls give "_".
	 */
	private String getCacheKey(String localKey, String gifUrl) {
		StringBuilder stringBuilder = new StringBuilder();
		if (localKey != null) {
			stringBuilder.append(localKey);
		}
		stringBuilder.append('_');
		if (gifUrl != null) {
			stringBuilder.append(gifUrl);
		}
		return stringBuilder.toString();
	}

	public void loadGifFile(String localKey, String gifUrl, GifView gifView) {
		final String cacheKey = getCacheKey(localKey, gifUrl);
		// The tag records which key this view waits for, and loadFinished matches on it.
		gifView.setExtendTag(cacheKey);
		addGifView(gifView);

		if (cache.containsKey(cacheKey)) {
			// A soft reference may have been cleared, in which case this falls through to reload.
			final GifDecoder cachedGifDecoder = cache.get(cacheKey).get();
			if (cachedGifDecoder != null) {
				gifView.setGifDecoder(cachedGifDecoder);
				// Cleared so a later loadFinished for this key does not set the decoder again.
				gifView.setExtendTag("");
				return;
			}
		}

		// Views that ask for a key already in flight only register and wait for loadFinished.
		if (!gifUrls.contains(cacheKey)) {
			gifUrls.add(cacheKey);
			ThreadPool.executeAsyncTask(new LoadTask(), new String[]{localKey, gifUrl});
		}

	}

	private class LoadTask extends AsyncTask<String, Integer, String> {

		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			final String localKey = params[0];
			final String gifUrl = params[1];

			final String cacheKey = getCacheKey(localKey, gifUrl);
			final String gifFilePathByUrl = FileUtils
					.getGifFilePathByUrl(gifUrl);

			try {
				byte[] rd = null;
				// The do-while(false) only groups the three fallbacks; each stage runs while the
				// bytes are still null.
				do {
					if (!StringUtils.isEmpty(localKey)) {
						try {
							rd = FileUtils.getBytesFromSD(localKey);
						} catch (Exception e) {
							e.printStackTrace();
						}
						KLog.i("[load_face]", "local: " + localKey);
					}

					if (rd == null) {
						try {
							rd = FileUtils.getBytesFromSD(gifFilePathByUrl);
						} catch (Exception e) {
							e.printStackTrace();
						}
						KLog.i("[load_face]", "url_local: "
								+ gifFilePathByUrl);
					}

					if (rd == null) {
						Log.i("download", gifUrl);
						rd = HttpFile.getNetFile(gifUrl, null);
						// Stores the download at the URL-derived path so later loads read it from
						// disk.
						FileUtils.asyncBytesToDisk(gifFilePathByUrl, rd);
						KLog.i("[load_face]", "url_remote: " + gifUrl);
					}
				} while (false);

				GifDecoder gifDecoder = new GifDecoder();
				int state = gifDecoder.read(rd);
				// Only a read result of -1 caches the decoder; any other result deletes the disk
				// copy so the next load downloads again.
				if (state == -1) {
					cache.put(cacheKey, new SoftReference<GifDecoder>(
							gifDecoder));
				} else {
					FileUtils.deleteFile(gifFilePathByUrl);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs on success and failure alike, so a failed key can be requested again.
			gifUrls.remove(cacheKey);
			return cacheKey;
		}

		protected void onPostExecute(String result) {
			// Views are told only when a decoder was cached; after a failure they keep their wait
			// tag.
			if (cache.containsKey(result)) {
				loadFinished(result);
			}
		}
	}

	/**
	 * Keys the cache and in-flight list by the bare URL instead of the localKey_url form.
	 */
	@Deprecated
	private class DownloadTask extends AsyncTask<String, Integer, String> {

		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			try {
				final String localPath = FileUtils.getGifFilePathByUrl(url);
				byte[] rd = FileUtils.getBytesFromSD(localPath);

				if (rd == null) {
					Log.i("download", url);
					rd = HttpFile.getNetFile(url, null);
					FileUtils.asyncBytesToDisk(localPath, rd);
				}

				GifDecoder gifDecoder = new GifDecoder();
				int state = gifDecoder.read(rd);
				if (state == -1) {
					cache.put(url, new SoftReference<GifDecoder>(gifDecoder));
				} else {
					FileUtils.deleteFile(localPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			gifUrls.remove(url);
			return url;
		}

		protected void onPostExecute(String result) {
			if (cache.containsKey(result)) {
				loadFinished(result);
			}
		}
	}

	private void loadFinished(String url) {
		for (WeakReference<GifView> reference : gifViews) {
			final GifView gifView = reference.get();
			if (gifView != null) {
				String cacheKey = gifView.getExtendTag();
				// Views that have since asked for another key or already have a decoder hold a
				// different tag and are skipped.
				if (cacheKey.equals(url)) {
					if (cache.containsKey(url)) {
						gifView.setGifDecoder(cache.get(url).get());
					}
					gifView.setExtendTag("");
				}
			}
		}
	}
}
