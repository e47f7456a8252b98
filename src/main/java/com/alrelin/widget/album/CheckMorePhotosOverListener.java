/*
 * Click handler that first shows the progress dialog of whichever album activity hosts it, then
 * runs CompressModelImagesRunnable on ThreadPool with the checked file paths.
 */
package com.alrelin.widget.album;

import android.app.Activity;
import android.view.View;

import com.alrelin.api.utils.ThreadPool;
import com.alrelin.widget.album.async.CompressModelImagesRunnable;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;

public class CheckMorePhotosOverListener implements View.OnClickListener {
	private Activity context;
	
	public CheckMorePhotosOverListener(Activity context){
		this.context  = context;
	}
	
	@Override
	public void onClick(View view) {
		// Other Activity types get no dialog, but the compression job still starts.
		if(context instanceof AlbumPhotosWJBaActivity) {
			((AlbumPhotosWJBaActivity)context).initializeProgressDialog();
		}
		else if(context instanceof AlbumPreviewImageActivity) {
			((AlbumPreviewImageActivity)context).initializeProgressDialog();
		}
		ThreadPool.execute(new CompressModelImagesRunnable(context, AlbumPhotoUtils.getCheckFilePathArray(), 1));
	}
}
