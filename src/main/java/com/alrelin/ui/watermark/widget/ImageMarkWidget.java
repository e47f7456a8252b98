/*
 * An image watermark piece. It sizes itself from the detail's width and height, taken as fractions
 * of the screen width, then shows either a network image or a QR bitmap generated from the detail
 * data. updateLayout places it at fractional x and y with alignment, and does nothing until
 * setMarkInfo has supplied a detail.
 */
package com.alrelin.ui.watermark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMarkDetail;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;

/**
 * 图片水印
 */
public class ImageMarkWidget extends ImageView implements IMarkWidget {

    /**
     * The screen width is read once, when the class loads.
     */
    private final static int sScreenWidth = UIHelper.getScreenPixWidth(WJApplication.getAppContext());

    private WaterMarkDetail waterMark;
    private RecordInfo sportInfo;

    private DisplayImageOptions options;

    public ImageMarkWidget(Context context) {
        super(context);
    }

    @Override
    public void setMarkInfo(WaterMarkDetail info, RecordInfo recordInfo) {
        this.waterMark = info;
        this.sportInfo = recordInfo;

        setBackgroundDrawable(null);

        if (info == null) {
            setImageDrawable(null);
            return;
        }

        // The view must already have layout params. They are changed in place, so for example a
        // width of 0.2 on a 1080-pixel screen becomes 216 px.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) (sScreenWidth * info.width);
        params.height = (int) (sScreenWidth * info.height);

        // A fraction that truncates to 0 falls back to 70 px.
        if(params.width == 0){
            params.width = 70;
        }
        if(params.height == 0){
            params.height = 70;
        }

        if (info.origin == 2) {//网络图片
            // No image is loaded in the layout editor preview.
            if(!isInEditMode())
                ImageLoader.getInstance().displayImage(info.data, this, getDisplayOptions());
        } else if (info.origin == 1) {//二维码
            Bitmap qrBitmap = null;
            // If generation throws, the bitmap stays null, so the image is cleared but the white
            // background is still set.
            try {
                qrBitmap = UtilTool.create2DCode(info.data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setImageBitmap(qrBitmap);
            setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            setImageDrawable(null);
        }

    }

    @Override
    public boolean isTextWidget() {
        return false;
    }

    @Override
    public boolean isImageWidget() {
        // The image kind depends only on type 2, not on origin.
        return waterMark != null && waterMark.type == 2;
    }

    @Override
    public void updateLayout(int l, int t, int mPaddingLeft, int mPaddingTop, int mPaddingRight, int mPaddingBottom) {
        if (waterMark == null) return;

        // x and y scale l and t. With x = 0.5, l = 1000, center alignment and a measured width of
        // 200, left = 500 - 100 = 400. The padding arguments are not used.
        int left = (int) (waterMark.x * l);
        int top = (int) (waterMark.y * t);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if ("center".equals(waterMark.align)) {
            left -= width / 2;
        }else if ("right".equals(waterMark.align)) {
            left -= width;
        }

        layout(left, top, left + width, top + height);

    }

    @Override
    public View getView() {
        return this;
    }

    private DisplayImageOptions getDisplayOptions() {
        // The options are built on the first call and reused for later loads by this widget.
        if (options != null) return options;
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.cacheOnDisk(true)
         .bitmapConfig(Bitmap.Config.ARGB_8888);
        options = b.build();
        return options;
    }

}
