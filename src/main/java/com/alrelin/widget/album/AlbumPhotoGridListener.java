/*
 * Toggles a photo's selection when a grid cell is tapped, keeping the shared checked-path list in
 * AlbumPhotoUtils, the item's option flag and the title button's count in step. The list is read
 * once from getTotalPhotosDetailsList at construction, so the tapped position indexes the same
 * source the adapter draws from.
 */
package com.alrelin.widget.album;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.util.List;

public class AlbumPhotoGridListener implements OnItemClickListener {

	private AlbumPhotosWJBaActivity context;
	private List<EncapsSdcardInfo> list = null;

	public AlbumPhotoGridListener(AlbumPhotosActivity context) {
		super();
	}

	public AlbumPhotoGridListener(AlbumPhotosWJBaActivity context) {
		super();
		this.context = context;
		this.list = this.context.getTotalPhotosDetailsList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any exception, such as a position outside the list, is only printed and the tap has no
		// further effect.
		try {
			EncapsSdcardInfo info = list.get(position);
			// The cap is the maximum minus photos already passed in from the camera: with a
			// maximum of 9 and 3 camera photos, 6 album photos can be checked. A tap on an already
			// checked photo skips this block so it can still be unchecked.
			if (AlbumPhotoUtils.getCheckFilePathListSize() >= (AlbumCompressUtils
					.getMaxPhotoNumber() - AlbumCompressUtils
					.getCameraPhotoNumber())
					&& !AlbumPhotoUtils.isAtCheckFilePathList(info
							.getFilePath())) {
				UIHelper.ToastErrorMessage(context, "最多可选"
						+ AlbumCompressUtils.getMaxPhotoNumber() + "张图片");
				return;
			}
			if (AlbumPhotoUtils.isAtCheckFilePathList(info.getFilePath())) {
				info.setOptions(false);
				AlbumPhotoUtils.removeFilePathData(info.getFilePath());
			} else {
				info.setOptions(true);
				AlbumPhotoUtils.addCheckFilePathData(info.getFilePath());
			}
			list.set(position, info);

			int checkedSum = AlbumPhotoUtils.getCheckFilePathListSize();
			// The count is appended only when non-zero, giving the done text followed by "(2)" for
			// two checked photos.
			context.updateTitleRightBtnText(context.getResources().getString(
					R.string.done)
					+ (checkedSum == 0 ? "" : "(" + checkedSum + ")"));

			// Redrawing makes the adapter reread the checked-path list and update the overlay.
			context.setNotifyGridAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
