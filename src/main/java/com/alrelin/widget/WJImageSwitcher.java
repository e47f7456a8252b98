/*
 * An image switcher that cycles through a list of cover URLs. updateBanner stores the list. Each
 * next() call loads the following URL with Universal Image Loader into the hidden child and flips
 * to it. Its children must be ImageViews set up before next() runs, or the cast fails.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewCountInfo;

import java.util.List;

public class WJImageSwitcher extends ImageSwitcher {

    /**
     * One options object per instance: the default banner is shown for an empty or failed URI,
     * images are cached in memory and on disk, and RGB_565 is used.
     */
    private final DisplayImageOptions options = getOptions();
    private int index = 0;
    private List<String> covers;


    public WJImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBanner(ActNewCountInfo info){
        if(info == null){
            return;
        }

        // The list is replaced but index is kept, and the wrap check in next() handles a shorter
        // new list. A null info leaves the old list in place.
        covers = info.covers;
    }

    public void next() {

        if (covers == null || covers.size() == 0) {
            return;
        }

        // With 3 covers, index goes 0, 1, 2 and then wraps from 3 back to 0.
        if (index >= covers.size()) {
            index = 0;
        }

        ImageView imageView = (ImageView) getNextView();

        ImageLoader.getInstance().displayImage(covers.get(index++), imageView, options);

        // The load is asynchronous, so the switch can happen before the image arrives.
        showNext();
    }

    private DisplayImageOptions getOptions() {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_banner_default)
                .showImageOnFail(R.drawable.bg_banner_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        return options;
    }
}
