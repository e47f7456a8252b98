/*
 * Draws a watermark template: a full-size background image loaded from the watermark's URL,
 * overlaid with text and image widgets described by its contents. updateWaterMark stores the
 * watermark and record info, starts the image load, then calls onUpdateWaterMark. That method
 * hides every existing widget and shows one per content entry, reusing widgets from two pools by a
 * running index and creating new ones only when a pool is too short. Each layout pass hands the
 * frame size and bounds to every pooled widget so the widgets can position themselves.
 */
package com.alrelin.ui.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.data.watermark.WaterMarkDetail;
import com.alrelin.ui.watermark.widget.IMarkWidget;
import com.alrelin.ui.watermark.widget.ImageMarkWidget;
import com.alrelin.ui.watermark.widget.TextMarkWidget;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkDrawLayer extends FrameLayout {

    protected final NetImageView imageView;
    private WaterMark waterMark;
    private RecordInfo sportInfo;

    /**
     * These pools are kept across updates; widgets are hidden rather than removed, so list
     * position serves as the reuse index.
     */
    public List<IMarkWidget> textWidgets = new ArrayList<>();
    public List<IMarkWidget> imageWidgets = new ArrayList<>();

    public WaterMarkDrawLayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageView = new NetImageView(context);
        // Added first so that widgets added later stack above the background image.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateWaterMark(WaterMark waterMark, RecordInfo sportInfo) {
        this.waterMark = waterMark;
        this.sportInfo = sportInfo;

        KLog.d(waterMark);
        KLog.d(sportInfo);

        if (waterMark == null) {
            imageView.setImageBitmap(null);
        } else {
            // In edit mode (layout preview) the image is not loaded.
            if (!isInEditMode()) {
                /// default setting
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                // Caches the image on disk and decodes it at 32 bits per pixel.
                builder.cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888);

                DisplayImageOptions options = builder.build();

                ImageLoader.getInstance().displayImage(waterMark.url, imageView, options);
            }
        }

        // Runs even for a null watermark, so all widgets get hidden.
        onUpdateWaterMark();
    }

    protected void onUpdateWaterMark() {
        final WaterMark waterMark = this.waterMark;

        /// reset visible
        for (IMarkWidget widget : textWidgets) {
            widget.getView().setVisibility(GONE);
        }

        for (IMarkWidget widget : imageWidgets) {
            widget.getView().setVisibility(GONE);
        }

        // Widgets are hidden before this check, so a null watermark leaves no widget visible.
        if (waterMark == null) return;

        if ((waterMark.contents != null) && (waterMark.contents.size() != 0)) {

            int textIndex = 0;
            int imageIndex = 0;

            // Text and image entries are counted separately, e.g. contents text, image, text map
            // to text widgets 0 and 1 and image widget 0. Entries of any other type are ignored.
            for (WaterMarkDetail content : waterMark.contents) {
                // type 1 is text, type 2 is image
                if (content.type == 1) {
                    addWidget(content, textIndex, textWidgets);
                    textIndex++;

                } else if (content.type == 2) {
                    addWidget(content, imageIndex, imageWidgets);
                    imageIndex++;
                }
            }

            // Forces onLayout so newly shown or created widgets get placed.
            requestLayout();
        }
    }

    private void addWidget(WaterMarkDetail content, int index, List<IMarkWidget> widgets) {
        // Null, incompatible or negative-index content leaves the widget at that slot hidden.
        if ((content == null) || !content.compatible() || (index < 0)) {
            return;
        }
        IMarkWidget widget;
        // When the pool is too short, a widget of the content's type is created and appended (type
        // 1 gives text, anything else an image). addView without params then uses the WRAP_CONTENT
        // default below.
        if (index >= widgets.size()) {
            if (content.type == 1) {
                widget = new TextMarkWidget(getContext());
            } else {
                widget = new ImageMarkWidget(getContext());
            }
            addView(widget.getView());

            widgets.add(widget);

        } else {
            widget = widgets.get(index);
        }

        widget.getView().setVisibility(VISIBLE);
        // The widget gets both the content and the stored record info.
        widget.setMarkInfo(content, sportInfo);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The frame lays out its children first, then each widget adjusts itself using the frame's
        // measured size and this view's bounds; hidden widgets are included.
        super.onLayout(changed, left, top, right, bottom);

        int frameWidth = getMeasuredWidth();
        int frameHeight = getMeasuredHeight();

        for (IMarkWidget widget : textWidgets) {
            widget.updateLayout(frameWidth, frameHeight, left, right, top, bottom);
        }

        for (IMarkWidget widget : imageWidgets) {
            widget.updateLayout(frameWidth, frameHeight, left, right, top, bottom);
        }

    }


    public WaterMark getWaterMark() {
        return waterMark;
    }

    public RecordInfo getSportInfo() {
        return sportInfo;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Overrides FrameLayout's MATCH_PARENT default so widgets added without params wrap their
        // content.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

}
