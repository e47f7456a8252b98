/*
 * Base for per-type item holders: wraps an inflated item view and binds one data item to it.
 */
package com.alrelin.widget.adapter.multiPart;

import android.app.Activity;
import android.view.View;

public abstract class ItemViewDelegate<T>
{

	protected Activity mContext;
	final public View itemView;

	/**
	 * Must stay public with this single View parameter, because WJMultiPartAdapter finds it by
	 * reflection.
	 */
	public ItemViewDelegate(View _itemView){
		this.itemView = _itemView;
	}

	public void setContext(Activity _mContext){
		this.mContext = _mContext;
	}

	public abstract void onBindData(int position, T itemData);
}
