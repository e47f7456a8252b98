package com.alrelin.widget.moments.spanclick;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelin.utils.UIHelper;
import com.alrelin.widget.moments.CommentTextView;

/**
 * 
 * 文表名字
 */
public class CommonSpanTextClick extends ClickableSpan {
	/**
	 * Name link that opens the user's moments list. Color 0 means the default blue, so fully
	 * transparent 0x00000000 cannot be chosen.
	 */
	private long userID;
	private Context mContext;
	private String userName;
	private int color;
	private View view;
	private Object bean;

	private static final int DEFAULT_COLOR = 0xFF517FAE;

	/**
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户编号
	 */
	public CommonSpanTextClick(Context context, long userID) {
		this.mContext = context;
		this.userID = userID;
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户编号
	 * @param userName
	 *            用户姓名
	 */
	public CommonSpanTextClick(Context context, long userID, String userName) {
		this(context, userID);
		this.userName = userName;
	}

	/**
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户编号
	 * @param userName
	 *            用户名
	 * @param color
	 *            颜色
	 */
	public CommonSpanTextClick(Context context, long userID, String userName,
			int color) {
		this(context, userID, userName);
		this.color = color;
	}

	/**
	 * 用来设置一些响应事件表示
	 * 
	 * @param context
	 * @param userID
	 * @param view
	 */
	public CommonSpanTextClick(Context context, long userID, View view) {
		this(context, userID);
		this.view = view;
	}

	/**
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户编号
	 * @param userName
	 *            用户名
	 * @param color
	 *            颜色
	 * @param bean
	 */
	public CommonSpanTextClick(Context context, long userID, String userName,
			int color, Object bean) {
		this(context, userID, userName, color);
		this.bean = bean;
	}

	@Override
	public void onClick(View widget) {
		// Always navigates. When the span was built with a CommentTextView, that view's worldClick
		// flag is also cleared; the view otherwise keeps it true.
		UIHelper.startMomentsDynamicListActivity(mContext,
				userID);
		if (view != null) {
			if (view instanceof CommentTextView) {
				CommentTextView commentView = (CommentTextView) view;

				commentView.setWorldClick(false);
			}
		}
	}

	/**
	 * 更新每个span非点击状态下的绘画状态，穿件实例的时候 传什么颜色就显示什么颜色，默认是DEFAULT_COLOR
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// 0 is treated as "no color given", matching constructors that leave color unset.
		if (color == 0) {
			ds.setColor(DEFAULT_COLOR);
		} else {
			ds.setColor(color);
		}
		ds.setUnderlineText(false);
	}
}
