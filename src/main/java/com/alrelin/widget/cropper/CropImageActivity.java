/*
 * Lets the user crop an image file and saves the crop, scaled to outputX by outputY, to the
 * caller's outputPath. The intent supplies the aspect ratio (x and y, default 1:1), fromPath,
 * outputPath, an optional output size and whether the ratio is fixed. Pressing Done passes the
 * cropped bitmap to ProcessBitmapTask. The task disables the title button, deletes any old file,
 * then scales and saves the crop. It finishes with RESULT_OK and the path, or with RESULT_CANCELED
 * if anything threw.
 */
package com.alrelin.widget.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.dialog.WJProgressDialog;

import java.io.File;

/**
 * 裁剪图片
 *
 */

public class CropImageActivity extends WJBaseActivity {
	private CropImageView cropImageView;

	private String fromPath;
	private String outputPath;

	private WJProgressDialog progressDialog;

	private int x, y;
	/**
	 * Defaults from AlbumCompressUtils, replaced in onCreate by the outputX and outputY extras
	 * when present.
	 */
	private int outputX = AlbumCompressUtils.getCompressImageWidth();
	private int outputY = AlbumCompressUtils.getCompressImageHeight();
	private boolean fixedAspectRatio = true;

	/**
	 * Byte thresholds for getCompressFormatNum: 102,400 and 307,200.
	 */
	private final int MIN_COMPRESS_LENGTH = 100*1024; // 100K
	private final int MAX_COMPRESS_LENGTH = 300*1024; // 300K

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cropimage);

		x = getIntent().getIntExtra("x", 1);
		y = getIntent().getIntExtra("y", 1);
		progressDialog = new WJProgressDialog(this);
		setTitleView(R.string.title_image_cut);
		// The listener reads cropImageView only when clicked, so assigning the view later in
		// onCreate is enough.
		setTitleRightBtn(R.string.done,0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Bitmap cropped = cropImageView.getCroppedImage();
				// When no crop is available the click does nothing and no task starts.
				if(cropped == null)
					return;

				KLog.i(" ----------------------------------------- ");
				KLog.i("Crop Image Bitmap Size : " + getBitmapSize(cropped));
				KLog.i(" ----------------------------------------- ");

				ThreadPool.executeAsyncTask(new ProcessBitmapTask(), cropped);
			}
		});

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);

		Intent intent = getIntent();
		fromPath = intent.getStringExtra("fromPath");
		outputPath = intent.getStringExtra("outputPath");
		outputX = intent.getIntExtra("outputX", outputX);
		outputY = intent.getIntExtra("outputY", outputY);
		fixedAspectRatio = intent.getBooleanExtra("fixedAspectRatio", true);

		cropImageView.setAspectRatio(x, y);
		cropImageView.setFixedAspectRatio(fixedAspectRatio);
		cropImageView.setImageFile(fromPath);
	}

	/**
	 * Maps the bitmap's in-memory byte size to a quality: above 307,200 gives 50, above 102,400 up
	 * to 307,200 gives 80, and anything smaller gives 100. A 200x200 bitmap at 4 bytes per pixel
	 * is 160,000 bytes, so it gets 80. If sizing throws, the default 85 is returned.
	 */
	private int getCompressFormatNum(Bitmap bitmap){
		int result = 85;
		try{
			int size = getBitmapSize(bitmap);
			if(size > MAX_COMPRESS_LENGTH)
				result = 50;
			else if(size <=MAX_COMPRESS_LENGTH && size>MIN_COMPRESS_LENGTH)
				result = 80;
			else
				result = 100;
		}catch(Exception e){
			// ignore exception
		}
		return result;
	}

	/**
	 * Byte size of the pixel buffer; getByteCount exists only from API 12, so older versions
	 * multiply row bytes by height.
	 */
	private int getBitmapSize(Bitmap bitmap){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount(); // API level 12
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	private class ProcessBitmapTask extends AsyncTask<Bitmap, Integer, String> {

		@Override
		protected String doInBackground(Bitmap... params) {
			try {
				// A null outputPath makes this constructor throw, which the catch turns into a
				// null result and RESULT_CANCELED.
				File f = new File(outputPath);
				if (f.exists()) {
					f.delete();
				}
				// The cropped bitmap is scaled to the requested outputX by outputY before saving,
				// and the file was deleted above, so only this crop is written.
				Bitmap resultBitmap = ImageUtils.ScaleBitmap(params[0], outputX, outputY);
				ImageUtils.saveBitmapToDisk(resultBitmap, f, 200);
				return outputPath;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Null when scaling or saving failed; the caller then gets no outputPath.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.cancel();
			// The button is re-enabled in both outcomes before the activity finishes.
			setTitleBarBtnEnabled(true);
			if (result == null) {
				setResult(RESULT_CANCELED);
				finish();
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("outputPath", outputPath);

			File file = new File(outputPath);
			if(file.exists()){
				KLog.i(" ----------------------------------------- ");
				KLog.i("Crop Image File Size : " + file.length());
				KLog.i(" ----------------------------------------- ");
			}

			setResult(RESULT_OK, intent);
			finish();
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			setTitleBarBtnEnabled(false);
		}

	}
}
