/*
 * Reports soft keyboard show and hide by watching the height of the activity's content area. The
 * constructor picks one of two paths by API level. Below Honeycomb it wraps the content's first
 * child in an inner RelativeLayout that compares its height before and after each measure pass.
 * Otherwise it adds a layout change listener to the content view. Both paths share lastPreHeight
 * and lastNewHeight to skip a repeated pair of heights, ignore the first layout and changes under
 * 200 px, and then call the listener with shown true when the height shrank.
 */
package com.alrelin.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 该类为从activity()的内容部分的布局变动作辅助的工具类，
 * KeyboardEventListener用来回调布局变动事件，参阅它的回调函数说明
 * 
 */
public class KeyBoardEventDetector {
	/**
	 * Height before the last handled change. Both detection paths share it with lastNewHeight, so
	 * a repeated old/new pair is reported only once.
	 */
	int lastPreHeight;
	int lastNewHeight;
	
	/**
	 * 键盘显示事件的接口类
	 *
	 */
	public interface KeyBoardEventListener {
		/**
		 * 当键盘状态变化时所产生的布局变化事件的回调接口
		 * 
		 * @param keyBoardShow  值为true表示正在显示键盘，值为false表示正在隐藏键盘
		 * @param keyHeight 值表示当前键盘的高度
		 */
		public void onSoftKeyboardShown(boolean keyBoardShow, int keyHeight);
	}
	/**
	 * May be null. Both paths check it before calling, so height tracking still runs when there is
	 * no listener.
	 */
	private KeyBoardEventDetector.KeyBoardEventListener mListener;
	/**
	 * @param activity 需要得在activity
	 * @param mListener 回调接口
	 */
	public KeyBoardEventDetector(Activity activity,
			KeyBoardEventListener mListener) {
		if (activity == null) {
			throw new IllegalArgumentException("activity is null");
		}
		this.mListener = mListener;
		// Below API 11 there is no View.OnLayoutChangeListener, so the content is wrapped in a
		// view that measures itself instead. On that path the activity must already have its
		// content view set, or nothing is installed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			insertKeyBoardLayout(activity);
		} else {
			registerLayoutChangeListener(activity);
		}
	}

	/**
	 * 注册布局变化监听
	 */
	@TargetApi(11)
	private void registerLayoutChangeListener(Activity activity) {
		activity.findViewById(android.R.id.content).addOnLayoutChangeListener(
				new View.OnLayoutChangeListener() {

					@Override
					public void onLayoutChange(View v, int left, int top,
							int right, int bottom, int oldLeft, int oldTop,
							int oldRight, int oldBottom) {
						// Example: an old height of 1800 and a new height of 1100 give keyHeight
						// 700, which is at least 200, so the listener gets shown true and 700.
						// Going back from 1100 to 1800 gives shown false and 700.
						int preHeight = oldBottom - oldTop;
						int newHeight = bottom - top;
						// The pair is stored before the zero and threshold checks, so even an
						// ignored change blocks a repeat of the same pair.
						if (lastNewHeight == newHeight
								&& lastPreHeight == preHeight) {
							return;
						}
						lastNewHeight = newHeight;
						lastPreHeight = preHeight;
						// An old height of 0 is the first layout, not a keyboard.
						if (preHeight == 0) {
							return;
						}
						if (preHeight == newHeight) {
							return;
						}
						int keyHeight = Math.abs(preHeight - newHeight);
						if (keyHeight < 200) {
							return;
						}
						if (mListener != null) {
							mListener.onSoftKeyboardShown(preHeight > newHeight,
									keyHeight);
						}
					}
				});
	}
	/**
	 * 用自定的布局extends RelativeLayout ，监听其变化为键盘事件监听
	 * 
	 * @param activity
	 */
	private void insertKeyBoardLayout(Activity activity) {
		ViewGroup androidContent = (ViewGroup) activity
				.findViewById(android.R.id.content);
		// Only the first child is moved, so a content view with no child leaves no wrapper and
		// produces no events.
		if (androidContent.getChildCount() == 0) {
			return;
		}
		final View contentBelowKey = androidContent.getChildAt(0);
		ViewGroup rootKeyBoardLayout = new KeyBoardRelativeLayout(activity);
		// The child must be detached first, since a view that still has a parent cannot be added
		// to another one.
		androidContent.removeAllViews();
		rootKeyBoardLayout.addView(contentBelowKey, getLayoutParams());
		androidContent.addView(rootKeyBoardLayout, getLayoutParams());
	}

	private ViewGroup.LayoutParams getLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Inner rather than static, so its measurements update the detector's last heights and reach
	 * its listener.
	 */
	public class KeyBoardRelativeLayout extends RelativeLayout {

		public KeyBoardRelativeLayout(Context context) {
			super(context);
		}

		public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public KeyBoardRelativeLayout(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Read before super.onMeasure, this is the height from the previous pass, and it is 0
			// before the first measure.
			int preHeight = getMeasuredHeight();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int newHeight = getMeasuredHeight();
			if (lastNewHeight == newHeight
					&& lastPreHeight == preHeight) {
				return;
			}
			lastNewHeight = newHeight;
			lastPreHeight = preHeight;
			// 初始化时就不算
			if (preHeight == 0) {
				return;
			}
			// 键盘高度没有影响则不计算
			if (preHeight == newHeight) {
				return;
			}
			int keyHeight = Math.abs(preHeight - newHeight);
			// 高度变化小于200px时不当作键盘事件
			if (keyHeight < 200) {
				return;
			}
			if (mListener != null) {
				mListener.onSoftKeyboardShown(preHeight > newHeight, keyHeight);
			}
		}
	}
}
