/*
 * Collapses a header view by scrolling itself before its scrollable child does. onFinishInflate
 * sorts the children into the header (id top), the scrolling child (a NestedScrollingChild or
 * ViewPager) and the remaining fixed views. onMeasure derives topHeight, the scroll range, from
 * the header height minus marginScrollTop. During vertical nested scrolls this view takes the
 * motion until the header is collapsed, and it scrolls back down only once the child has reached
 * its own top, reporting progress as a 0 to 1 fraction to an optional ScrollListener. Flings run
 * on an OverScroller that computeScroll advances, and every position passes through the clamp in
 * scrollTo.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ClubNestedScrollView extends LinearLayout implements NestedScrollingParent {

    public ClubNestedScrollView(Context context) {
        this(context, null);
    }

    public ClubNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClubNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        views = new ArrayList<>();
        // The margin is 75dp above API 19 and 50dp otherwise; it is the part of the header that
        // stays on screen when fully collapsed.
        if (Build.VERSION.SDK_INT > 19) {
            marginScrollTop = UIHelper.dipToPx(getContext(), 75.0F);
        } else {
            marginScrollTop = UIHelper.dipToPx(getContext(), 50.0F);
        }

    }

    int viewsHeight;
    int topHeight;
    int nestedHeight;
    View nestedView;
    View top;
    List<View> views;
    OverScroller mScroller;
    int marginScrollTop;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        views.clear();
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            // If several children qualify, the last one becomes nestedView.
            if ((child instanceof NestedScrollingChild) || (child instanceof ViewPager)) {
                nestedView = child;
            } else {
                if (child.getId() == R.id.top) {
                    top = child;
                } else {
                    views.add(child);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewsHeight = 0;
        for (View child : views) {
            viewsHeight += child.getMeasuredHeight();
        }
        if (top != null) {
            // Example: a 600px header with a 200px margin gives a topHeight of 400, so scrollY
            // ranges from 0 to 400 and 200px of the header stay visible.
            topHeight = top.getMeasuredHeight() - marginScrollTop;
        }
        if (nestedView != null) {
            LayoutParams layoutParams = (LayoutParams) nestedView.getLayoutParams();
            nestedHeight = nestedView.getMeasuredHeight();
            // The child is sized to fill this view minus the fixed views and the margin; the new
            // height takes effect on a later measure pass, because the child has already been
            // measured in this one.
            layoutParams.height = (getMeasuredHeight() - viewsHeight) - marginScrollTop;
        }
        //重新给自己设置高度
        setMeasuredDimension(getMeasuredWidth(), topHeight + viewsHeight + nestedHeight);
    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean scrollDown = dy > 0 && getScrollY() < topHeight;  //向下滚动，并且没有滚过top
        boolean scrollUp = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);  //向上滚动，滚过才理，并且上滚过了  -1是向上滚动，1是向下滚动
        if (scrollDown || scrollUp) {   //在这个判断里，无论上下滚动最多都只滚到顶部或者底部，不会出现出现中间态
            int oldScrollY = getScrollY();
            scrollBy(0, dy);  //滚动本控件
            // scrollTo clamps, so less than dy may be consumed: at scrollY 390 with a topHeight of
            // 400, a dy of 30 moves only 10, consumed[1] becomes 10 and the child receives the
            // remaining 20.
            consumed[1] = getScrollY() - oldScrollY; //告诉child消费了多少
            if (this.scrollListener != null) {
                scrollListener.scroll((float) getScrollY() / topHeight);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Once the header is fully collapsed, the fling is left to the child; otherwise this view
        // flings itself within 0 to topHeight and returns true so the child does not fling as
        // well.
        if (getScrollY() >= topHeight) {
            return false;
        } else {
            fling((int) velocityY);
            return true;
        }
    }

    public void fling(int velocityY) {
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topHeight);//滚过y轴速度为velocityY
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current position and invalidates again until the
        // fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > topHeight) {
            y = topHeight;
        }
        // Skipping an unchanged position avoids redundant scroll work when the view is already at
        // a limit.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    ScrollListener scrollListener;

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void scroll(float percent);
    }
}
