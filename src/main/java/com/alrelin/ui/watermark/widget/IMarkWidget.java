/*
 * A contract for watermark overlay pieces: each one takes a detail and record info, reports its
 * kind, places itself, and exposes its view.
 */
package com.alrelin.ui.watermark.widget;

import android.view.View;

import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMarkDetail;

public interface IMarkWidget {
    void setMarkInfo(WaterMarkDetail info, RecordInfo recordInfo);

    boolean isTextWidget();

    boolean isImageWidget();

    void updateLayout(int l, int t, int mPaddingLeft, int mPaddingTop,
                      int mPaddingRight, int mPaddingBottom);

    View getView();

}
