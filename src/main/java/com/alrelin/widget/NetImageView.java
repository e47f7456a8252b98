/*
 * Extends ImageView with URL-based loading through ImageLoaderCache or ImageLoader. Most load
 * methods build a variant URL of the form "<url>_<W>x<H>.jpeg" and record it in imageUrl. They
 * return early when that URL matches the one already recorded, which avoids reloading the same
 * image. clearImage and setImageResource reset imageUrl so a later request for the same URL loads
 * again; loaderImage and loadLocalImage neither check nor update it.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.UIHelper;

import java.util.Locale;

public class NetImageView extends ImageView {
    /**
     * Last URL requested through a deduplicating loader; an empty string means none, so the first
     * request always passes the equality check.
     */
    private String imageUrl = "";
    private float roundPx = 0;
    private String extendTag = "";
    private int defaultRes = 0;
    public NetImageView(Context ctx) {
        super(ctx);
    }
    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public String getExtendTag() {
        return extendTag;
    }
    public void setExtendTag(final String extendTag) {
        this.extendTag = extendTag;
    }
    public void setRoundPx(final float roundPx) {
        this.roundPx = roundPx;
    }

    /**
     * Resetting imageUrl together with the drawable lets the next load of the previous URL go
     * through instead of being skipped.
     */
    public void clearImage() {
        this.imageUrl = "";
        setImageDrawable(null);
    }

    public void setDefaultRes(int res) {
        defaultRes = res;
        this.setImageResource(res);
    }

    /**
     * Showing a local resource replaces any remote image, so the recorded URL is cleared to keep
     * the duplicate check in step with what is displayed.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.imageUrl = "";

    }

    /**
     * Does not consult or update imageUrl, so repeated calls always reach the cache.
     */
    public void loaderImage(String url) {
        ImageLoaderCache.getInstance().loaderImage(this, url);
    }
    /**
     * Records the URL before loading, so a second call with the same album URL is ignored until
     * imageUrl is reset.
     */
    public void loaderImageFromAblum(String url) {

        if (url!=null&&url.equals(imageUrl))return;
        imageUrl = url;
        ImageLoaderCache.getInstance().loadAlbumPhoto(this,url);
    }

    public void loaderImage(String url, int defaultRes) {
        ImageLoaderCache.getInstance().loaderImage(this, url, defaultRes);
    }

    public void load80X80Image(String url, int defaultRes) {
        // For url "a/b" this yields "a/b_80x80.jpeg"; the suffixed string, not the raw url, is
        // both compared and stored.
        String imageFinalUrl = String.format("%s_80x80.jpeg", url);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        loaderImage(imageUrl, defaultRes);
    }

    /**
     * Reads the file fully into memory and decodes it; returns false when decoding yields null.
     * The scaled copy is displayed and the decoded original is then recycled.
     */
    public boolean loadLocalImage(String filePath ,int reqWidth,int reqHeight) {
        byte[] datas = FileUtils.getBytesFromSD(filePath);
        Bitmap  bitmap = ImageUtils.decodeByteArray(datas);
        if (bitmap == null) return false;
        setImageBitmap(ImageUtils.ScaleBitmap(bitmap,reqWidth,reqHeight));
        bitmap.recycle();
        return true;
    }

    public void load160X160Image(String url, int defaultRes) {
        // Requests the _200x200 variant, so "a/b" becomes "a/b_200x200.jpeg".
        String imageFinalUrl = String.format("%s_200x200.jpeg", url);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        loaderImage(imageUrl, defaultRes);
    }

    public void load640X360Image(String url, int defaultRes) {
        // The width comes from the current screen width, e.g. 1080 gives "a/b_1080x360.jpeg"; it
        // is joined into the format string instead of being passed as an argument.
        String imageFinalUrl = String.format("%s_"+ UIHelper.getScreenPixWidth(getContext())+"x360.jpeg", url);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        loaderImage(imageUrl, defaultRes);
    }

    public void load129X167Image(String url, int defaultRes) {
        String imageFinalUrl = String.format("%s_258x334.jpeg", url);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        loaderImage(imageUrl, defaultRes);
    }

    public void loadCustomImage(String url, int width, int height, int defaultRes) {
        // Locale.US keeps %d as ASCII digits, so the URL does not change with the device locale.
        String imageFinalUrl = String.format(Locale.US, "%s_%dx%d.jpeg", url, width, height);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        loaderImage(imageUrl, defaultRes);
        
    }

    public void load160X160ImageRound(String url) {
        load160X160Image(url, 10);

    }


    /**
     * Compares the raw url with no size suffix, so it deduplicates independently of the sized
     * variants.
     */
    public void loadImage(String url) {
        if (imageUrl != null && imageUrl.equals(url)) return;
        imageUrl = url;
        loaderImage(imageUrl);
    }

    /**
     * Same URL and deduplication as the overload above, but it displays directly through
     * ImageLoader with the caller's options instead of going through the cache wrapper.
     */
    public void loadCustomImage(String url, int width, int height,DisplayImageOptions opts) {
        String imageFinalUrl = String.format(Locale.US,"%s_%dx%d.jpeg", url,width,height);
        if (imageFinalUrl!=null&&imageFinalUrl.equals(imageUrl))return;
        imageUrl = imageFinalUrl;
        setExtendTag(imageUrl);
        ImageLoader.getInstance().displayImage(imageFinalUrl,this,opts);

    }

}
