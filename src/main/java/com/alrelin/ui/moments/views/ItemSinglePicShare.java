/*
 * Single-image repost row. It sets padding from whichever text applies and loads the first image
 * with NetImageView.loaderImage, with no aspect-ratio sizing; tapping the picture opens the viewer
 * at index 0.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

/**
 *
 * 描述：分享图片
 */
public class ItemSinglePicShare extends MultiBaseItem {


	private NetImageView singlePic;

	public ItemSinglePicShare(View itemView) {
		super(itemView);
		singlePic = (NetImageView) itemView.findViewById(R.id.moment_share_pic1);
		singlePic.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
        // isOriginal 0 takes the repost text and other values the moment's own text; the result
        // only drives the padding.
        String text = mContentInfo.isOriginal == 0 ? mContentInfo.repostText : mContentInfo.text;
		adjustContentPadding(singlePic, StringUtils.isEmpty(text));
		if (mContentInfo.images != null && mContentInfo.images.size() > 0) {
			String url = mContentInfo.images.get(0);
			singlePic.loaderImage(url);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.moment_share_pic1) {
			UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, 0);
		}
	}
}
