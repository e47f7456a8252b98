/*
 * Load-more footer view that switches between a tip text and a spinning progress image as the
 * pull-to-refresh widget calls the ILoadingLayout state methods. The pull and release states hide
 * and stop the spinner and show their texts, refreshingImpl shows the spinner and starts
 * rotateAnim with the loading text, and resetImpl stops it again. The theme, colour and scroll
 * methods do nothing here, and getScroll returns 0.
 */
package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.klog.KLog;

public class FooterLayout extends LinearLayout implements ILoadingLayout {
    private TextView tipsTextview;
    private ImageView progressBar;
    /**
     * These field initializers run after the LinearLayout super constructor, so getResources
     * already works when the texts are read.
     */
    private String PULL_To_REFRESH_TEXT = getResources().getString(R.string.loadmore);
    private String RELEASE_To_REFRESH_TEXT = getResources().getString(R.string.loadover);
    private String REFRESHING_TEXT = getResources().getString(R.string.load);

    /**
     * Loaded once in the constructor; refreshingImpl starts it on progressBar and the other state
     * methods clear it.
     */
    private Animation rotateAnim;

    public FooterLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pulllistview_foot, this);

        tipsTextview = (TextView) findViewById(R.id.footer_tipsTextView);
        progressBar = (ImageView) findViewById(R.id.footer_progressBar);

        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.common_loading);
    }

    public void setFooterTextViewVisibility(int visibility){
        tipsTextview.setVisibility(visibility);
    }

    public void setFooterText(CharSequence text){
        tipsTextview.setText(text);
    }

    @Override
    public void setDayTheme(boolean isDayTheme) {

    }

    @Override
    public void setHeaderTextColor(int color) {

    }

    @Override
    public void setHeaderBackgroundColor(int color) {

    }

    @Override
    public int getContentHeight() {
        // This is the laid-out height, so it is 0 until the footer has gone through layout.
        return getHeight();
    }

    @Override
    public void setScroll(int scrollY) {

    }

    @Override
    public int getScroll() {
        return 0;
    }

    @Override
    public void pullToRefreshImpl() {
        KLog.i("pullToRefreshImpl");
        progressBar.setVisibility(View.GONE);
        progressBar.clearAnimation();
        tipsTextview.setVisibility(View.VISIBLE);
        tipsTextview.setText(PULL_To_REFRESH_TEXT);
    }

    @Override
    public void refreshingImpl() {
        KLog.i("refreshingImpl");
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimation(rotateAnim);
        // The tip text's visibility is not changed here, so it stays as the last state or
        // setFooterTextViewVisibility left it.
        tipsTextview.setText(REFRESHING_TEXT);
    }

    @Override
    public void releaseToRefreshImpl() {
        KLog.i("releaseToRefreshImpl");
        progressBar.setVisibility(View.GONE);
        progressBar.clearAnimation();
        tipsTextview.setVisibility(View.VISIBLE);
        tipsTextview.setText(RELEASE_To_REFRESH_TEXT);
    }

    @Override
    public void resetImpl() {
        KLog.i("resetImpl");
        progressBar.setVisibility(View.GONE);
        progressBar.clearAnimation();
        // Sets the text by resource id rather than through a cached string, and leaves the tip
        // text's visibility unchanged.
        tipsTextview.setText(R.string.pullRefersh);
    }

}
