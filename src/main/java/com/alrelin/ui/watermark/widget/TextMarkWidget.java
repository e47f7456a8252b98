/*
 * A text watermark piece. It styles itself from the detail's color and size, fills in fixed text,
 * the record distance or the stored city depending on origin, and places itself the same way as
 * the image piece, by fractional x and y with alignment.
 */
package com.alrelin.ui.watermark.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMarkDetail;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;

public class TextMarkWidget extends TextView implements IMarkWidget {

    /**
     * Font sizes are scaled as if given for a 750-pixel-wide screen. On a 1080-pixel screen the
     * ratio is 1.44, so fontSize 30 becomes 43.2 px.
     */
    private static float fontRatio = UIHelper.getScreenPixWidth(WJApplication.getAppContext()) / 750f;

    private WaterMarkDetail waterMark;
    private RecordInfo sportInfo;

    public TextMarkWidget(Context context) {
        super(context);
        // The custom font is skipped in the layout editor.
        if (!isInEditMode())
            UtilTool.setImpactFont(this);
        // Turning off font padding keeps the measured height tight to the glyphs, which affects
        // the top position in updateLayout.
        setIncludeFontPadding(false);
    }

    @Override
    public void setMarkInfo(WaterMarkDetail info, RecordInfo recordInfo) {
        this.waterMark = info;
        this.sportInfo = recordInfo;
        if (info == null) {
            setText("");
            return;
        }

        // With no color given, the previous color and shadow are kept.
        if (info.fontColor != null) {
            addShadow(info.fontColor.equalsIgnoreCase("#FFFFFF"));
            setTextColor(Color.parseColor(info.fontColor));
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, info.fontSize * fontRatio);

        //加载text
        switch (info.origin) {
            case 1: //文本
                setText(info.data);
                break;
            case 2: //sport
                // With no record info, the previous text is kept.
                if (sportInfo != null) {
                    setText(StringHandler.formatNumber(sportInfo.distance, true) + "KM");
                }
                break;
            case 3: //LBS
                String city = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
                setText(city != null ? city : "");
                break;
            default:
                setText("");
                break;
        }
    }

    @Override
    public boolean isTextWidget() {
        // The text kind depends only on type 1.
        return waterMark != null && waterMark.type == 1;
    }

    @Override
    public boolean isImageWidget() {
        return false;
    }

    @Override
    public void updateLayout(int l, int t, int mPaddingLeft, int mPaddingTop, int mPaddingRight, int mPaddingBottom) {
        if (waterMark == null) return;

        // Same placement as ImageMarkWidget: x and y scale l and t, the measured width shifts left
        // for center or right alignment, and the padding arguments are not used.
        int left = (int) (waterMark.x * l);
        int top = (int) (waterMark.y * t);

        //size
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if ("center".equals(waterMark.align)) {
            left -= w / 2;
        } else if ("right".equals(waterMark.align)) {
            left -= w;
        }

        layout(left, top, left + w, top + h);

    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * White text gets a dark offset shadow. Any other color passes radius 0, which removes the
     * shadow layer.
     */
    private void addShadow(boolean isWhite){
        int dx = 0;
        int dy = 0;
        int radius = 0;
        int color = 0;

        if(isWhite){
            dx = 2;
            dy = 4;
            radius = 1;
            color = Color.parseColor("#88080203");
        }
        setShadowLayer(radius, dx, dy, color);
    }
}
