/*
 * A list footer inflated from a layout with a rotating progress image and a tip text. It
 * implements the two ILoadingLayout states: refreshingImpl shows the image, spins it and shows the
 * loading text, and releaseToRefreshImpl hides and stops the image and shows the other text. The
 * two setters let callers override the tip text or hide it.
 */
package com.alrelin.widget.pulltorefresh.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.widget.R;

/**
 * A Loading Layout that sits in the footer of the ListView.
 * 
 */
public class FooterLayout extends LinearLayout implements ILoadingLayout {

	/**
	 * Field initialisers run after super(context), so resources are available; each text is
	 * resolved once per instance.
	 */
	private String PULL_To_REFRESH_TEXT = getResources().getString(R.string.ptr_loadmore);
	private String RELEASE_To_REFRESH_TEXT = getResources().getString(R.string.ptr_loadover);
	private String REFRESHING_TEXT = getResources().getString(R.string.ptr_load);

	private TextView tipsTextview;
	private ImageView progressBar;
	private Animation rotateAnim;

	public FooterLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ptr_listview_foot, this);

		tipsTextview = (TextView) findViewById(R.id.ptr_footer_tipsTextView);
		progressBar = (ImageView) findViewById(R.id.ptr_footer_progressBar);
		rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ptr_common_loading);
	}

	/**
	 * 设置文本的显示状态
	 * 
	 * @param visibility
	 */
	public void setFooterTextViewVisibility(int visibility) {
		tipsTextview.setVisibility(visibility);
	}

	/**
	 * 设置文本显示内容
	 * 
	 * @param text
	 */
	public void setFooterText(CharSequence text) {
		tipsTextview.setText(text);
	}

	@Override
	public void refreshingImpl() {
		progressBar.setVisibility(View.VISIBLE);
		// The rotation keeps running until releaseToRefreshImpl clears it.
		progressBar.startAnimation(rotateAnim);
		tipsTextview.setText(REFRESHING_TEXT);
	}

	@Override
	public void releaseToRefreshImpl() {
		progressBar.setVisibility(View.GONE);
		progressBar.clearAnimation();
		// Visibility is forced back on here because setFooterTextViewVisibility may have hidden
		// the text; refreshingImpl does not do this.
		tipsTextview.setVisibility(View.VISIBLE);
		tipsTextview.setText(RELEASE_To_REFRESH_TEXT);
	}
}
