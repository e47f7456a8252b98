/*
 * Four-picture moment row: it binds likes and a photo grid, and maps grid taps back to image
 * indexes for the picture viewer.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.utils.UIHelper;

/**
 *
 * 描述：多张图片(四张
 */
public class ItemShowFourPics extends MultiBaseItem implements AdapterView.OnItemClickListener {


	public ItemShowFourPics(View itemView) {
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
		// The listener is registered again on every bind.
		photosGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 网格位置2和5是占位格，其后的位置需减一对应图片下标
		switch (position) {
			case 2:
			case 5:
				break;
			default:
				// Example: positions 0 and 1 open images 0 and 1, positions 3 and 4 open images 2
				// and 3, and positions above 5 open nothing.
				if (position < 2)
					UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position);
				if (position > 2 && position < 5)
					UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position-1);
		}
	}
}
