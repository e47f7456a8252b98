package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports whether it is idle, dragged by touch or flinging.
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType);
    }

    /**
     * 检查滚动是否停止的间隔
     */
    private static final int CHECK_DELAY = 50;

    private ScrollViewListener scrollViewListener;
    private ScrollType scrollType = ScrollType.IDLE;
    private int lastScrollX = -1;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                scrollType = ScrollType.IDLE;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(scrollType);
                }
                removeCallbacks(this);
                return;
            }
            scrollType = ScrollType.FLING;
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(scrollType);
            }
            lastScrollX = getScrollX();
            postDelayed(this, CHECK_DELAY);
        }
    };

    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(checkRunnable);
                scrollType = ScrollType.TOUCH_SCROLL;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(scrollType);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastScrollX = getScrollX();
                postDelayed(checkRunnable, CHECK_DELAY);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
