/*
 * Text-only repost row that uses the base binding unchanged and adds nothing of its own.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

/**
 *
 * 描述：分享文字(只有文字
 */
public class ItemOnlyCharShare extends MultiBaseItem {


	public ItemOnlyCharShare(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);

	}
}
