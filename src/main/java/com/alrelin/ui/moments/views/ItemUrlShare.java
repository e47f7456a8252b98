/*
 * Binds a shared-link moment: the post text, plus a card with the link's cover, title and summary;
 * tapping the card opens the shared URL in a web browser. Which text is shown depends on
 * isOriginal through getContentText.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupMomentNoInterest;

/**
 * 分享网址相关
 **/
public class ItemUrlShare extends MultiBaseItem {
	private ImageView arrow;

	private PopupMomentNoInterest mPopupMomentNoInterest;

	private View arrowReplace;

	private ViewGroup actLayout;

	public ItemUrlShare(View itemView) {
		super(itemView);

		arrow = (ImageView) itemView.findViewById(R.id.moment_activity_arrow);
		arrowReplace = itemView.findViewById(R.id.moment_activity_arrow_click);

		actLayout = (ViewGroup) itemView.findViewById(R.id.act_layout);

		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int viewType, Object itemInfo) {
		// Set before super.onBindData, so it already holds true while the base binding runs.
		shieldShareLayout = true;
		
		super.onBindData(viewType, itemInfo);

		arrow.setVisibility(View.GONE);

		String content = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(content));

		mContent.setText(content);

		if (StringUtils.notEmpty(mContentInfo.shareCover)) {
			// Each card field falls back to a default image or empty text, so a rebound view keeps
			// nothing from a previous item.
			actAvatar.load160X160Image(mContentInfo.shareCover, 0);
		} else {
			actAvatar.setImageResource(R.drawable.default_image);
		}

		if (StringUtils.notEmpty(mContentInfo.shareContent)) {
			actTime.setText(mContentInfo.shareContent);
		} else {
			actTime.setText("");
		}

		if (StringUtils.notEmpty(mContentInfo.shareTitle)) {
			actTitle.setEmojiText(mContentInfo.shareTitle);
		} else {
			actTitle.setEmojiText("");
		}
	}

	@Override
	protected String getContentText() {
		// Only isOriginal equal to 1 selects text; any other value, such as 0, selects repostText.
		if (mContentInfo.isOriginal == 1) {
			return mContentInfo.text;
		} else {
			return mContentInfo.repostText;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == shareContentLayout) {
			if (StringUtils.notEmpty(mContentInfo.shareUrl)) {
				UIHelper.startWebBrowser(mContext, mContentInfo.shareUrl);
			}
		}
	}
}
