/*
 * Binds the reposted photo grid item for club activity posts without touching the activity line or
 * shieldShareLayout; the listener is set again on every bind and each tapped cell opens the
 * picture viewer at that same index.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.AdapterView;

import com.alrelin.utils.UIHelper;

/**
 * 俱乐部活动短评分享中转发3个图片分享
 **/
public class ItemThreePicsWithActShare extends MultiBaseItem implements AdapterView.OnItemClickListener {

	public ItemThreePicsWithActShare(View itemView) {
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
