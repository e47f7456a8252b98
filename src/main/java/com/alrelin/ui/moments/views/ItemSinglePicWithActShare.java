/*
 * Binds a reposted moment item to the first of its content images, loaded through NetImageView,
 * and sets content padding from whether the repost text is empty. Tapping the image opens the
 * picture viewer on the whole image list starting at index 0.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

/**
 * 俱乐部活动短评分享中转发单个图片分享
 **/
public class ItemSinglePicWithActShare extends MultiBaseItem {
	private NetImageView singlePic;

	public ItemSinglePicWithActShare(View itemView) {
		super(itemView);

		singlePic = (NetImageView) itemView.findViewById(R.id.moment_share_pic1);

		singlePic.setOnClickListener(this);
	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		super.onBindData(viewType, itemInfo);

		// With no images the view keeps whatever an earlier bind loaded into it.
		if (mContentInfo.images != null && mContentInfo.images.size() > 0) {
			String pic = mContentInfo.images.get(0);
			singlePic.loaderImage(pic);
		}

		String repostContent = mContentInfo.repostText;
		adjustContentPadding(singlePic, StringUtils.isEmpty(repostContent));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
			case R.id.moment_share_pic1:
				UIHelper.startPictureViewerActivity(mContext, mContentInfo.images, 0);
				break;
			default:
				break;
		}
	}
}
