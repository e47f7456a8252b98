/*
 * A clickable span drawn in a fixed color without underline. When tapped, it passes the tapped
 * view and its MultiBaseBean to an OnMomentDeleteClickListener. The listener can be given to the
 * constructor or set later through setOnMomentDeleteClickListener. With no listener, a tap does
 * nothing.
 */
package com.alrelin.widget.moments.spanclick;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelin.ui.moments.views.MultiBaseBean;

/**
 * 
 * @ClassName： MomentDeleteClick
 * @Description: 点击Moment删除按钮
 *
 */
public class MomentDeleteClick extends ClickableSpan{
	private Context mContext;
	private int color;
	private MultiBaseBean bean;
	private OnMomentDeleteClickListener listener;
	
	public interface OnMomentDeleteClickListener{
		public void onClick(View view,MultiBaseBean bean);
	}
	
	
	/**
	 * @param context 上下文
	 * @param color 颜色
	 * @param bean 数据
	 */
	public MomentDeleteClick(Context context,int color,MultiBaseBean bean) {
		this.mContext = context;
		this.color = color;
		this.bean = bean;
	}
	
	/**
	 * @param context 上下文
	 * @param color 颜色
	 * @param bean 数据
	 */
	public MomentDeleteClick(Context context,int color,MultiBaseBean bean,OnMomentDeleteClickListener listener) {
		
		this(context,color,bean);
		this.listener = listener;
	}
	/**
	 * Leaves color at 0 and bean and listener null; afterwards only a listener can be added,
	 * through its setter.
	 */
	public MomentDeleteClick() {
	}

	@Override
	public void onClick(View view) {
		if(listener != null){
			listener.onClick(view,bean);
		}
	}
	
	
	/**
	 * 更新每个span非点击状态下的绘画状态，
	 穿件实例的时候 传什么颜色就显示什么颜色
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// The stored color is applied as is, with no default, so a color of 0 is drawn as 0.
		ds.setColor(color);
		ds.setUnderlineText(false);
	}
	
	public void setOnMomentDeleteClickListener(OnMomentDeleteClickListener listener){
		this.listener = listener;
	}

}
