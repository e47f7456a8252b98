/*
 * Binds a moment item that shows its images in the shared photo grid, hides the activity line and
 * sets shieldShareLayout after the base binding. Taps on grid cells open the picture viewer, with
 * cell positions remapped when the list holds exactly four images.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.utils.UIHelper;

/**
 * 3个图片分享
 **/
public class ItemThreePics extends MultiBaseItem implements AdapterView.OnItemClickListener {

	public ItemThreePics(View itemView) {
		super(itemView);

	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);
		
		shieldShareLayout = true;
		
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}

		bindPhotoGrid(photosGrid, mContentInfo.images);
		photosGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mContentInfo.images != null && mContentInfo.images.size() == 4) {
			// 四张图时第 2、5 格为空位，其后的格子下标需前移一位
			if (position == 2 || position == 5) {
				return;
			} else if (position < 2) {
				UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position);
			} else if (position > 2 && position < 5) {
				// For example, with four images a tap on cell 4 opens index 3; cells past 5 open
				// nothing.
				UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position-1);
			}
		} else {
			UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, position);
		}
	}
}
