/*
 * Wraps Universal Image Loader behind a lazily created singleton. initImageLoader configures the
 * global loader with a LIFO queue, a downloader that reads bare file paths and a 500 MB LRU disk
 * cache. Every load method calls ensureConfig first, so configuration also happens on demand with
 * the application context. Each load then normalizes the URL and picks DisplayImageOptions by
 * whether it is empty, local or remote and by corner radius. All option sets post through one
 * Handler created with the instance.
 */
package com.alrelin.api.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.image.library.Md5NameGenerator;
import com.alrelin.widget.image.library.OldRoundedBitmapDisplayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderCache {

	private static ImageLoaderCache mLoaderCache;
	private ImageLoader mLoader;
	private DisplayImageOptions commonOptions;
	private Handler imageHandler;
	private DisplayImageOptions photoSelectOptions;
	private DisplayImageOptions localImageOptions;
	
	/**
	 * new Handler() binds to the calling thread's Looper, so the first getInstance must run on a
	 * thread that has one; otherwise the constructor throws.
	 */
	public ImageLoaderCache(){
		mLoader = ImageLoader.getInstance();
		commonOptions = getNetOptions(0);
		localImageOptions = getLocalDisplayOptions(0);
		imageHandler = new Handler();
	}

	public static ImageLoaderCache getInstance(){
		if (mLoaderCache == null){
			mLoaderCache = new ImageLoaderCache();
		}

		return mLoaderCache;
	}

	public void initImageLoader(Context context) {
		FileUtils.mkdir(FileUtils.getImageCachePath());
		// ImageLoader全局配置
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				context);
		// With LIFO the newest request is served first, so the view that asked last is not stuck
		// behind older queued loads.
		builder.threadPriority(3)
				// default = 3
				.denyCacheImageMultipleSizesInMemory()
				.defaultDisplayImageOptions(getDefaultImageOptions())
				.imageDecoder(new WJImageDecoder(false)).imageDownloader(new WJImageDownloader(WJApplication.getAppContext()))
				.tasksProcessingOrder(QueueProcessingType.LIFO);
		
		DiskCache diskCache = null;
		try {
			// 500 * 1024 * 1024 = 524,288,000 bytes; file names come from Md5NameGenerator.
			diskCache = new LruDiskCache(new File(FileUtils.getImageCachePath()), new Md5NameGenerator(), 500 * 1024 * 1024);
		} catch (IOException e) {
			e.printStackTrace();
			
			// Debug builds fail loudly. Release builds fall back to LimitedAgeDiskCache, which
			// drops files older than 24 * 60 * 60 = 86,400 seconds (one day) and has no size cap.
			if (WJApplication.DEBUG) {
				throw new IllegalArgumentException("diskCache initialize error");
			} else {
				diskCache = new LimitedAgeDiskCache(new File(FileUtils.getImageCachePath()), 24 * 60 *60);
			}
		}
		
		builder.diskCache(diskCache);
		
		// 部分机型添加media文件会被添加到相册里 添加.nomedia文件防止。
		ImageLoader.getInstance().init(builder.build());	
		File nomediaFile = new File(FileUtils.getTempPath(), ".nomedia");
		// Created once under the temp path; a failure is only printed and does not stop
		// initialization.
		if (!nomediaFile.exists()) {
			try {
				nomediaFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// resetViewBeforeLoading(true)：在加载之前是否重置ImageView
		// .cacheInMemory(true)：是否加载到内存中，适用于默认显示的图片
		DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).cacheInMemory(true);
	}

	private void ensureConfig(){
		// ImageLoader is process-wide, so whichever runs first, an explicit init or a load call,
		// sets the configuration.
		if (ImageLoader.getInstance().isInited()){
			return;
		}
		
		initImageLoader(WJApplication.getAppContext());
	}

	public void loaderImage(ImageView view, String url){
		ensureConfig();

		// Null becomes an empty string so startsWith is safe. An empty URL then gets
		// commonOptions, whose empty-URI image is default_avatar.
		if (url == null){
			url = "";
		}
		
		if (url.startsWith("/")) {
			url = ImageDownloader.Scheme.FILE.wrap(url);
		}
		
		mLoader.displayImage(url, view, selectDisplayOptions(url, 0));
	}

	public void loaderImage(ImageView view, String url, int cornerRadius){
		ensureConfig();

		if (url == null){
			url = "";
		}
		
		if (url.startsWith("/")) {
			url = ImageDownloader.Scheme.FILE.wrap(url);
		}
		
		mLoader.displayImage(url, view, selectDisplayOptions(url, cornerRadius));
	}
	
	public void loadAlbumPhoto(ImageView view, String url){
		ensureConfig();

		if (url == null){
			url = "";
		}
		
		// There is no file-scheme wrapping here. A bare path reaches the library as an unknown
		// scheme and is read by WJImageDownloader.getStreamFromOtherSource.
		mLoader.displayImage(url, view, getPhotoSelectOptions());
	}

	/**
	 * Options are chosen in this order: an empty URL gets shared commonOptions; a local URL with
	 * radius 0 gets shared localImageOptions; any other local radius gets fresh local options;
	 * everything else gets fresh network options. A negative radius builds new options but adds no
	 * rounding, because both builders check for a value above 0.
	 */
	private DisplayImageOptions selectDisplayOptions(String url, int cornerRadius){
		if (StringUtils.isEmpty(url)) {
			return commonOptions;
		}
		
		if (StringUtils.isLocalUrl(url)) {
			if (cornerRadius == 0) {
				return localImageOptions;
			} else {
				return getLocalDisplayOptions(cornerRadius);
			}
		} else {
			return getNetOptions(cornerRadius);
		}
	}
	
	/**
	 * Network images are cached in memory and on disk. A radius above 0 adds the library's
	 * RoundedBitmapDisplayer, so 8 gives 8-pixel corners.
	 */
	private DisplayImageOptions getNetOptions(int cornerRadius){
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.default_avatar) // 设置图片Uri为空或是错误的时候显示的图片
        .showImageOnLoading(R.drawable.image_loading_rect) // 设置图片加载期间显示的图片
        .showImageOnFail(R.drawable.default_error_image) // 设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
        .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
        .handler(imageHandler)
        .bitmapConfig(Bitmap.Config.RGB_565);
		
		if (cornerRadius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
		}
		
        return builder.build();
	}
	
	public DisplayImageOptions getPhotoSelectOptions(){
		// Built once on first use and then reused. Unlike the other sets, it skips disk caching
		// and resets the view before loading, so a recycled view does not keep its previous photo.
		if (photoSelectOptions == null) {
			photoSelectOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image) // 设置图片加载期间显示的图片
                .showImageOnFail(R.drawable.default_error_image) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(false) // 设置下载的图片是否缓存在SD卡中
                .resetViewBeforeLoading(true)// 在加载之前是否重置ImageView
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .handler(imageHandler)
                .build();
		}
		
		return photoSelectOptions;
	}
	
	/**
	 * Serves as the configuration default for displayImage calls without options. cacheInMemory is
	 * not set, so the library default (off) applies. Each call builds a new instance.
	 */
	public DisplayImageOptions getDefaultImageOptions(){
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        //是否加载到文件中
		builder.cacheOnDisk(true)
        .showImageOnLoading(R.drawable.image_loading_rect) // 设置图片加载期间显示的图片
        .showImageOnFail(R.drawable.default_error_image) // 设置图片加载/解码过程中错误时候显示的图片
        .handler(imageHandler)
        .considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565);
		
        return builder.build();
	}
	
	/**
	 * Local files skip the disk cache because they are already on disk. Rounding uses
	 * OldRoundedBitmapDisplayer instead of the network path's displayer.
	 */
	private DisplayImageOptions getLocalDisplayOptions(int cornerRadius) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		
		builder.cacheOnDisk(false) // 设置下载的图片是否缓存在SD卡中
        .showImageOnLoading(R.drawable.image_loading_rect) // 设置图片加载期间显示的图片
        .showImageOnFail(R.drawable.default_error_image) // 设置图片加载/解码过程中错误时候显示的图片
        .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
        .handler(imageHandler)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565);
		
		if (cornerRadius > 0) {
			builder.displayer(new OldRoundedBitmapDisplayer(cornerRadius));
		}
		
        return builder.build();
	}
	
	/**
	 * Adds no behaviour; initImageLoader passes false, which turns decoder logging off.
	 */
	static class WJImageDecoder extends BaseImageDecoder {

		public WJImageDecoder(boolean loggingEnabled) {
			super(loggingEnabled);
		}
		
	}
	
	static class WJImageDownloader extends BaseImageDownloader {

		public WJImageDownloader(Context context) {
			super(context);
		}
		
		@Override
		protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
			// 以"/"开头的本地文件路径直接读取
			if (StringUtils.notEmpty(imageUri) && imageUri.startsWith("/")) {
				// Paths starting with / are opened directly, and the file's length, cast to int,
				// becomes the stream's declared content length.
				return new ContentLengthInputStream(new BufferedInputStream(new FileInputStream(imageUri), BUFFER_SIZE), (int) new File(imageUri).length());
			}
			
			return super.getStreamFromOtherSource(imageUri, extra);
		}
	}
}
