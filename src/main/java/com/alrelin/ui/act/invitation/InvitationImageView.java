/*
 * Displays one positioned element of an invitation layout as a loaded image, a ring-framed
 * circular image or a generated QR code. setInvitationContent sizes the view from fractions of a
 * base size and picks the image source. updateLayout later places the view at the content's scaled
 * coordinates, using the size measured between the two calls. onDraw adds a white ring around
 * circular images. The content stored by setInvitationContent is read by the other two methods,
 * which add nothing while it is null.
 */
package com.alrelin.ui.act.invitation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

public class InvitationImageView extends ImageView implements InvitationView {

    private InvitationContent content;
    private DisplayImageOptions options;
    private Paint paint;

    public InvitationImageView(Context context) {
        super(context);
    }

    @Override
    public void setInvitationContent(InvitationContent content, int baseWidth, int baseHeight) {
        this.content = content;
        setBackgroundResource(0);
        if (content == null) {
            setImageDrawable(null);
            return;
        }
        // Layout params must already be set on this view. Width and height are fractions of the
        // base size, e.g. 0.2 of a 750 base gives 150, and a result of 0 falls back to 70.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) (baseWidth * content.width);
        params.height = (int) (baseHeight * content.height);
        if (params.width == 0) {
            params.width = 70;
        }
        if (params.height == 0) {
            params.height = 70;
        }
        if (content.type == InvitationContent.IMAGE
                || content.type == InvitationContent.CIRCLE_IMAGE) {
            if (content.type == InvitationContent.CIRCLE_IMAGE) {
                // Circular images grow by 8/7, e.g. 140 becomes 160, which leaves room for the
                // ring drawn in onDraw.
                params.width = params.width * 8 / 7;
                params.height = params.height * 8 / 7;
            }
            // The image loader is skipped in the layout editor preview; content.text is the image
            // address passed to it.
            if (!isInEditMode()) {
                ImageLoader.getInstance().displayImage(content.text, this, getDisplayOptions());
            }
        } else if (content.type == InvitationContent.QRCODE) {
            Bitmap qrcode = null;
            // The code is generated at the final pixel size; if generation throws, qrcode stays
            // null and the view shows nothing.
            try {
                qrcode = UtilTool.createQRCode(content.text, params.width, params.height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setImageBitmap(qrcode);
        } else {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content != null && InvitationContent.CIRCLE_IMAGE == content.type) {
            // The ring is centred in the view. For a width of 160, getRadiu gives about 113.1, so
            // the radius is 56.6 + 40 = 96.6 and getPaint sets a stroke of about 37.9.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, (float) getRadiu() / 2.0F + getWidth() / 4, getPaint());
        }
    }

    @Override
    public void updateLayout(int widthRatio, int heightRatio, int paddingX, int paddingY, int paddingLeft, int paddingTop) {
        if (content == null) {
            return;
        }
        // Right and bottom use the measured size, so the view must be measured before this runs.
        int left = (int) (content.x * widthRatio);
        int top = (int) (content.y * heightRatio);
        int right = left + getMeasuredWidth();
        int bottom = top + getMeasuredHeight();
        KLog.i("ljq", StringUtils.getString("imageview:width=%d  height=%d", getMeasuredWidth(), getMeasuredHeight()));
        layout(left, top, right, bottom);
    }

    /**
     * The options are built once and reused: disk caching with full ARGB_8888 colour.
     */
    private DisplayImageOptions getDisplayOptions() {
        if (options != null) {
            return options;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888);
        options = builder.build();
        return options;
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * The paint is created once, but its stroke width is recomputed on every draw because it
     * follows the current width.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);//设置画笔的锯齿效果
            paint.setStyle(Paint.Style.STROKE);
        }

        float strokeWidth = (float) (getRadiu() - getWidth() / 2) * 8 / 7;
        KLog.i("ljq", "圆弧宽度：" + strokeWidth);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    // 返回半径
    private double getRadiu() {
        // This is half the diagonal of a square with the view's width (half width times √2), e.g.
        // a half width of 80 gives about 113.1.
        double radiu = getWidth() / 2 / Math.cos(Math.PI / 4);
        KLog.i("ljq", StringUtils.getString("半径：%f;半宽：%d", radiu, getWidth() / 2));
        return radiu;
    }
}
