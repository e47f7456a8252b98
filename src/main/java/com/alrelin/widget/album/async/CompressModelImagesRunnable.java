/*
 * Writes downscaled, orientation-corrected copies of chosen images into the compress folder on a
 * worker thread, then tells the calling activity it is done. For each path, run names an output
 * file, and mathCompressModelSize decodes only when that file is missing. Every output file that
 * exists is recorded through AlbumPhotoUtils. Decoding samples the image down by an integer
 * factor, then scales and rotates it to an exact size using the EXIF orientation.
 */
package com.alrelin.widget.album.async;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;

import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.AlbumPhotosWJBaActivity;
import com.alrelin.widget.album.AlbumPreviewImageActivity;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 压缩图片格式的线程类
 */
public class CompressModelImagesRunnable implements Runnable {

	private Activity context;

	private String[] filePaths;

	private int model;

	public CompressModelImagesRunnable(Activity context, String[] filePaths, int model) {
		this.context = context;
		this.filePaths = filePaths;
		this.model = model;
	}

	@Override
	public void run() {

		try {

			// Waits 300 ms before starting; an interrupt here skips straight to the finally block.
			Thread.sleep(300);

			File pictureSaveFile = new File(AlbumCompressUtils.IMAGESCOMPRESSMODELPATH);
			if (!pictureSaveFile.exists()) {
				pictureSaveFile.mkdirs();
			}

			System.out.println("压缩图片时经过这里了吗？------------");

			for (int i = 0; i < filePaths.length; i++) {
				String filePath = filePaths[i];
				File file = new File(filePath);
				if (file.exists()) {
					// For an existing file the name hashes the path together with its
					// last-modified time, so an edited image gets a new name. The model number is
					// appended so each model has its own copy.
					mathCompressModelSize(new File(AlbumCompressUtils.IMAGESCOMPRESSMODELPATH,
							MD5Tools.MD5((filePath + file.lastModified())) + model), filePath,
							AlbumCompressUtils.getCompressImageWidth(),
							AlbumCompressUtils.getCompressImageHeight());
				} else {
					mathCompressModelSize(new File(AlbumCompressUtils.IMAGESCOMPRESSMODELPATH,
							MD5Tools.MD5(filePath) + model), filePath,
							AlbumCompressUtils.getCompressImageWidth(),
							AlbumCompressUtils.getCompressImageHeight());
				}

			}

		} catch (Exception e) {
		} finally {
			// Runs even after an exception, so the activity is signalled; a context of any other
			// type gets no message.
			Bundle bundle = new Bundle();
			bundle.putBoolean("getCheckedImagesCompressHandler", true);
			if (context instanceof AlbumPhotosWJBaActivity) {
				((AlbumPhotosWJBaActivity) context).sendMsgHandler(bundle);
			} else if (context instanceof AlbumPreviewImageActivity) {
				((AlbumPreviewImageActivity) context).sendMsgHandler(bundle);
			}
		}

	}

	private void mathCompressModelSize(File file, String filePath, int width, int height) {
		// An output file left by an earlier run is reused without decoding again.
		if (!file.isFile()) {
			Bitmap bitmap = getCompressBitmapModel(filePath, width, height);
			if (bitmap != null) {
				writeBitmapToFolder(bitmap, file);
			}
		}
		// 记录图片压缩的文件路径
		if (file.isFile()) {
			AlbumPhotoUtils.addCompressPicturePath(file.getPath());
		}
	}

	private Bitmap getCompressBitmapModel(String filePath, int width, int height) {
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			// 文件的宽和高
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			KLog.i("原图分辨率：" + imageWidth + " ** " + imageHeight);
			int size = getCompressImageModelSize(imageWidth, imageHeight, width, height);
			KLog.i("压缩率 : " + size);

			// The target size is the original divided by the factor, so 4000x3000 with size 3
			// gives 1333x1000.
			int mWidth = imageWidth / size;
			int mHeight = imageHeight / size;
			KLog.i("压缩后图片大小 : " + mWidth + " * " + mHeight);

			options.inSampleSize = size;
			options.inJustDecodeBounds = false;

			Bitmap mBitmap = BitmapFactory.decodeFile(filePath, options);
			// The decoder may round inSampleSize down to a power of two, so the result is scaled
			// again to exactly mWidth by mHeight and rotated.
			return getCompressPictures(mBitmap, getPictureDegree(filePath), mWidth, mHeight);
		} catch (Exception e) {
			KLog.w(e);
		}
		return null;
	}

	private Bitmap getCompressBitmapModel_X(String filePath, int width, int height) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		int inSampleSize = 1;
		// A wider image takes outWidth divided by height, a taller one outHeight divided by width.
		// A square image, or one within bounds, keeps 1.
		if (w > h && w > height) {
			inSampleSize = options.outWidth / height;
		} else if (w < h && h > width) {
			inSampleSize = options.outHeight / width;
		}
		if (inSampleSize <= 0)
			inSampleSize = 1;
		options.inSampleSize = inSampleSize;

		return compressImage(BitmapFactory.decodeFile(filePath, options));
	}

	private Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// Re-encodes as JPEG, lowering quality by 10 per pass, until the whole-kilobyte count is
		// at most 100; the first pass repeats quality 100.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
	}

	private int getPictureDegree(String filePath) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations map to degrees; flipped or transposed orientations
			// and a failed read give 0.
			switch (tag) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
		}
		return degree;
	}

	private Bitmap getCompressPictures(Bitmap bitmap, int degrees, int width, int height) {

		float scaleW = (float) width / (float) bitmap.getWidth();
		float scaleH = (float) height / (float) bitmap.getHeight();

		Matrix matrix = new Matrix();
		// Scale is applied before rotation, so width and height refer to the unrotated image; a 90
		// or 270 degree turn swaps them in the result.
		matrix.postScale(scaleW, scaleH); // 长和宽放大缩小的比例
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
				true);
	}

	private int getCompressImageModelSize(int imageWidth, int imageHeight, int width, int height) {
		try {
			// Portrait images compare heights and all others compare widths. A target at least as
			// large as the image gives 1, and a zero target throws and also gives 1.
			if (imageWidth < imageHeight) {
				if (height >= imageHeight) {
					return 1;
				}
				// The quotient is an int, so getRounded receives a whole number and returns it
				// unchanged; 3000 over 1280 gives 2.
				int size = imageHeight / height;
				return getRounded(size);
			}

			if (width >= imageWidth) {
				return 1;
			}
			int size = imageWidth / width;
			return getRounded(size);
		} catch (Exception e) {
			return 1;
		}
	}

	private void writeBitmapToFolder(Bitmap bitmap, File file) {
		ImageUtils.saveBitmapToDisk(bitmap, file, 200);
	}

	private int getRounded(float num) {
		int integer = (int) num;
		float floatPoint = num - integer;

		// Rounds half up: 2.5 gives 3, 2.4 gives 2.
		if (floatPoint >= 0.5) {
			return integer + 1;
		}
		return integer;
	}

}
