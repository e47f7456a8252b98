/*
 * ArrayAdapter base that inflates the given layout when no view can be reused and returns it
 * unbound. Subclasses bind data and can use initGridRow to fill a fixed row of cell views from a
 * list.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组适配器
 *
 * @param <T> 数据类型
 */
public abstract class WJArrayAdapter<T> extends ArrayAdapter<T> {

    protected LayoutInflater mInflater;
    protected int           resource;
    protected Context       context;

	public WJArrayAdapter(Context context, int resource, int textViewResourceId,
                          List<T> objects) {
		super(context, resource, textViewResourceId, objects);
		mInflater = LayoutInflater.from(context);
		this.resource = resource;
		this.context= context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are returned as they are, so any data binding is left to subclasses.
		if (convertView == null) {
			convertView = mInflater.inflate(resource, parent, false);
		}

		return convertView;
	}
	
	/**
	 * Shows and fills the first min(childCount, list.size()) children and hides the rest; with 4
	 * children and 3 items, cells 0 to 2 are shown and cell 3 is GONE.
	 */
	protected void  initGridRow(ViewGroup rootView, ArrayList<Object> list){
		
		int i=0;
		for(i= 0; i< rootView.getChildCount() && i< list.size(); ++i){
			rootView.getChildAt(i).setVisibility(View.VISIBLE);
			initCellView(rootView, list, i);
		}
		// 多余的格子隐藏
		for(; i< rootView.getChildCount(); ++i){
			View row = rootView.getChildAt(i);
			row.setVisibility(View.GONE);
		}
	}

	/**
	 * Empty hook called for each visible cell index; subclasses override it to bind the cell.
	 */
	protected void initCellView(ViewGroup rootView, ArrayList<Object> list, int i) {
		
		
	}

}
