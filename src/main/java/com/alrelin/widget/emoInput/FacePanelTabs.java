/*
 * Builds the horizontal strip of tab buttons under the face panel and turns taps into tab changes.
 * init puts a thin hidden divider above bottomLayout. Buttons and vertical separator views are
 * added to bottomLayout in order, and each button is also kept in mButtons with its list position
 * as its view tag. setCurrentTab highlights the tapped button and notifies the OnTabChangeListener
 * only when the index differs from lastIndex, except that the last two buttons launch activities
 * instead. Sizes and colours are read from FacePanelView's static fields, so
 * FacePanelView.initHeight must run before a strip is built.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情底部tabs
 */
public class FacePanelTabs extends HorizontalScrollView{
	
	private OnTabChangeListener onTabChangeListener=null;
	public interface OnTabChangeListener{
		void onTabChange(View btnView,int index);
	}
	
	/**
	 * -1 means no tab is selected yet, so the first setCurrentTab after construction or
	 * removeButton always notifies the listener.
	 */
	private int lastIndex   =-1;
	private List<NetImageView> mButtons=new ArrayList<NetImageView>();
	private LinearLayout bottomLayout  =null;
	public View divider;
	
	public FacePanelTabs(Context context){
		super(context);
		init(context);
	}
	
	private void init(Context context){
		setBackgroundColor(FacePanelView.bottomColor);
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,FacePanelView.bottomTabsHeight));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		addView(linearLayout);
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, UIHelper.dipToPx(getContext(),0.3f));
		divider = new View(getContext());
		divider.setBackgroundColor(getContext().getResources().getColor(R.color.face_bottom_bar_slider_color));
		divider.setLayoutParams(layoutParams);
		divider.setVisibility(View.GONE);
		linearLayout.addView(divider);
		
		bottomLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,FacePanelView.bottomTabsHeight, 1.0f);
		bottomLayout.setLayoutParams(bottomLayoutParams);
		linearLayout.addView(bottomLayout);
	}

	public void initDefaultButton() {
		addButton(0, R.raw.face_001,null,true);
		addVSlider();
		addButton(1, R.drawable.lookupfrog,null,true);
	}
	
	/**
	 * Clears both the views and the button list and resets lastIndex, leaving an empty strip until
	 * buttons are added again.
	 */
	public void removeButton() {
		bottomLayout.removeAllViews();
		mButtons.clear();
		lastIndex = -1;
	}

	/**
	 * Uses the current list size as the new index, which keeps each button's tag equal to its
	 * position in mButtons; a separator goes before it.
	 */
	public void appendButton(int resId,String url){
		addVSlider();
		addButton(mButtons.size(), resId,url);
	}
	
	public void appendButton(int resId,String url,boolean canReset){
		addVSlider();
		addButton(mButtons.size(), resId,url,canReset);
	}
	
	public void addButton(int i, int resId,String url) {
		addButton(i, resId,url,false);
	}
	
	/**
	 * reSet buttons get 15px top and bottom padding instead of 10. A resId of 0 or less sets no
	 * local image and a null url loads nothing, so appendButton(0, url) shows only the remote
	 * image.
	 */
	public void addButton(int i, int resId,String url,boolean reSet) {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FacePanelView.bottomButtonWidth,FacePanelView.bottomTabsHeight);
		NetImageView button = new NetImageView(getContext());
		button.setLayoutParams(layoutParams);
		if (reSet) {
			button.setPadding(20, 15, 20, 15);
		}
		else {
			button.setPadding(20, 10, 20, 10);
		}
		button.setTag(i);
		if(resId>0){
			button.setImageResource(resId);
		}
		if(url!=null){
			button.loaderImage(url);
		}
		bottomLayout.addView(button);
		mButtons.add(button);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = (Integer)v.getTag();
				setCurrentTab(num);
			}
		});
	}
	
	public void clearButtonsAndData()
	{
		removeButton();
		FacePanelData.getInstance().removeDyanFaceListData();
	}
	
	public void addVSlider(){
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UIHelper.dipToPx(getContext(),0.3f),FacePanelView.bottomTabsHeight);
		View v = new View(getContext());
		v.setBackgroundColor(getContext().getResources().getColor(R.color.face_bottom_bar_slider_color));
		v.setLayoutParams(layoutParams);
		bottomLayout.addView(v);
	}
	
	public void setCurrentTab(int num){
		// The last two buttons act as links and not as tabs: in a strip of buttons 0 to 5, tapping
		// 5 calls startFaceListActivity and tapping 4 calls startMyFaceListActivity, and neither
		// changes the highlight or lastIndex. The size > 2 check lets a strip of one or two
		// buttons select normally.
		if(num >= (mButtons.size()-2) && mButtons.size() > 2){
			if(num == (mButtons.size()-1))
				UIHelper.startFaceListActivity(getContext());
			else if(num == (mButtons.size()-2))
				UIHelper.startMyFaceListActivity(getContext());
			return;
		}
		restButtons();
		NetImageView button = mButtons.get(num);
		button.setSelected(button.isSelected());
		button.setBackgroundColor(FacePanelView.bgColor);
		Integer tag = (Integer)button.getTag();
		// Tapping the current tab again still repaints the highlight but sends no event.
		if(lastIndex != tag){
			int newIndex=(lastIndex=tag);
			if(onTabChangeListener!=null){
				onTabChangeListener.onTabChange(button,newIndex);
			}
		}
	}
	
	private void restButtons() {
		for(NetImageView button : mButtons){
			button.setBackgroundColor(FacePanelView.bottomColor);
		}
	}

	public OnTabChangeListener getOnTabChangeListener() {
		return onTabChangeListener;
	}


	public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
		this.onTabChangeListener = onTabChangeListener;
	}


}
