/*
 * A grid cell that previews one watermark. It inflates an icon and a lock overlay, then loads the
 * thumbnail, or failing that the full image, into the icon. Locked entries get a lock icon and a
 * pale tint instead of the normal selection foreground.
 */
package com.alrelin.ui.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.utils.StringUtils;

public class WaterMarkItemView extends FrameLayout {


    private ImageView iconView;
    private ImageView lockView;
    private WaterMark waterMark;

    public WaterMarkItemView(Context context) {
        super(context);

        inflate(getContext(), R.layout.view_item_water_mark, this);

        iconView = (ImageView) findViewById(R.id.icon);
        lockView = (ImageView) findViewById(R.id.lock);
    }

    public void setWaterMark(WaterMark waterMark) {
        this.waterMark = waterMark;

        // A null watermark is stored but leaves the view as it was.
        if (waterMark == null) return;

        // Only a lock value of 1 counts as locked.
        lockView(waterMark.lock == 1);

        String imagePath;
        // Prefers the thumbnail URL and falls back to the full image URL.
        if (StringUtils.notEmpty(waterMark.thumbnails)) {
            imagePath = waterMark.thumbnails;
        } else {
            imagePath = waterMark.url;
        }

        // With neither URL, a centred white "none" label is added to the cell instead of loading
        // an image.
        if (StringUtils.isEmpty(imagePath)) {
            TextView textView = new TextView(getContext());
            textView.setText(R.string.msg_none);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(15);

            addView(textView);
        } else {


            /// default setting
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888);

            DisplayImageOptions options = builder.build();

            ImageLoader.getInstance().displayImage(imagePath, iconView, options);
        }

    }

    public void lockView(boolean lock) {
        // The lock icon image is set only when the lock is shown.
        lockView.setVisibility(lock ? VISIBLE : GONE);

        if (lock) {
            lockView.setImageResource(R.drawable.ic_water_mark_lock);
        }

        // Locked cells get a translucent white tint as their foreground; unlocked ones get the
        // item selector drawable.
        setForeground(lock ? new ColorDrawable(Color.parseColor("#33FFFFFF")): getResources().getDrawable(R.drawable.selector_item_water_mark));
    }


    public WaterMark getWaterMark() {
        return waterMark;
    }

}
