/*
 * A text view the user drags sideways to unlock. Move events shift the content with scrollTo. On
 * release, a Scroller animates the content either further off or back to rest, and computeScroll
 * advances that animation frame by frame. While the animation runs, every touch is swallowed.
 * After it ends, the listener gets lockChange(false) only if the drag passed the threshold.
 */
package com.alrelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Scroller;

import com.alrelin.ui.sport.SportControlView;
import com.alrelin.widget.htext.HTextView;

public class SlideToUnlockView extends HTextView {
	private Scroller mScroller;
	private static final int ANIMATE_TIME = 300;
	private float mDownX;
	private SportControlView.OnLockChangeListener mListener;
	private float mLastX;
	private boolean isAnimating = false;
	/**
	 * The threshold is 13 times the system touch slop, for example a slop of 8 px gives 104 px.
	 */
	private final int UNLOCK_DISTANCE = ViewConfiguration.get(getContext())
			.getScaledTouchSlop() * 13;
	public SlideToUnlockView(Context context, AttributeSet attrs, int style){
		super(context,attrs,style);
		mScroller = new Scroller(context);
	}
	public SlideToUnlockView(Context context) {
		this(context, null);
	}

	public SlideToUnlockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void setListener(SportControlView.OnLockChangeListener listener){
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(getVisibility() != View.VISIBLE){
			return;
		}
		super.onDraw(canvas);
	}

	@Override
	public void computeScroll() {
		// While the Scroller is running, scroll to its current position and post an invalidate,
		// which leads to computeScroll being called again on the next frame.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming touches during the animation keeps a new drag from restarting the Scroller
		// partway through.
		if (isAnimating) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			// Reset so that a release with no move compares against the down position.
			mLastX = mDownX;
			break;
		case MotionEvent.ACTION_MOVE:
			mLastX = event.getX();
			// The scroll x is down minus current, so dragging right by 50 px gives scrollX -50 and
			// the content follows the finger.
			scrollTo((int) (mDownX - mLastX), 0);
			break;
		case MotionEvent.ACTION_UP:
			// Only a rightward drag can unlock. For example, down at 20 and last at 150 gives 130,
			// which is more than 104.
			final boolean unlock = mLastX - mDownX > UNLOCK_DISTANCE;
			int dx = 0;
			if (unlock) {
				// Starting from scrollX -130 with width 600, dx is -300, so the content ends at
				// -430, further right. In the return case, dx 130 brings it back to 0.
				dx = -(getMeasuredWidth() >> 1);
			} else {
				dx = (int) (mLastX - mDownX);
			}
			isAnimating = true;
			mScroller.startScroll((int) (mDownX - mLastX), 0, dx, 0,
					ANIMATE_TIME);
			// The flag is cleared by a timer with the same 300 ms as the scroll, not by the
			// Scroller finishing. No scroll reset happens here after an unlock.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					isAnimating = false;
					if (mListener != null && unlock) {
						mListener.lockChange(false);
					}
				}
			}, ANIMATE_TIME);
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view.
		return true;
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(SlideToUnlockView.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(SlideToUnlockView.class.getName());
	}

}
