/*
 * Shows a blurred version of an image fetched by URL or local path through Universal Image Loader.
 * Each blurred result is kept as a WEBP file in the temp directory, named by the MD5 of its path
 * plus ".wj". Both load methods try that file first. On a miss they record imageUrl and start an
 * asynchronous load with this view as listener. onLoadingComplete posts the blur to the handler,
 * and message 1 then displays and writes the bitmap only if its url still equals imageUrl, so a
 * late result from an older request is dropped.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.StringUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BlurNetimageView extends ImageView implements ImageLoadingListener{
	
	private String imageUrl;
	
	/**
	 * Latest blurred bitmap, written by the posted runnable and read by handleMessage on the same
	 * handler thread.
	 */
	private Bitmap bitmap;
	
	/**
	 * The no-arg Handler binds to the looper of the thread that constructs the view, so both the
	 * blur and the display run there.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Drops the message when a newer load has replaced imageUrl since the blur
				// started.
				if(bitmap != null && msg.obj != null && msg.obj.equals(imageUrl)){
					setImageBitmap(bitmap);
					// cache the blurred bitmap on disk, keyed by the image url
					String path = FileUtils.getTempPath() + MD5Tools.MD5(imageUrl) + ".wj";
					FileOutputStream fos = null;
					try {
						// If the file cannot be opened, caching is skipped silently; the bitmap
						// has already been shown.
						fos = new FileOutputStream(path);
					} catch (FileNotFoundException e) {
						
					}
					if (fos != null) {
						// Quality 100 is passed for the WEBP encoding of the cache file.
						bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				break;

			default:
				break;
			}
		}
	};
	
	public BlurNetimageView(Context context) {
		super(context);
	}
	public BlurNetimageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void load360x180Image(String imagePath){
		if(StringUtils.isEmpty(imagePath))
			return ;
		
		if (FileUtils.isExist(FileUtils.getTempPath() + MD5Tools.MD5(imagePath) + ".wj")) {
			Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getTempPath() + MD5Tools.MD5(imagePath) + ".wj");
			if(bitmap != null){
				setImageBitmap(bitmap);
				return;
			}
		}

		DisplayImageOptions optionsDouble = null;
		imagePath += "_360x180.jpeg";
		imageUrl = imagePath;
		if (imagePath.startsWith("http")) {
			optionsDouble = ImageLoaderCache.getInstance()
					.getDefaultImageOptions();
		} else {
			imagePath = "file://" + imagePath;
			optionsDouble = ImageLoaderCache.getInstance()
					.getPhotoSelectOptions();
		}
		// No target size or progress listener is given; this view receives the callbacks.
		ImageLoader.getInstance().loadImage(imagePath, null, optionsDouble, this,null);
	}	
	
	/**
	 * Same flow as load360x180Image, but the path is used unchanged for the cache lookup, imageUrl
	 * and the request.
	 */
	public void loadImage(String imagePath){
		if(StringUtils.isEmpty(imagePath))
			return ;
		
		if (FileUtils.isExist(FileUtils.getTempPath() + MD5Tools.MD5(imagePath) + ".wj")) {
			Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getTempPath() + MD5Tools.MD5(imagePath) + ".wj");
			if(bitmap != null){
				setImageBitmap(bitmap);
				return;
			}
		}
		
		imageUrl = imagePath;
		DisplayImageOptions optionsDouble = null;

		if (imagePath.startsWith("http")) {
			optionsDouble = ImageLoaderCache.getInstance()
					.getDefaultImageOptions();
		} else {
			imagePath = "file://" + imagePath;
			optionsDouble = ImageLoaderCache.getInstance()
					.getPhotoSelectOptions();
		}
		ImageLoader.getInstance().loadImage(imagePath, null, optionsDouble, this,null);
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
		
		// Snapshots imageUrl so the runnable and its message carry the url that was current when
		// the load finished.
		final String url = imageUrl;
		if (imageUri == null || url == null || !(imageUri.equals(url) || imageUri.equals("file://" + url)))
			return;
		// The blur runs on the handler's thread. The field is assigned before message 1 is sent,
		// so handleMessage shows and caches this result while its url is still the current one.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				BlurNetimageView.this.bitmap = UtilTool.getBlurBitmap(getContext(), bitmap, 10);
				handler.obtainMessage(1, url).sendToTarget();
			}
		});
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The error drawable is shown whichever request failed.
		setImageResource(R.drawable.default_error_image);
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
