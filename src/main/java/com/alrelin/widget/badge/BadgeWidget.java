package com.alrelin.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 角标：画在目标控件上层（目标的 overlay），不改动布局。
 * 位置由 BadgeGravity 和 setBadgeMargin（dp）决定，show()/hide() 或 setVisibility 控制显示。
 */
public class BadgeWidget extends TextView {

    public enum BadgeGravity {
        /** 右上角：右边距、上边距 */
        BADGE_TOP_RIGHT,
        /** 目标中心，按左/上边距偏右上、右/下边距偏左下 */
        BADGE_CENTER
    }

    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private BadgeGravity badgeGravity = BadgeGravity.BADGE_TOP_RIGHT;
    private int marginLeft, marginTop, marginRight, marginBottom;

    public BadgeWidget(Context context, View target) {
        super(context);
        this.target = target;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padH = dp(5);
        setPadding(padH, 0, padH, 0);
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackgroundDrawable(background);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        setVisibility(GONE);
        target.getOverlay().add(new OverlayDrawable());
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.invalidate();
            }
        });
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setBadgeGravity(BadgeGravity gravity) {
        this.badgeGravity = gravity;
        refresh();
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        refresh();
    }

    /**
     * 圆角半径（dp）
     */
    public void setRoundedSize(int radiusDp) {
        background.setCornerRadius(dp(radiusDp));
        refresh();
    }

    /**
     * 边距（dp）
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        marginLeft = dp(left);
        marginTop = dp(top);
        marginRight = dp(right);
        marginBottom = dp(bottom);
        refresh();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refresh();
    }

    private void refresh() {
        // 构造 TextView 时 target 还未赋值
        if (target != null) {
            target.invalidate();
        }
    }

    /**
     * Draws the badge over the target, sized and placed on each draw.
     */
    private class OverlayDrawable extends Drawable {

        @Override
        public void draw(Canvas canvas) {
            if (getVisibility() != VISIBLE || target.getWidth() == 0) {
                return;
            }
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(spec, spec);
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            layout(0, 0, w, h);
            float x, y;
            if (badgeGravity == BadgeGravity.BADGE_CENTER) {
                x = (target.getWidth() - w) / 2f + marginLeft - marginRight;
                y = (target.getHeight() - h) / 2f + marginTop - marginBottom;
            } else {
                x = target.getWidth() - w - marginRight;
                y = marginTop;
            }
            int save = canvas.save();
            canvas.translate(x, y);
            BadgeWidget.this.draw(canvas);
            canvas.restoreToCount(save);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
