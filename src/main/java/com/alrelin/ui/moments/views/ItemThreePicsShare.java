/*
 * Binds the repost variant of the photo grid item: the grid gets the content images and each
 * tapped cell position is passed unchanged as the start index of the picture viewer, with no
 * four-image remapping.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.utils.UIHelper;

/**
 * 3个图片分享
 **/
public class ItemThreePicsShare extends MultiBaseItem implements AdapterView.OnItemClickListener {

	public ItemThreePicsShare(View itemView) {
		super(itemView);

	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);

		bindPhotoGrid(photosGrid, mContentInfo.images);
		photosGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position);
	}
}
