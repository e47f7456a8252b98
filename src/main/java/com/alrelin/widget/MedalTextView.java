/*
 * A TextView that can show a medal image in front of its text. setText(text, url) sets the text at
 * once and asks Universal Image Loader for the image, using shared options that cache on disk and
 * in memory. When the load completes, the bitmap is placed in front of the current text as an
 * image span. medalUrl holds the latest requested URL, so a load that finishes for an older URL is
 * ignored.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.moments.VerticalImageSpan;

/**
 * 文本前显示勋章图标的TextView
 */

public class MedalTextView extends TextView {

    // 公用
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The URL of the last setText(text, url) call, checked in the load callback.
     */
    private String medalUrl;

    /**
     * The gap in pixels between the medal and the text, taken from the dp_6 dimension.
     */
    private int medalPadding;

    public MedalTextView(Context context) {
        super(context);
        init();
    }

    public MedalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        medalPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);
    }

    public MedalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setText(CharSequence text, String url) {
        setText(text);

        medalUrl = url;

        // No load starts here, but medalUrl has already changed, so an earlier pending load no
        // longer matches and is dropped.
        if(StringUtils.isEmpty(url)) {
            return;
        }

        ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Loads can finish out of order; only the most recent URL is applied.
                if(imageUri.equals(medalUrl)) {
                    onLoadMedal(loadedImage);
                }
            }
        });
    }

    private void onLoadMedal(Bitmap bitmap) {
        // 勋章
        VerticalImageSpan span = new VerticalImageSpan(getContext(), bitmap);
        span.setPaddingRight(medalPadding);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span covers these three placeholder characters, so the image is drawn in their
        // place.
        builder.append("img");
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is read when the load completes, so the medal goes in front of whatever the
        // view shows at that time.
        builder.append(getText());
        setText(builder);
    }
}
