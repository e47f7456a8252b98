/*
 * Starts image capture, gallery picking, cropping and compression activities, then turns their
 * activity results into a saved image path. A caller shows one of the showPhotoMenu popups or
 * calls fromCamera or fromAlbums directly. It then forwards its onActivityResult arguments to an
 * onPickResult method twice. The pick result launches CropImageActivity or CompressImageActivity
 * under CROP_FROM_CAMERA, and that activity's result returns the output path and optionally shows
 * it in an ImageView. The static savePath and cropPath carry file paths between these calls, so a
 * second flow started before the first returns overwrites them.
 */
package com.alrelin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.permissionx.guolindev.PermissionX;
import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.widget.album.AlbumPhotosApi;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.compressImage.CompressImageActivity;
import com.alrelin.widget.cropper.CropImageActivity;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.io.File;

@Deprecated
public class CameraUtils {

	/**
	 * Request codes that the onPickResult switches match on; 0x100 to 0x102 are 256 to 258 in
	 * decimal.
	 */
	public static final int PICK_FROM_CAMERA = 0x100;
	public static final int PICK_FROM_FILE = 0x101;
	public static final int CROP_FROM_CAMERA = 0x102;

	/**
	 * Temp file the crop or compression step writes to; set when a pick result is handled and read
	 * back by the crop variants when CROP_FROM_CAMERA returns.
	 */
	private static String cropPath = "";
	/**
	 * Temp file the camera app writes the photo to; set by fromCamera and read when
	 * PICK_FROM_CAMERA returns, where an empty value makes that result return an empty string.
	 */
	private static String savePath = "";

	/**
	 * Returns true only if a file existed at the URI's path and was deleted; used only on the
	 * pre-Nougat branch, where the URI is a plain file URI.
	 */
	private static boolean clearOutput(Uri uri) {
		File file = new File(uri.getPath());
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	public static void fromCamera(final AppCompatActivity activity) {

		// When the camera permission is denied and forwarded to settings, a dialog offers to open
		// settings; if it is not granted, the request callback does nothing.
		PermissionX.init(activity)
				.permissions(
						Manifest.permission.CAMERA
				)
				.onForwardToSettings((scope, deniedList) -> {
					scope.showForwardToSettingsDialog(deniedList, "缺少拍照权限，是否前往设置手动设置？", "确定");
				})
				.request((allGranted, grantedList, deniedList) -> {
					if (allGranted) {
						if (FileUtils.CheckSDExist()) {
							Uri output;
							// The path is fixed before launch because the camera app writes the
							// photo there instead of returning data, and the later
							// PICK_FROM_CAMERA result finds it through savePath.
							savePath = FileUtils.getTempFileName();

							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra("return-data", false);

							// The authority string must match a FileProvider declared in the app
							// manifest, or getUriForFile throws.
							if (AndroidUtils.isNougat()) {
								// 如果是7.0的，需要使用FileProvider来获取路径
								output = FileProvider.getUriForFile(activity,
										"com.alrelin.provider",
										new File(savePath));

								// The camera app did not create this content URI, so it needs both
								// grants to write the photo and read it back.
								intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
								intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							} else {
								// Older releases accept a plain file URI; any leftover file at
								// that path is deleted first.
								output = Uri.fromFile(new File(savePath));
								clearOutput(output);
							}
							intent.putExtra(MediaStore.EXTRA_OUTPUT, output);

							intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
							activity.startActivityForResult(intent, PICK_FROM_CAMERA);
						} else {
							UIHelper.ToastErrorMessage(WJApplication.getAppContext(), R.string.msg_not_sdcard_camera);
						}
					}
				});

	}

	/**
	 * Opens the system picker for images; the chosen content URI comes back as the result intent's
	 * data under PICK_FROM_FILE.
	 */
	public static void fromAlbums(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		intent.setType("image/*");
		activity.startActivityForResult(intent, PICK_FROM_FILE);
	}

	/**
	 * maxPhotos is set statically on AlbumPhotosApi before launch, and the already chosen pictures
	 * travel in the extras under "pictureArrays".
	 */
	public static void fromAlbumsPhotos(Activity activity, String[] pictureArrays,
			int maxPhotos) {

		AlbumPhotosApi.setMaxChoosePhotos(maxPhotos);

		Bundle bundle = new Bundle();
		bundle.putStringArray("pictureArrays", pictureArrays);
		Intent intent = new Intent(activity, AlbumPhotosApi.getAlbumPhotosClass());
		intent.putExtras(bundle);
		// Request code 101 is decimal and differs from PICK_FROM_FILE (0x101, 257), so no
		// onPickResult method handles this result and the caller must.
		activity.startActivityForResult(intent, 101);
	}

	/**
	 * Converts the source URI to a file path and passes both paths, the output size and the aspect
	 * flag as extras; the destination must be a file URI because only its path is sent.
	 */
	public static void cropImage(Activity activity, Uri from, Uri to,
			int outputX, int outputY, boolean fixedAspectRatio) {
		String fromPath = FileUtils.uriToPath(activity, from);
		String outputPath = to.getPath();

		Intent intent = new Intent();
		/* 调用剪切功能 */
		intent.setClass(activity, CropImageActivity.class);
		intent.putExtra("fromPath", fromPath);
		intent.putExtra("outputPath", outputPath);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("fixedAspectRatio", fixedAspectRatio);
		activity.startActivityForResult(intent, CROP_FROM_CAMERA);
	}

	public static void cropImage(Activity activity, Uri from, Uri to,
			int outputX, int outputY, Point aspectSize, boolean fixedAspectRatio) {
		String fromPath = FileUtils.uriToPath(activity, from);
		String outputPath = to.getPath();

		Intent intent = new Intent();
		/* 调用剪切功能 */
		intent.setClass(activity, CropImageActivity.class);
		// With a null point the "x" and "y" extras are simply absent.
		if (null != aspectSize) {
			intent.putExtra("x", aspectSize.x);
			intent.putExtra("y", aspectSize.y);
		}
		intent.putExtra("fromPath", fromPath);
		intent.putExtra("outputPath", outputPath);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("fixedAspectRatio", fixedAspectRatio);
		activity.startActivityForResult(intent, CROP_FROM_CAMERA);
	}

	/**
	 * Sends the same extras as cropImage to CompressImageActivity, under CROP_FROM_CAMERA so the
	 * compressed result reaches the same switch case.
	 */
	public static void noneCropImage(Activity activity, Uri from, Uri to,
			int outputX, int outputY, boolean fixedAspectRatio) {
		String fromPath = FileUtils.uriToPath(activity, from);
		String outputPath = to.getPath();

		Intent intent = new Intent();
		intent.setClass(activity, CompressImageActivity.class);
		intent.putExtra("fromPath", fromPath);
		intent.putExtra("outputPath", outputPath);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("fixedAspectRatio", fixedAspectRatio);
		activity.startActivityForResult(intent, CROP_FROM_CAMERA);
	}

	/**
	 * Handles both callbacks of the crop flow at a fixed 1080 by 1080 output. A pick result starts
	 * the crop and returns an empty string; only the later crop result returns a path. Any result
	 * code other than RESULT_OK returns an empty string and leaves cropPath and the view
	 * untouched.
	 */
	public static String onPickResultToCrop(int resultCode, int requestCode, Intent result,
			Activity activity, ImageView imageView, boolean fixedAspectRatio) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case PICK_FROM_CAMERA: {
					if (StringUtils.isEmpty(savePath)) {
						return "";
					}
					// A fresh temp file per crop; cropPath holds it until the crop result arrives.
					cropPath = FileUtils.getTempFileName();
					Uri output = Uri.fromFile(new File(cropPath));
					cropImage(activity, Uri.fromFile(new File(savePath)), output,
							1080, 1080, fixedAspectRatio);
					break;
				}

				case PICK_FROM_FILE: {
					// A cancelled or empty gallery pick leaves everything unchanged.
					if (null != result && result.getData() != null) {
						cropPath = FileUtils.getTempFileName();
						Uri output = Uri.fromFile(new File(cropPath));
						cropImage(activity, result.getData(), output,
								1080, 1080, fixedAspectRatio);
					}
					break;
				}

				case CROP_FROM_CAMERA: {
					// Success is judged only by the file at cropPath existing; the result intent
					// is not read.
					if (FileUtils.isExist(cropPath)) {
						if (null != imageView) {
							imageView.setImageBitmap(ImageUtils.decodeByteArray(FileUtils
									.getBytesFromSD(cropPath)));
						}

						return cropPath;
					}
					if (null != imageView) {
						// Resource id 0 clears the image when no cropped file exists.
						imageView.setImageResource(0);
					}
					break;
				}
			}
		}

		return "";
	}

	/**
	 * Same two-step flow as onPickResultToCrop, but the picked image goes to
	 * CompressImageActivity, sized by AlbumCompressUtils' compress width and height.
	 */
	public static String onPickResultToNoneCrop(int resultCode, int requestCode, Intent result,
			Activity activity, ImageView imageView, boolean fixedAspectRatio) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case PICK_FROM_CAMERA: {
					if (StringUtils.isEmpty(savePath)) {
						return "";
					}
					cropPath = FileUtils.getTempFileName();
					Uri output = Uri.fromFile(new File(cropPath));
					noneCropImage(activity, Uri.fromFile(new File(savePath)), output,
							AlbumCompressUtils.getCompressImageWidth(),
							AlbumCompressUtils.getCompressImageHeight(), fixedAspectRatio);


					break;
				}

				case PICK_FROM_FILE: {
					if (null != result && result.getData() != null) {
						cropPath = FileUtils.getTempFileName();
						Uri output = Uri.fromFile(new File(cropPath));
						noneCropImage(activity, result.getData(), output,
								AlbumCompressUtils.getCompressImageWidth(),
								AlbumCompressUtils.getCompressImageHeight(), fixedAspectRatio);
					}
					break;
				}

				case CROP_FROM_CAMERA: {
					// Unlike the crop variants, the path comes from the result's "outputPath"
					// extra rather than cropPath; a null intent leaves it empty.
					String path = "";
					if (null != result) {
						path = result.getStringExtra("outputPath");
					}
					if (FileUtils.isExist(path)) {
						if (null != imageView) {
							imageView.setImageBitmap(ImageUtils.decodeByteArray(FileUtils
									.getBytesFromSD(path)));
						}

						return path;
					}
					if (null != imageView) {
						imageView.setImageResource(0);
					}
					break;
				}
			}
		}

		return "";
	}

	public static void showPhotoMenu(final AppCompatActivity activity, final int anchor) {
		showPhotoMenu(activity, anchor, 0);
	}

	/**
	 * A titleId of 0 selects the default title. Item 0 launches the camera, and any other item
	 * opens the system picker.
	 */
	public static void showPhotoMenu(final AppCompatActivity activity, final int anchor,
			final int titleId) {
		final PopupListDialogWidget popupWidget = new PopupListDialogWidget(activity);
		popupWidget.setTitle(0 == titleId ? R.string.selete_photos : titleId);
		popupWidget.setAdapter(new String[] {
				activity.getResources().getString(R.string.now_filming),
				activity.getResources().getString(R.string.selete_from_album_pictures)
		});
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {

				if (obj.getWhat() == 0) {
					CameraUtils.fromCamera(activity);
				} else {
					CameraUtils.fromAlbums(activity);
				}
			}
		});
		popupWidget.showPopupWindow(anchor);
	}

	/**
	 * Offers the multi-photo album instead of the system picker. The activity must be an
	 * AppCompatActivity, since the camera item casts it and a plain Activity would throw
	 * ClassCastException on that click.
	 */
	public static void showPhotoMenu(final Activity activity, final int anchor,
			final String[] pictureArrays, final int maxPhotos) {
		final PopupListDialogWidget popupWidget = new PopupListDialogWidget(activity);
		popupWidget.setTitle(R.string.upload_photos);
		popupWidget.setAdapter(new String[] {
				activity.getResources().getString(R.string.now_filming),
				activity.getResources().getString(R.string.selete_album_pictures)
		});
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {

				if (obj.getWhat() == 0) {
					CameraUtils.fromCamera((AppCompatActivity) activity);
				} else {
					CameraUtils.fromAlbumsPhotos(activity, pictureArrays, maxPhotos);
				}
			}
		});
		popupWidget.showPopupWindow(anchor);
	}

	/**
	 * Splits the 1080 budget between width and height in proportion to the point's x and y; a null
	 * point keeps 1080 by 1080.
	 */
	public static String onPickResultToCrop(int resultCode, int requestCode, Intent result,
			Activity activity, ImageView imageView, Point aspectPoint, boolean fixedAspectRatio) {
		if (resultCode == Activity.RESULT_OK) {
			int width = 1080;
			int height = 1080;

			if (null != aspectPoint) {
				// Example: a point of 4,3 gives width 4*1080/7 = 617 and height 3*1080/7 = 462
				// after integer division; a point whose coordinates sum to zero throws
				// ArithmeticException.
				width = aspectPoint.x * width / (aspectPoint.x + aspectPoint.y);
				height = aspectPoint.y * height / (aspectPoint.x + aspectPoint.y);
			}

			switch (requestCode) {
				case PICK_FROM_CAMERA: {
					if (StringUtils.isEmpty(savePath)) {
						return "";
					}
					cropPath = FileUtils.getTempFileName();
					Uri output = Uri.fromFile(new File(cropPath));
					// The point is also passed on to CropImageActivity as the "x" and "y" extras.
					cropImage(activity, Uri.fromFile(new File(savePath)), output,
							width, height, aspectPoint, fixedAspectRatio);
					break;
				}

				case PICK_FROM_FILE: {
					if (null != result && result.getData() != null) {
						cropPath = FileUtils.getTempFileName();
						Uri output = Uri.fromFile(new File(cropPath));
						cropImage(activity, result.getData(), output,
								width, height, aspectPoint, fixedAspectRatio);
					}
					break;
				}

				case CROP_FROM_CAMERA: {
					if (FileUtils.isExist(cropPath)) {
						if (null != imageView) {
							imageView.setImageBitmap(ImageUtils.decodeByteArray(FileUtils
									.getBytesFromSD(cropPath)));
						}

						return cropPath;
					}
					if (null != imageView) {
						imageView.setImageResource(0);
					}
					break;
				}
			}
		}

		return "";
	}
}
