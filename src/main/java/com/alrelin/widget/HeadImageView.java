/*
 * Shows an avatar inside a frame, with a 15dp badge pinned to the bottom-right corner. The avatar
 * fills the frame but keeps a 6dp right and bottom margin, so the badge overlaps that corner. The
 * load methods pass a URL to the inner NetImageView. The "OnTag" variants compare the URL with the
 * tag held by that view, so they skip a reload of the same URL. setAuth and setMedal share one
 * badge view, so whichever runs last decides what the badge shows.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

public class HeadImageView extends RelativeLayout {
	private NetImageView imageView;
	private NetImageView ivauth;
	private Context context;
	/**
	 * Only stored and returned by this class, and -1 until a caller sets it.
	 */
	private int postion = -1;
	private boolean isAuth = false;
	private FrameLayout frameLayout;

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	public HeadImageView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public HeadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		frameLayout = new FrameLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The frame stops 2dp short of the right edge, while the badge is aligned to the layout's
		// own right edge.
		lp.rightMargin = UIHelper.dipToPx(context, 2);
		frameLayout.setLayoutParams(lp);
		addView(frameLayout);

		FrameLayout.LayoutParams Imagelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// The 6dp gap at the right and bottom leaves part of the corner for the 15dp badge, so the
		// badge only partly covers the avatar.
		Imagelp.setMargins(0, 0, UIHelper.dipToPx(context, 6), UIHelper.dipToPx(context, 6));
		imageView = new NetImageView(context);
		imageView.setLayoutParams(Imagelp);
		imageView.setImageResource(R.drawable.default_avatar);
		frameLayout.addView(imageView);
		ivauth = new NetImageView(context);
		ivauth.setImageResource(R.drawable.icon_authenticate);
		LayoutParams lp1 = new LayoutParams(UIHelper.dipToPx(context, 15), UIHelper.dipToPx(context, 15));
		lp1.addRule(ALIGN_PARENT_RIGHT);
		lp1.addRule(ALIGN_PARENT_BOTTOM);
		ivauth.setLayoutParams(lp1);
		// Stays hidden until setAuth(true) or setMedal with a non-empty URL makes it visible.
		ivauth.setVisibility(View.GONE);
		addView(ivauth);
	}

	/**
	 * Resets the view for reuse: default avatar, no click listener and a hidden badge.
	 */
	public void clear() {
		imageView.setDefaultRes(R.drawable.default_avatar);
		setOnClickListener(null);
		setAuth(false);
	}

	public void clearUrl() {
		imageView.clearImage();
	}

	public void setImageResource(int id) {
		imageView.setImageResource(id);
	}

	public void load80X80Image(String url) {
		imageView.setDefaultRes(R.drawable.default_avatar);
		// This overload always uses a corner radius of 10.
		imageView.load80X80Image(url, 10);
	}

	public void load80X80Image(String url, int cornerRadius) {
		imageView.setDefaultRes(R.drawable.default_avatar);
		imageView.load80X80Image(url, cornerRadius);
	}
	public void load80X80ImageOnTag(String url) {
		// url must not be null, since equals is called on it. The default avatar is set only when
		// the view has no URL tag yet, which is its first load.
		if (!url.equals(getUrlTag())) {
			if (StringUtils.isEmpty(getUrlTag())) {
				imageView.setDefaultRes(R.drawable.default_avatar);
			}
			imageView.load80X80Image(url, 10);
		}
	}

	public void load160X160Image(String url) {
		// Unlike the two-argument overload, this does not set the default avatar first.
		imageView.load160X160ImageRound(url);
	}

	public void load160X160Image(String url, int cornerRadius) {
		imageView.setDefaultRes(R.drawable.default_avatar);
		imageView.load160X160Image(url, cornerRadius);
	}

	public void load160X160ImageOnTag(String url) {
		// An empty URL is ignored here, whereas load80X80ImageOnTag would pass it on.
		if (!StringUtils.isEmpty(url) && !url.equals(getUrlTag())) {
			if (StringUtils.isEmpty(getUrlTag())) {
				imageView.setDefaultRes(R.drawable.default_avatar);
			}
			imageView.load160X160ImageRound(url);
		}
	}

	public String getUrlTag() {
		return imageView.getExtendTag();
	}

	public boolean isAuth() {
		return isAuth;
	}

	public void setAuth(boolean isAuth) {
		this.isAuth = isAuth;
		if (isAuth) {
			// The icon is set again because setMedal may have replaced the badge image with a
			// loaded one.
			ivauth.setImageResource(R.drawable.icon_authenticate);
			ivauth.setVisibility(View.VISIBLE);
		} else {
			ivauth.setVisibility(View.GONE);
		}
	}

    public void setMedal(String url) {
        if(StringUtils.notEmpty(url)) {
            // Radius 0 keeps the medal image square.
            ivauth.load80X80Image(url, 0);
            ivauth.setVisibility(View.VISIBLE);
        } else {
            ivauth.setVisibility(View.GONE);
        }
    }
}
