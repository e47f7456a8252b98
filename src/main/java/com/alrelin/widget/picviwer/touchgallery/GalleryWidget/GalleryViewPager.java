/*
 * A ViewPager for a picture gallery that tells taps from drags and decides, per touch event,
 * whether paging gets the event or the current image keeps it. Both touch handlers record the DOWN
 * position in startX/startY and treat an UP within 5 px on each axis as a tap. Other events are
 * routed by the state of mCurrentView and the horizontal delta from handleMotionEvent. Taps seen
 * while intercepting pass through a 250 ms wait that separates single from double taps.
 * mCurrentView must be set before touches arrive, since both handlers read it unconditionally.
 */
package com.alrelin.widget.picviwer.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.widget.picviwer.touchgallery.TouchView.TouchImageView;

public class GalleryViewPager extends ViewPager {

    /**
     * Image on the page being shown; its pagerCanScroll, onLeftSide and onRightSide state decides
     * whether the pager may turn pages.
     */
    public TouchImageView mCurrentView;
    private static final int MAX_DOUBLE_CLICK_INTERVAL = 250;
    private static final int CLICK_ACTION_THRESHHOLD = 5;//单击判定的位移阈值
    private float startX;
    private float startY;

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    protected OnItemClickListener mOnItemClickListener;

    /**
     * 如果已经有过一次点击，则等待第二次
     */
    boolean mIsWaitDoubleClick = false;

    /**
     * 250毫秒计时器，如果在250ms内产生再次点击，应该取消该事件
     */
    Runnable mTimerForSecondClick = new Runnable() {

        @Override
        public void run() {
            // Only fires when a second tap in onSingleClick did not cancel the wait, so a double
            // tap never reports a single click.
            if (mIsWaitDoubleClick) {
                mIsWaitDoubleClick = false;

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(mCurrentView, getCurrentItem());
                }
            }
        }
    };

    public GalleryViewPager(Context context) {
        super(context);

        // setAlpha and setRotationY on views need API 11, hence the version check; older devices
        // page without the effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Alpha is 1 for the centered page and fades to 0 one page away, e.g. position
                    // 0.5 gives 0.5. Each page also turns 45 degrees about the Y axis per page of
                    // offset.
                    page.setAlpha(Math.abs((Math.abs(position) - 1)));
                    page.setRotationY(position * 45);
                }
            });
        }
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Same transition as the single-argument constructor, for instances inflated from a
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setAlpha(Math.abs((Math.abs(position) - 1)));
                    page.setRotationY(position * 45);
                }
            });
        }
    }

    // the last down touch position
    PointF last;

    /**
     * Given a motion event, if it is a down then update the last point
     * and return null. If the event is a move or an up then return the delta
     * of the last and current point. Otherwise return null.
     */
    private float[] handleMotionEvent(MotionEvent event) {
        // The delta is measured from the DOWN point, not the previous move: a DOWN at x=100
        // followed by a move to x=80 gives -20.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                last = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF cur = new PointF(event.getX(0), event.getY(0));
                float[] res = new float[]{(cur.x - last.x), (cur.y - last.y)};
                return res;
        }
        return null;
    }

    /**
     * 是否是单击事件
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        // Both axes must stay within 5 px: a release 3 px right and 4 px down counts as a tap,
        // while 6 px right does not.
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > CLICK_ACTION_THRESHHOLD/* =5 */
                || differenceY > CLICK_ACTION_THRESHHOLD) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // On this path a tap calls the listener at once, without the double-tap wait used in
            // onInterceptTouchEvent; a release that is not a tap is handed to ViewPager's own
            // handling.
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (isAClick(startX, x, startY, y)) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(mCurrentView,
                                getCurrentItem());
                    }
                } else {
                    try {
                        super.onTouchEvent(event);
                    } catch (IllegalArgumentException ex) {
                        Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                    }
                }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Recorded after the UP check, so startX/startY hold the latest DOWN position that
            // later tap tests compare against.
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
        }

        float[] res = handleMotionEvent(event);
        // When the image allows paging, every event goes to ViewPager unchanged.
        if (mCurrentView.pagerCanScroll()) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        // At the image's right side, paging is allowed only for leftward finger movement (negative
        // delta); the next check mirrors this for the left side and rightward movement.
        if (res != null && mCurrentView.onRightSide && res[0] < 0) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        if (res != null && mCurrentView.onLeftSide && res[0] > 0) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        // Events with no delta, such as the DOWN, still reach ViewPager when the image is at
        // either side, so it has a starting point for a later page drag. Otherwise false is
        // returned and the image keeps the gesture.
        if (res == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        // do nothing, we zoomed to the right or left and want to scroll
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Taps noticed while intercepting start the single/double tap timing instead of
                // calling the listener directly.
                if (isAClick(startX, x, startY, y)) {
                    onSingleClick();
                } else {
                    try {
                        super.onInterceptTouchEvent(event);
                    } catch (IllegalArgumentException ex) {
                        Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                    }
                }
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
        }
        float[] res = handleMotionEvent(event);
        // The same routing rules as onTouchEvent, so the pager takes a gesture from the image only
        // when paging is allowed in that gesture's direction.
        if (mCurrentView.pagerCanScroll()) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        if (res != null && mCurrentView.onRightSide && res[0] < 0) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        if (res != null && mCurrentView.onLeftSide && res[0] > 0) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        if (res == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                Log.e("GalleryViewPager", "onTouchEvent fix touch viewpager error happens");
                return false;
            }
        }
        // do nothing, we zoomed to the right or left and want to scroll
        return false;
    }

    /**
     * A first tap arms a 250 ms timer. A second tap before it fires cancels the timer and runs
     * onDoubleClick, so the listener only hears about taps with no follow-up in that window.
     */
    public void onSingleClick() {
        if (mIsWaitDoubleClick) {
            // 已经存在等待的点击，即双击事件，取消事件，执行对应的双击事件
            mIsWaitDoubleClick = false;
            removeCallbacks(mTimerForSecondClick);
            onDoubleClick();
        } else {
            // 等待250ms，看是否能够响应双击事件
            mIsWaitDoubleClick = true;
            postDelayed(mTimerForSecondClick, MAX_DOUBLE_CLICK_INTERVAL);
        }
    }

    /**
     * Hook for a double tap; being empty, a double tap does nothing except suppress the single-tap
     * callback.
     */
    public void onDoubleClick() {

    }

    /**
     * The listener receives immediate taps from onTouchEvent and delayed single taps from the
     * timer.
     */
    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
