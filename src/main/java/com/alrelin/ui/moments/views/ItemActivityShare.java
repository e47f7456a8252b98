/*
 * Binds a reposted moment whose content is an activity, using the repost text instead of the share
 * text. Otherwise it fills the activity card the same way, with placeholders when no activity is
 * attached. The arrow is hidden on every bind, and a tap on the share card opens the activity
 * detail after the base click handling.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupMomentNoInterest;

public class ItemActivityShare extends MultiBaseItem {

	private ImageView arrow;
	private View arrowReplace;
	private ActBaseInfoInfo mActivity;
	private PopupMomentNoInterest mPopupMomentNoInterest;
	private ViewGroup actLayout;

	public ItemActivityShare(View itemView) {
		super(itemView);
		arrow = (ImageView) itemView.findViewById(R.id.moment_activity_arrow);
		arrowReplace = itemView.findViewById(R.id.moment_activity_arrow_click);
		actLayout = (ViewGroup) itemView.findViewById(R.id.act_layout);
		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		// Must be assigned before super.onBindData so the base binding sees it.
		shieldShareLayout = true;
		super.onBindData(position, bean);
		// Hidden after the base binding, so the arrow stays gone whatever that binding did.
		arrow.setVisibility(View.GONE);
		String text = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
		mContent.setText(text);
		mActivity = mContentInfo.activity;
		if (mActivity != null) {
			actAvatar.load160X160Image(mActivity.cover, 0);
			actTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(mActivity.beginTime));
			actTitle.setEmojiText(mActivity.title);
		}else {
			actAvatar.setImageResource(R.drawable.default_image);
			actTime.setText("");
			actTitle.setEmojiText("");
		}
	}

	@Override
	protected String getContentText() {
		// A null repost text becomes an empty string, so the padding check and setText never
		// receive null.
		return mContentInfo.repostText != null ? mContentInfo.repostText : "";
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
