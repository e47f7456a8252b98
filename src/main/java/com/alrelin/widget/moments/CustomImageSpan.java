package com.alrelin.widget.moments;

import android.content.Context;

/**
 * 点赞栏前的图标：资源图片，与文字垂直居中
 */
public class CustomImageSpan extends VerticalImageSpan {

    public CustomImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
