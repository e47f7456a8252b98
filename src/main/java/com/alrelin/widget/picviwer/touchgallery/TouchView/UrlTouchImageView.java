/*
 * Shows one image, from an http(s) address or a local file path, in a full-size TouchImageView
 * with a centred percentage label laid over it. setUrl records the requested address and hands the
 * load to the shared ImageLoader, with this view as both completion and progress listener. The
 * loader's callbacks then drive the display: start shows the label, progress updates its
 * percentage, completion swaps in the bitmap and hides the label, and failure shows a fixed error
 * image. The recorded address is shared between request and callbacks, to skip repeat requests and
 * ignore stale results.
 */
package com.alrelin.widget.picviwer.touchgallery.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.Locale;

public class UrlTouchImageView extends RelativeLayout implements ImageLoadingListener, ImageLoadingProgressListener {
    protected Context mContext;
    protected TouchImageView mImageView;
    protected TextView mTv;
    private static final String PROGRESS_DEGREE = "%d%%";
    private String imageUrl;

    public UrlTouchImageView(Context ctx) {
        super(ctx);
        mContext = ctx;

        init();
    }

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    protected void init() {
        mImageView = new TouchImageView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        mImageView.setLayoutParams(params);

        addView(mImageView);

        // Added after the image view, so the label is drawn above it; it starts hidden until a
        // load begins.
        mTv = new TextView(getContext());
        int padding = UIHelper.dipToPx(getContext(), 10);
        mTv.setPadding(padding, padding, padding, padding);
        mTv.setTextSize(30);
        mTv.setTextColor(Color.WHITE);

        mTv.setBackgroundResource(R.drawable.tips_popup_win_bg);
        mTv.setVisibility(GONE);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTv, params);
    }

    public void setUrl(String url) {

        setUrl(url, null);
    }

    public void setUrl(String url, String dir) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Repeating the current address starts no new load, so the same value set twice loads
        // once.
        if (url.equals(imageUrl)) {
            return;
        }
        imageUrl = url;
        ImageLoader.getInstance().loadImage

                (url.startsWith

                        ("http") ?
                        url :
                        "file://" + url, null,

                        url.startsWith

                                ("http") ?
                                ImageLoaderCache.getInstance().getDefaultImageOptions() : ImageLoaderCache.getInstance().getPhotoSelectOptions(), this, this);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        mTv.setVisibility(VISIBLE);
        mTv.setText(" 0 %");
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // No address check here, so a failure for any request replaces the image with the error
        // drawable.
        mTv.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_error_image));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A finished load for an address that is no longer the requested one is ignored.
        if (imageUrl == null || !imageUri.equals(imageUrl.startsWith("http") ? imageUrl : "file://" + imageUrl)) {
            return;
        }
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageBitmap(loadedImage);
        mTv.setVisibility(GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Integer percentage from the two counts, e.g. 512 of 2048 gives 0.25 × 100 = 25, shown as
        // 25%. A total of 0 yields Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        mTv.setText(String.format(Locale.getDefault(), PROGRESS_DEGREE, (int) (current * 1.0 / total * 100.0)));
    }

}
