package com.alrelin.ui.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be turned off (setIsScrollable(false)); pages can
 * still be changed in code.
 */
public class ScrollControllableViewPager extends ViewPager {

	private boolean isScrollable = true;

	public ScrollControllableViewPager(Context context) {
		super(context);
	}

	public ScrollControllableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIsScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isScrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isScrollable && super.onTouchEvent(ev);
	}
}
