package com.alrelin.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 截屏监听: 相册里新出现的截图的路径
 */
public class RxScreenshotDetector {

	/**
	 * An image counts as a new screenshot when it was added within this many seconds.
	 */
	private static final long MAX_AGE_SECONDS = 10;

	private static final String[] PROJECTION = {
			MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};

	/**
	 * Emits the path of each screenshot taken while subscribed, once per image. Unsubscribing
	 * stops the watch. Reading the images needs the storage permission; without it the
	 * observable fails.
	 */
	public static Observable<String> startScreenListener(final Activity activity) {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				final ContentResolver resolver = activity.getContentResolver();
				final ContentObserver observer = new ContentObserver(null) {
					private String lastPath;

					@Override
					public void onChange(boolean selfChange, Uri uri) {
						try {
							String path = latestScreenshot(resolver);
							if (path != null && !path.equals(lastPath) && !subscriber.isUnsubscribed()) {
								lastPath = path;
								subscriber.onNext(path);
							}
						} catch (RuntimeException e) {
							subscriber.onError(e);
						}
					}
				};
				resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
				subscriber.add(Subscriptions.create(new Action0() {
					@Override
					public void call() {
						resolver.unregisterContentObserver(observer);
					}
				}));
			}
		});
	}

	/**
	 * The newest image, if its path names a screenshot and it is fresh; otherwise null.
	 */
	private static String latestScreenshot(ContentResolver resolver) {
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return null;
		}
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			String path = cursor.getString(0);
			long added = cursor.getLong(1);
			long now = System.currentTimeMillis() / 1000;
			if (path != null && path.toLowerCase(Locale.US).contains("screenshot") && now - added <= MAX_AGE_SECONDS) {
				return path;
			}
			return null;
		} finally {
			cursor.close();
		}
	}
}
