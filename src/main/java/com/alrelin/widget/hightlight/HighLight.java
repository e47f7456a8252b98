package com.alrelin.widget.hightlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新功能引导：在 anchor 所在窗口上盖一层半透明遮罩，给每个 addHighLight 的控件挖出透亮的洞，
 * 并按 OnPosCallback 算出的边距放置说明布局。点击遮罩任意处关闭并回调 OnDismissListener。
 */
public class HighLight {

    private static final int MASK_COLOR = 0xCC000000;

    /**
     * Margins of a tip layout inside the mask. A non-zero left/top margin places it from the
     * left/top edge; otherwise a non-zero right/bottom margin places it from the right/bottom edge.
     */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        /**
         * @param rightMargin  控件右边到遮罩右边的距离
         * @param bottomMargin 控件底边到遮罩底边的距离
         * @param rectF        控件在遮罩中的位置
         * @param marginInfo   填入说明布局的边距
         */
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private static class ViewPosInfo {
        View view;
        int layoutId;
        boolean circle;
        OnPosCallback onPosCallback;
        RectF rectF;
        MarginInfo marginInfo;
    }

    private final Context context;
    private View anchor;
    private final List<ViewPosInfo> viewPosInfos = new ArrayList<>();
    private OnDismissListener onDismissListener;
    private HighLightView highLightView;

    public HighLight(Context context) {
        this.context = context;
    }

    /**
     * 遮罩加在 anchor（是 FrameLayout 时）或其所在窗口的根布局上
     */
    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * @param view     要突出的控件
     * @param layoutId 说明布局
     * @param circle   true 挖圆形（外接圆），false 挖矩形
     * @param callback 计算说明布局的位置
     */
    public HighLight addHighLight(View view, int layoutId, boolean circle, OnPosCallback callback) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = layoutId;
        info.circle = circle;
        info.onPosCallback = callback;
        viewPosInfos.add(info);
        return this;
    }

    public HighLight onDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        if (highLightView != null || anchor == null) {
            return;
        }
        ViewGroup container;
        if (anchor instanceof FrameLayout) {
            container = (ViewGroup) anchor;
        } else if (anchor.getRootView() instanceof FrameLayout) {
            container = (ViewGroup) anchor.getRootView();
        } else {
            return;
        }
        int[] containerLoc = new int[2];
        container.getLocationInWindow(containerLoc);
        for (ViewPosInfo info : viewPosInfos) {
            int[] loc = new int[2];
            info.view.getLocationInWindow(loc);
            float left = loc[0] - containerLoc[0];
            float top = loc[1] - containerLoc[1];
            info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            info.marginInfo = new MarginInfo();
            if (info.onPosCallback != null) {
                info.onPosCallback.getPos(container.getWidth() - info.rectF.right,
                        container.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
            }
        }
        highLightView = new HighLightView(context);
        container.addView(highLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (highLightView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) highLightView.getParent();
        if (parent != null) {
            parent.removeView(highLightView);
        }
        highLightView = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * The mask with its holes and the tip layouts.
     */
    private class HighLightView extends FrameLayout {

        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HighLightView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(MASK_COLOR);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            for (ViewPosInfo info : viewPosInfos) {
                View tip = inflater.inflate(info.layoutId, this, false);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                MarginInfo m = info.marginInfo;
                int gravity = 0;
                if (m.leftMargin != 0) {
                    lp.leftMargin = (int) m.leftMargin;
                    gravity |= Gravity.LEFT;
                } else if (m.rightMargin != 0) {
                    lp.rightMargin = (int) m.rightMargin;
                    gravity |= Gravity.RIGHT;
                } else {
                    gravity |= Gravity.LEFT;
                }
                if (m.topMargin != 0) {
                    lp.topMargin = (int) m.topMargin;
                    gravity |= Gravity.TOP;
                } else if (m.bottomMargin != 0) {
                    lp.bottomMargin = (int) m.bottomMargin;
                    gravity |= Gravity.BOTTOM;
                } else {
                    gravity |= Gravity.TOP;
                }
                lp.gravity = gravity;
                addView(tip, lp);
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            for (ViewPosInfo info : viewPosInfos) {
                RectF r = info.rectF;
                if (info.circle) {
                    float radius = (float) Math.hypot(r.width(), r.height()) / 2;
                    canvas.drawCircle(r.centerX(), r.centerY(), radius, clearPaint);
                } else {
                    canvas.drawRect(r, clearPaint);
                }
            }
            super.dispatchDraw(canvas);
        }
    }
}
