package com.alrelin.widget.album;

import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;

/**
 * This is the outside to provide interfaces for functional module so that when third-party
 * modules dependent on it , allowing only to perform the functions of a specific interface
 *
 */
public class AlbumPhotosApi {
	/*
	 * Function methodology
	 */

	/**
	 * Get album
	 */
	public static Class<?> getAlbumPhotosClass() {
		// The WJBa activity is the one returned, not AlbumPhotosActivity.
		return AlbumPhotosWJBaActivity.class;
	}

	/**
	 * Set options up to send the maximum number of pictures
	 * 
	 * @param num
	 */
	public static void setMaxChoosePhotos(int num) {
		// The grid allows this number minus the photos passed in from the camera.
		AlbumCompressUtils.setMaxPhotoNumber(num);
	}

	/**
	 * Set the pixel value of the selected image compression
	 * 
	 * @param width, height
	 */
	public static void setCompressImagePixels_1(int width, int height) {
		AlbumCompressUtils.setCompressImageWidth(width);
		AlbumCompressUtils.setCompressImageHeight(height);
	}

	/**
	 * Get compress the path to the selected image
	 */
	public static String[] getCheckedMoreImagesPaths() {
		// These are the compressed image paths.
		return AlbumPhotoUtils.getCompressPictureArray();
	}

	/**
	 * Delete the path to the selected image
	 */
	public static void deleteCheckedMoreImagesFolder() {
		// Deletes every file in the compression folder, so paths returned earlier no longer
		// resolve.
		AlbumCompressUtils.deleteFolderTotalFile(
				AlbumCompressUtils.IMAGESCOMPRESSMODELPATH);
	}

	/**
	 * Reset the selected image details
	 */
	public static void resetCheckedMoreDetailsData() {
		// Clears the checked selection, as the back key does.
		AlbumPhotoUtils.resetAlbumPhotoUtils();
	}

}
