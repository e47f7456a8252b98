/*
 * Binds an original moment whose shared content is an activity. The base binding runs first, then
 * the share text is shown and the activity's cover, start time and title fill the card, or
 * placeholders when no activity is attached. Taps on the share card reach onClick, which opens the
 * activity detail page after the base click handling.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 *
 * 描述：分享内容是活动的item
 */
public class ItemActivity extends MultiBaseItem {

	private ActBaseInfoInfo mActivity;
	public ItemActivity(View itemView) {
		super(itemView);
		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		// Set before the base binding runs, so the base class sees it for this item.
		shieldShareLayout = true;
		super.onBindData(position, bean);
		String text = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
		mContent.setText(text);
		mActivity = mContentInfo.activity;
		if (mActivity != null) {
			actAvatar.load160X160Image(mActivity.cover, 0);
			actTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(mActivity.beginTime));
			actTitle.setEmojiText(mActivity.title);
		}else {
			// Reset every view so a reused row does not keep the previous activity's data.
			actAvatar.setImageResource(R.drawable.default_image);
			actTime.setText("");
			actTitle.setEmojiText("");
		}
	}

	@Override
	protected String getContentText() {
		return mContentInfo.shareText != null ? mContentInfo.shareText : "";
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == shareContentLayout) {
			ActBaseInfoInfo acInfo = mContentInfo.activity;
			if (acInfo != null){
				UIHelper.startActViewDetail(mContext, acInfo.activityID, acInfo.detailUrl);
			}
		}
	}
}
