/*
 * Nine-picture moment row. After the base binding it hides the activity divider, passes
 * bean.likeUsers to the praise widget, fills the photo grid and registers itself as the grid's
 * click listener.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.utils.UIHelper;

/**
 *
 * 描述：多张图片（九张
 */
public class ItemShowNightPics extends MultiBaseItem implements AdapterView.OnItemClickListener {


	public ItemShowNightPics(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindData(int position, Object data) {
		super.onBindData(position, data);
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}
		praiseWidget.setDataByArray(bean.likeUsers);
		bindPhotoGrid(photosGrid, mContentInfo.images);
		photosGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position is used directly as the image index.
		UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position);
	}
}
