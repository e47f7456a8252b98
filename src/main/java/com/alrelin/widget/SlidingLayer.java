package com.alrelin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 滑出层：openLayer/closeLayer 让整层从所贴的边滑入或滑出，关闭时不可见。
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_BOTTOM = -3;
    /**
     * 贴在上边：打开时从上往下滑出
     */
    public static final int STICK_TO_TOP = -4;

    private static final int DURATION = 300;

    private int stickTo = STICK_TO_RIGHT;
    private boolean opened = false;
    private OnInteractListener onInteractListener;
    private ObjectAnimator animator;

    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();

        /**
         * 本次滑动的时长（毫秒），在 onOpen/onClose 之后回调
         */
        void duration(int duration);
    }

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
        setClickable(true);
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.onInteractListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smoothAnim) {
        if (opened) {
            return;
        }
        opened = true;
        setVisibility(VISIBLE);
        if (onInteractListener != null) {
            onInteractListener.onOpen();
            onInteractListener.duration(smoothAnim ? DURATION : 0);
        }
        slide(closedOffset(), 0, smoothAnim, true);
    }

    public void closeLayer(boolean smoothAnim) {
        if (!opened) {
            return;
        }
        opened = false;
        if (onInteractListener != null) {
            onInteractListener.onClose();
            onInteractListener.duration(smoothAnim ? DURATION : 0);
        }
        slide(0, closedOffset(), smoothAnim, false);
    }

    private boolean horizontal() {
        return stickTo == STICK_TO_LEFT || stickTo == STICK_TO_RIGHT;
    }

    /**
     * 关闭时的位移：整层移出所贴的边
     */
    private float closedOffset() {
        int w = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        switch (stickTo) {
            case STICK_TO_LEFT:
                return -w;
            case STICK_TO_TOP:
                return -h;
            case STICK_TO_BOTTOM:
                return h;
            default:
                return w;
        }
    }

    private void slide(float from, float to, boolean smooth, final boolean opening) {
        if (animator != null) {
            if (animator.isRunning()) {
                from = horizontal() ? getTranslationX() : getTranslationY();
            }
            animator.cancel();
        }
        String property = horizontal() ? "translationX" : "translationY";
        if (!smooth) {
            if (horizontal()) setTranslationX(to); else setTranslationY(to);
            finish(opening);
            return;
        }
        animator = ObjectAnimator.ofFloat(this, property, from, to).setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finish(opening);
                }
            }
        });
        animator.start();
    }

    private void finish(boolean opening) {
        if (!opening) {
            setVisibility(INVISIBLE);
        }
        if (onInteractListener != null) {
            if (opening) onInteractListener.onOpened(); else onInteractListener.onClosed();
        }
    }
}
