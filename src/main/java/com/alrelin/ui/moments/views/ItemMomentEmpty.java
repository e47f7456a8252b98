/*
 * Empty-state row of the moments list: it looks up the empty layout once, and its bind skips the
 * base binding entirely.
 */
package com.alrelin.ui.moments.views;

import android.view.View;
import android.widget.RelativeLayout;

import com.alrelin.R;

public class ItemMomentEmpty extends MultiBaseItem {


	private RelativeLayout emptyLayout;
	public ItemMomentEmpty(View itemView) {
		super(itemView);
		emptyLayout = (RelativeLayout) itemView.findViewById(R.id.moment_empty);
	}

	@Override
	public void onBindData(int position, Object bean) {

	}



}
