/*
 * Decodes a thumbnail on a pool thread, with a sample size taken from the larger side divided by
 * 400. The bitmap is then posted to the callback on the Handler of the thread that built the
 * runnable.
 */
package com.alrelin.widget.album.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.alrelin.utils.klog.KLog;

public class ExecutorPoolRunnable implements Runnable{

	private static final int COMPRESS_SIZE = 400;//压缩尺寸（宽或高）
	
	private Handler handler = new Handler();
	
	private String filePath;

	private AsyncBitmapMemeryDefault.AsyncAlbumCompressImpl impl;
	
	public ExecutorPoolRunnable(String filePath, AsyncBitmapMemeryDefault.AsyncAlbumCompressImpl impl) {
		this.filePath = filePath;
		this.impl = impl;
	}

	@Override
	public void run() {
		try {
			final Bitmap bitmap = getCompressPicture();
			handler.post(new Runnable() {
				@Override
				public void run() {
					impl.imagePoolLoader(filePath, bitmap);
				}
			});
		} catch (Exception e) {
			KLog.w(e);
		}
	}

	/**
	 * 得到压缩图片
	 */
	private Bitmap getCompressPicture() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		float widthScale = (float) options.outWidth / COMPRESS_SIZE;
		float heightScale = (float) options.outHeight / COMPRESS_SIZE;
		// The larger ratio wins: 1600x1200 gives 4 and 3, so inSampleSize is 4 and the result is
		// about 400x300.
		float compressScale = widthScale > heightScale ? widthScale : heightScale;
		options.outWidth = (int) (options.outWidth / compressScale);
		options.outHeight = (int) (options.outHeight / compressScale);
		options.inJustDecodeBounds = false;
		// Images under 400 on both sides give a factor below 1, which the cast turns into 0, and
		// the decoder treats values under 1 as 1.
		options.inSampleSize = (int) compressScale;
		return BitmapFactory.decodeFile(filePath, options);
	}
	
}
