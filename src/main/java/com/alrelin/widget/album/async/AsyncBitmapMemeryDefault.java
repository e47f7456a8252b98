/*
 * Loads album thumbnails and preview bitmaps off the main thread and keeps them in a map of soft
 * references. A cache hit sets the ImageView at once. A miss queues a decode runnable on
 * ExecutorThreadPool, whose callback stores the result and sets the view. Thumbnails are keyed by
 * path and previews by path plus model; closing shuts the pool down and empties the map. Folder
 * contents can also be deleted on a separate thread.
 */
package com.alrelin.widget.album.async;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.alrelin.widget.album.manager.AlbumPhotoUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AsyncBitmapMemeryDefault {

	private String tag = this.getClass().getSimpleName();

	private ExecutorThreadPool mExecutorThreadPool;

	private HashMap<String, SoftReference<Bitmap>> mCache = new HashMap<String, SoftReference<Bitmap>>();

	private int maxCacheNumber = 100;

	public AsyncBitmapMemeryDefault() {
		Log.i(tag, "Ansyc Bitmap Compress Memery mCache Size : " + mCache.size());
	}

	private ExecutorThreadPool getExecutorInstance() {
		if (mExecutorThreadPool == null) {
			mExecutorThreadPool = ExecutorThreadPool.getInstence();
		}
		return mExecutorThreadPool;
	}

	/**
	 * 获取图片列表线程
	 */
	public void getAlbumPhotoPictureDefault(final ImageView img, final String filePath) {
		// While AlbumPhotoUtils.isScrollModelType() is true, nothing is shown or queued, so the
		// view keeps whatever it held.
		if (AlbumPhotoUtils.isScrollModelType())
			return;

		if (mCache.containsKey(filePath)) {
			SoftReference<Bitmap> reference = mCache.get(filePath);
			// The garbage collector may clear a soft reference; a cleared entry falls through and
			// is decoded again.
			if (reference.get() != null) {
				img.setImageBitmap(reference.get());
				return;
			}
		}
		getExecutorInstance().setRunnableToQuery(
				new ExecutorPoolRunnable(filePath, new AsyncAlbumCompressImpl() {
					@Override
					public void imagePoolLoader(String filePath, Bitmap bitmap) {
						mCache.put(filePath, new SoftReference<Bitmap>(bitmap));
						img.setImageBitmap(bitmap);
					}
				}));
	}

	public void recycleBitmapCaches(String filePath) {
		if (mCache.containsKey(filePath)) {
			SoftReference<Bitmap> reference = mCache.get(filePath);
			// An entry whose bitmap was already cleared is left in the map.
			if (reference.get() != null) {
				reference.get().recycle();
				mCache.remove(filePath);
			}
		}
	}

	/**
	 * 获取预览图片列表的压缩显示图片
	 */
	public void getAlbumPreviewPictureDefault(final ImageView img, final String filePath,
			final int model) {

		// The key appends the model number to the path, so "/a.jpg" with model 2 becomes "/a.jpg2"
		// and each model caches its own bitmap apart from the thumbnail.
		if (mCache.containsKey(filePath + model)) {
			SoftReference<Bitmap> reference = mCache.get(filePath + model);
			if (reference.get() != null) {
				img.setImageBitmap(reference.get());
				return;
			}
		}

		getExecutorInstance().setRunnableToQuery(
				new ExecutorOriginalBitmapRunnable(filePath, model, new AsyncAlbumCompressImpl() {
					@Override
					public void imagePoolLoader(String filePath, Bitmap bitmap) {
						mCache.put(filePath + model, new SoftReference<Bitmap>(bitmap));
						img.setImageBitmap(bitmap);
					}
				}));

	}

	/**
	 * 剔除预览图原图的内存占用
	 */
	public void removeMaxBitmapCache(String[] filePaths, int model) {
		for (String filePath : filePaths) {
			if (mCache.containsKey(filePath + model)) {
				// Entries are only dropped here, not recycled as in recycleBitmapCaches.
				mCache.remove(filePath + model);
			}
		}
	}

	/**
	 * 关闭AsyncBitmapMemeryDefault类，清理缓存内的Bitmap数据
	 */
	public void colseAnsycBitmapMemery() {
		getExecutorInstance().colseExecutorThreadPool();
		if (mCache.size() != 0) {
			mCache.clear();
		}
		if (mExecutorThreadPool != null)
			mExecutorThreadPool = null;
	}

	/**
	 * 图片加载完成后的回调接口
	 */
	public interface AsyncAlbumCompressImpl {

		public void imagePoolLoader(String filePath, Bitmap bitmap);

	}

	public void deleteFolderTotalFile(String folderPath) {
		// Null, empty and the literal text "null" are skipped.
		if (folderPath != null && !folderPath.equals("") && !folderPath.equals("null"))
			deleteFolderThread(new File(folderPath));
	}

	private void deleteFolderThread(final File file) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					getDeleteFolderTotal(file);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	private void getDeleteFolderTotal(File file) {
		try {
			if(!file.exists())
				return;
			
			if(file.isDirectory()) {
				// Each child is emptied recursively and then deleted, so the folder passed in
				// still exists but ends up empty.
				for(File files : file.listFiles()) {
					getDeleteFolderTotal(files);
					files.delete();
				}	
			} else {
				file.delete();
			}
		} catch (Exception e) {
			Log.w(tag, e);
		}
	}

}
