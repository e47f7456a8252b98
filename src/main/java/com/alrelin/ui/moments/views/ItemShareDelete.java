/*
 * Row for a repost whose original was deleted. After the base binding it hides the share text view
 * and shows only the poster's own text.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.utils.StringUtils;
import com.alrelin.widget.popup.dialog.PopupMomentNoInterest;

/**
 *
 * 描述：转发时原创被删除
 */
public class ItemShareDelete extends MultiBaseItem {



	private PopupMomentNoInterest popupMomentMore;


	public ItemShareDelete(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		if (shareText != null) {
			shareText.setVisibility(View.GONE);
		}

		String text = getContentText();
		mContent.setText(text);
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
	}

	@Override
	protected String getContentText() {
		// isOriginal 1 selects shareText and any other value selects repostText; neither is
		// replaced when null.
		return mContentInfo.isOriginal == 1 ? mContentInfo.shareText : mContentInfo.repostText;
	}
}
