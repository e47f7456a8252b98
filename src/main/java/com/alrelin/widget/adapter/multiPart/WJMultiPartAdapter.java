/*
 * List adapter that shows several item layouts, keyed by view type. Builder maps each type to a
 * layout id and an ItemViewDelegate subclass. getView inflates that layout for a new row, creates
 * the delegate through its public (View) constructor and keeps it in the view tag; recycled rows
 * reuse the tagged delegate. Subclasses supply getViewTypeCount and getItemViewType, and every
 * type they return must be registered.
 */
package com.alrelin.widget.adapter.multiPart;

import android.app.Activity;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装了多种类型界面adapter的基类
 */
public abstract class WJMultiPartAdapter<T> extends BaseAdapter {

	public Activity mContext;
	protected List<T> datas;
	protected LayoutInflater mInflater;

	/**
	 * View type mapped to a pair of layout resource id and delegate class.
	 */
	private SparseArray<Pair<Integer,Class<? extends ItemViewDelegate>>> itemViewInfos;

	/**
	 * Delegate bound by the most recent getView call; getDelegate returns it whatever position is
	 * passed.
	 */
	ItemViewDelegate currentDelegate;

	public WJMultiPartAdapter(Activity context, SparseArray<Pair<Integer,Class<? extends ItemViewDelegate>>> itemViewInfos)
	{
		this.mContext = context;
		datas = new ArrayList<T>();
		mInflater = LayoutInflater.from(context);
		this.itemViewInfos = itemViewInfos;
	}

	public WJMultiPartAdapter(Activity context, SparseArray<Pair<Integer,Class<? extends ItemViewDelegate>>> itemViewInfos, List<T> datas)
	{
		this.mContext = context;
		this.datas = new ArrayList<T>();
		mInflater = LayoutInflater.from(context);
		this.itemViewInfos = itemViewInfos;
		this.datas = datas;
	}
	
	/**
	 * Replaces the contents of the current list in place; null, empty or the same list object
	 * leave it unchanged.
	 */
	public void addDatas(List<T> _datas){
		if(_datas == null || _datas.size()<=0 || _datas == datas){
			return;
		}
		datas.clear();
		datas.addAll(_datas);
	}
	
	public void setDatas(List<T> _datas){
		this.datas = _datas;
	}
	
	public List<T> getDatas(){
		return datas;
	}

	public int getCount()
	{
		// A null list counts as zero rows.
		return datas!=null?datas.size():0;
	}

	public T getItem(int position)
	{
		return datas.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public abstract int getViewTypeCount();

	@Override
	public abstract int getItemViewType(int position);


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int viewType = getItemViewType(position);
		// The type must be registered, otherwise info is null and reading its fields fails.
		final Pair<Integer,Class<? extends ItemViewDelegate>> info = itemViewInfos.get(viewType);

		ItemViewDelegate delegate;
		if (convertView == null) {
			convertView = mInflater.inflate(info.first, parent, false);

			final Class<? extends ItemViewDelegate> delegateClass = info.second;
			try {
				// getConstructor finds only public constructors; any reflection failure is
				// rethrown as IllegalArgumentException.
				Constructor<? extends ItemViewDelegate> constructor = delegateClass.getConstructor(View.class);
				delegate = constructor.newInstance(convertView);
				convertView.setTag(delegate);

			} catch (Exception e) {
				throw new IllegalArgumentException(e);
			}
			
		} else {
			// A recycled view always has a tag, because the branch above sets it on every view it
			// inflates.
			delegate = (ItemViewDelegate) convertView.getTag();
		}

		currentDelegate = delegate;
		// The context is set before binding, so onBindData can use mContext.
		getViewFromDelegate(position, delegate);
		delegate.onBindData(position, getItem(position));
		return convertView;
	}

	public ItemViewDelegate getDelegate(int position){
		return currentDelegate;
	}

	protected void getViewFromDelegate(int position, ItemViewDelegate delegate){
		delegate.setContext(mContext);
	}


	public static class Builder<T> {
		private SparseArray<Pair<Integer,Class<? extends ItemViewDelegate>>> delegates = new SparseArray< >();

		public Builder append(Integer viewType, int layoutResId, Class<? extends ItemViewDelegate> delegateClass) {
			// SparseArray.append is cheapest when view types are added in increasing order.
			delegates.append(viewType, new Pair<Integer, Class<? extends ItemViewDelegate>>(layoutResId, delegateClass));
			return this;
		}

		public SparseArray<Pair<Integer,Class<? extends ItemViewDelegate>>> build() {
			// Returns the builder's own array, not a copy.
			return delegates;
		}
	}
}
