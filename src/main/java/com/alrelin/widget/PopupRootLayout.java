/*
 * A LinearLayout that divides its height between a title, a content area and a button bar, with
 * the content area limited to what is left.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PopupRootLayout extends LinearLayout {
	private View titleLayout;
	private View contentLayout;
	private View buttonLayout;
	
	
	public PopupRootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Caches the three children by id once inflation has finished; any of them may be null if the
	 * layout omits that id.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleLayout=findViewById(com.alrelin.R.id.titleLayout);
		contentLayout=findViewById(com.alrelin.R.id.content);
		buttonLayout=findViewById(com.alrelin.R.id.buttonLayout);
	}
	
	/**
	 * After the standard measure, title and buttons take their natural heights and the content
	 * gets at most the remainder. For example, an 800px limit with a 100px title and 120px buttons
	 * leaves the content at most 580px. The final height is the sum of the three, and the width is
	 * the spec size.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width=MeasureSpec.getSize(widthMeasureSpec);
		int height=MeasureSpec.getSize(heightMeasureSpec);
		int measuredHeight=0;
		if(titleLayout!=null){
			measureChild(titleLayout, widthMeasureSpec, heightMeasureSpec);
			measuredHeight+=titleLayout.getMeasuredHeight();
		}
		if(buttonLayout!=null){
			measureChild(buttonLayout, widthMeasureSpec, heightMeasureSpec);		
			measuredHeight+=buttonLayout.getMeasuredHeight();
		}
		// content gets whatever height is left after title and buttons
		if(contentLayout!=null){
			measureChild(contentLayout, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height-measuredHeight, MeasureSpec.AT_MOST));
			measuredHeight+=contentLayout.getMeasuredHeight();
		}
		
		setMeasuredDimension(width, measuredHeight);
	}
}
