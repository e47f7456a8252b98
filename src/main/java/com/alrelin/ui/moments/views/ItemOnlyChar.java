/*
 * Text-only moment row: it relies on the base binding, then hides the activity divider when the
 * layout has one.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

/**
 *
 * 描述：没有任何分享内容或者分享的内容被删除
 */
public class ItemOnlyChar extends MultiBaseItem {


	public ItemOnlyChar(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}
	}
}
