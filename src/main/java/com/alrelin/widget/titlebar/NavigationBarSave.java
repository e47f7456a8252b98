/*
 * A fixed-height header frame that inflates a title, a title icon and left and right buttons, with
 * both buttons hidden at the start, and offers setters for their text, icons, colours and
 * listeners. A touch listener on the title counts presses and calls the registered
 * DoubleClickListener when two presses land within 1000 ms. onMeasure forces the height to the
 * dp_50 dimension whatever the parent or layout params ask for. Most right-button setters funnel
 * into setRightBtnWithColor, where a null text, a 0 icon id or a 0 colour id means leave that part
 * unchanged.
 */
package com.alrelin.widget.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.EmojiTextView;

public class NavigationBarSave extends FrameLayout implements View.OnTouchListener {

	public static String displayDouExperModel = "EventArticle";

	private EmojiTextView title;
	private ImageView iv_title;
	private Button leftBtn;
	private Button rightBtn;
	/**
	 * count is the number of presses in the current window. firClick and secClick hold millisecond
	 * timestamps truncated to int.
	 */
	private int count = 0;
	private int firClick = 0;
	private int secClick = 0;
	private DoubleClickListener doubleClickListener;
	/**
	 * Height in pixels, read once in init and applied in onMeasure.
	 */
	private int navigationBarHeight;

	public void setDoubleClickListener(DoubleClickListener listener) {
		this.doubleClickListener = listener;
	}

	public NavigationBarSave(Context context) {
		super(context);
		init(context);
	}

	public NavigationBarSave(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setNavigationBarBGColor(int color) {
		this.setBackgroundColor(color);

	}

	public void setNavigationBarDrawable(Drawable background) {
		this.setBackgroundDrawable(background);
	}

	private void init(Context context) {
		// The default background is set before inflation; setNavigationBarBGColor and
		// setNavigationBarDrawable replace it.
		this.setBackgroundResource(R.color.nav_bar_bg);
		LayoutInflater.from(getContext()).inflate(R.layout.include_header, this);
		title = (EmojiTextView) findViewById(R.id.title);
		leftBtn = (Button) findViewById(R.id.left_btn);
		rightBtn = (Button) findViewById(R.id.right_btn);
		iv_title = (ImageView) findViewById(R.id.iv_title);
		// Both buttons start GONE. The text and listener setters never change visibility, so
		// callers must use setLeftBtnVisible or setRightBtnVisible to show them.
		leftBtn.setVisibility(View.GONE);


		rightBtn.setVisibility(View.GONE);

		// The touch listener returns false, so a click listener added by setTitleBtn still
		// receives the events.
		title.setOnTouchListener(this);

		navigationBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_50);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			count++;
			if (count == 1) {
				firClick = (int) System.currentTimeMillis();
			} else if (count >= 2) {
				secClick = (int) System.currentTimeMillis();
				// 两次按下间隔小于1秒视为双击
				if (secClick - firClick < 1000) {
					if (doubleClickListener != null) {
						doubleClickListener.doubleClick();
					}
					count = 0;
					firClick = 0;
					secClick = 0;
				} else {
					count = 1;
					firClick = secClick;
					secClick = 0;
				}
			}
			break;
		}
		return false;
	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is replaced with EXACTLY dp_50, so wrap_content or match_parent have no
		// effect on this view's height.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(navigationBarHeight, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	public interface DoubleClickListener {
		public void doubleClick();
	}

	/**
	 * An id of 0 or below hides the icon view instead of setting an image.
	 */
	public void setTitleRightIcon(int resid) {
		if (resid > 0) {
			iv_title.setVisibility(View.VISIBLE);
			iv_title.setImageResource(resid);
		} else {
			iv_title.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题文字的最大宽度 -1为不限制
	 * 
	 * @param max
	 */
	public void setTitleMaxWidth(int max) {
		// -1 lifts the limit through Integer.MAX_VALUE; any other value is a width in pixels.
		if (max == -1) {
			title.setMaxWidth(Integer.MAX_VALUE);
		} else {
			title.setMaxWidth(max);
		}

	}

	public void setLeftBtnVisible(int visible) {
		leftBtn.setVisibility(visible);
	}

	public void setRightBtnVisible(int visible) {
		rightBtn.setVisibility(visible);
	}

	/**
	 * 设置当前导航栏的标题
	 * 
	 * @param resTitle
	 */
	public void setTitleBar(String resTitle) {
		KLog.i("NativationBar:" + resTitle);
		title.setText(resTitle);
	}

	public void setTitleBar(final int resText) {
		KLog.i("NativationBar:" + getResources().getString(resText));
		title.setText(getResources().getString(resText));
	}

	/**
	 * 设置标题并点击事件生效
	 * 
	 * @param title
	 */
	public void setTitleBtn(String title, OnClickListener o) {
		this.title.setText(title);
		this.title.setOnClickListener(o);
	}

	public void setTitleIconBtn(final int resText, int res, OnClickListener o) {
		setTitleIconBtn(getResources().getString(resText), res, o);
	}

	public void setLeftBtn(final int resText, final int res, OnClickListener o) {
		setLeftBtn(getResources().getString(resText), res, o);
	}

	public void setLeftBtn(String text, int res, OnClickListener o) {
		leftBtn.setText(text);
		// With res 0, any drawable set earlier stays on the button.
		if (res > 0) {
			leftBtn.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
		}
		leftBtn.setOnClickListener(o);
	}

	public void setTitleIconBtn(String title, int res, OnClickListener o) {
		this.title.setText(title);
		if (res > 0) {
			Drawable drawableright = getResources().getDrawable(res);
			// The bounds are raw pixels: a 17 by 10 px box shifted 5 px down, not scaled by
			// density. The overload below uses the intrinsic size instead.
			drawableright.setBounds(0, 5, 17, 15);
			this.title.setCompoundDrawables(null, null, drawableright, null);
		}

		this.title.setOnClickListener(o);
	}

	public void setTitleIconBtn(String title, int res, int padding, OnClickListener o) {
		this.title.setText(title);
		if (res > 0) {
			this.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
		}
		this.title.setCompoundDrawablePadding(padding);
		this.title.setOnClickListener(o);
	}

	public void setRightBtn(final int resText, int resId, OnClickListener o) {
		setRightBtnWithColor(getResources().getString(resText), resId, o, 0);
	}

	public void setTitleBarBtn(int resText, int resId) {
		// Changes the right button's text and left drawable but leaves its listener untouched.
		rightBtn.setText(getResources().getString(resText));
		rightBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	public void setRightBtn(final int resText, OnClickListener o) {
		setRightBtnWithColor(getResources().getString(resText), 0, o, 0);
	}

	public void setRightBtn(String text, OnClickListener o) {
		setRightBtnWithColor(text, 0, o, 0);
	}

	public void setRightBtn(String text, int resId, OnClickListener o) {
		setRightBtnWithColor(text, resId, o, 0);
	}

	public void setRightBtnHighLight(final int resText, int resId, OnClickListener o) {
		setRightBtnWithColor(getResources().getString(resText), resId, o, R.color.font_green);
	}

	public void setRightBtnHighLight(final int resText, OnClickListener o) {
		setRightBtnWithColor(getResources().getString(resText), 0, o, R.color.font_green);
	}

	public void setRightBtnHighLight(String text, OnClickListener o) {
		setRightBtnWithColor(text, 0, o, R.color.font_green);
	}

	public void setRightBtnHighLight(String text, int resId, OnClickListener o) {
		setRightBtnWithColor(text, resId, o, R.color.font_green);
	}

	/**
	 * color is a colour resource id. A colour of 0, null text or resId 0 each leave that part
	 * unchanged, but the listener is always replaced. Example: after setRightBtnHighLight, a later
	 * setRightBtn("Save", o) keeps the green text until setRightBtnNormal runs.
	 */
	public void setRightBtnWithColor(String text, int resId, OnClickListener o, int color) {

		if (color > 0) {
			rightBtn.setTextColor(getResources().getColor(color));
		}

		if (text != null) {
			rightBtn.setText(text);
		}
		if (resId > 0) {
			rightBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		}
		rightBtn.setOnClickListener(o);

	}

	public void setRightBtnNormal() {
		setRightBtnWithColor(R.color.white);
	}

	public void setRightBtnHighLight() {
		setRightBtnWithColor(R.color.font_green);
	}

	/**
	 * 设置右边按钮颜色
	 * 
	 * @param color
	 */
	public void setRightBtnWithColor(int color) {
		if (color > 0) {
			rightBtn.setTextColor(getResources().getColor(color));
		}
	}

	public void updateRightBtnText(String text) {
		if (text != null) {
			rightBtn.setText(text);
		}
	}

	public void updateRightBtnText(int rid) {
		// A resource id of 0 or below is ignored, so the old text stays.
		if (rid > 0) {
			rightBtn.setText(rid);
		}
	}

	public void updateRightBtnDrawable(int rid) {
		if (rid > 0) {
			rightBtn.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
		}
	}

	public void setRightBtnEnabled(boolean enabled) {
		rightBtn.setEnabled(enabled);
	}

	public void setTitleFontShadow() {
		setFontShadow(title);
	}

	private void setFontShadow(TextView view) {
		// Shadow radius 3 px, with no horizontal offset and a 1 dp vertical offset, in a
		// semi-transparent colour from resources.
		view.setShadowLayer(3, 0, UIHelper.dipToPx(getContext(), 1), getResources().getColor(R.color.color_7f000000));
	}

	public Button getRightBtn() {
		return rightBtn;
	}

	public Button getLeftBtn() {
		return leftBtn;
	}

	public EmojiTextView getTitle() {
		return title;
	}

	public void setBtnFontShadow() {
	}

	public void setMoreBtnFontShadow() {
	}

	public void setTitleBarBtn(String text, OnClickListener o) {
	}


}
