/*
 * Contract for a splash-screen ad screen: its ad views, countdown text, skip button, container
 * layout and a finish callback.
 */
package com.alrelin.utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.widget.NetImageView;

/**
 * 闪屏广告的性需要实现的接口
 */
public interface IScreenAds
{
    View getAdView();

    NetImageView getIvAd();

    TextView getTvTimer();

    View getBtnSkip();

    RelativeLayout getRlBdAds();

    void onFinished();
}
