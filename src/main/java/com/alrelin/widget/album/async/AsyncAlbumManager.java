/*
 * Static entry point to one shared AsyncBitmapMemeryDefault. Each public method creates it on
 * demand and forwards its arguments, and closeAsyncAblumMananger shuts it down and drops it, so
 * the next call starts with an empty cache and a new pool.
 */
package com.alrelin.widget.album.async;

import android.widget.ImageView;

public class AsyncAlbumManager {


	private static AsyncBitmapMemeryDefault mAsyncDefault;

	
	private static AsyncBitmapMemeryDefault getAnsycInstance(){
		if(mAsyncDefault == null) {
			mAsyncDefault = new AsyncBitmapMemeryDefault();
		}
		return mAsyncDefault;
	}
	
	/**
	 * 获取图片列表线程
	 */
	public static void getAlbumPhotosLoaderExecutor(ImageView img, String filePath) {
		// Fills mAsyncDefault, which the next line reads directly instead of using the return
		// value.
		getAnsycInstance();
		mAsyncDefault.getAlbumPhotoPictureDefault(img, filePath);
	}
	
	public static void recycleBitmapCaches(String filePath) {
		getAnsycInstance();
		mAsyncDefault.recycleBitmapCaches(filePath);
	}
	
	/**
	 * 获取预览图片列表的压缩显示图片
	 */
	public static void getAlbumPreviewLoaderExecutor(ImageView img, String filePath, int model) {
		getAnsycInstance();
		mAsyncDefault.getAlbumPreviewPictureDefault(img, filePath, model);
	}
	
	/**
	 * 剔除预览图原图的内存占用
	 */
	public static void removeAlbumPreviewMemery(String[] filePaths, int model) {
		getAnsycInstance();
		mAsyncDefault.removeMaxBitmapCache(filePaths, model);
	}
	
	/**
	 * 关闭AsyncBitmapMemeryDefault类，清理缓存内的Bitmap数据
	 */
	public static void closeAsyncAblumMananger() {
		// Exceptions from shutting down are ignored, and the field is cleared only when close
		// returns normally.
		try {
			if(mAsyncDefault != null) {
				mAsyncDefault.colseAnsycBitmapMemery();
				mAsyncDefault = null;
			}
		} catch (Exception e) {

		}
	}

}
