/*
 * Shows sign groups and the users in each as an animated expandable list that a host screen fills
 * and refreshes. The host calls setListAdapter after onCreateView, because that method uses the
 * inflated list view and the context captured there. The first call builds the adapter over the
 * fragment's own two lists and expands every group. Later calls refill those same lists and only
 * notify the adapter. Group taps toggle a group only when its canExpand flag is set, child taps go
 * to the adapter's showMore, and updateView hands the list view to an optional RefreshListener.
 */
package com.alrelin.ui.sign.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SignGroupBean;
import com.alrelin.api.data.sign.SignUserBean;
import com.alrelin.ui.adapter.sign.SignSitutationAdapter;
import com.alrelin.ui.main.fragment.PageFragment;
import com.alrelin.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ActArrivalSitutationFragment extends PageFragment {

	private Context mContext;

	private AnimatedExpandableListView expandableListView;
	private View mFragView;
	private SignSitutationAdapter adapter;
	/**
	 * These two lists belong to the fragment and are handed by reference to the adapter, so
	 * setListAdapter clears and refills them in place rather than replacing them, which keeps the
	 * adapter pointing at current data.
	 */
	private List<SignGroupBean> groupList = new ArrayList<SignGroupBean>();
	private List<List<SignUserBean>> childList = new ArrayList<List<SignUserBean>>();

	/**
	 * Vertical scroll offset of the list, saved in onPause and applied again in onResume.
	 */
	int curPos;

	/**
	 * Optional callback; when it is null, updateView does nothing.
	 */
	public RefreshListener listener;

	public ActArrivalSitutationFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		mContext = getActivity();
		mFragView = inflater.inflate(R.layout.fragment_expandablelist, container, false);
		initUI();
		return mFragView;
	}

	private void initUI() {

		expandableListView = (AnimatedExpandableListView) mFragView.findViewById(R.id.frag_expandablelist);
		// The handler returns true so the list's default toggle never runs, and groups whose
		// canExpand is false ignore taps entirely. It reads the adapter built by setListAdapter.
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				if (adapter.getGroup(groupPosition).canExpand) {
					if (expandableListView.isGroupExpanded(groupPosition)){
						expandableListView.collapseGroup(groupPosition);
					}else{
						expandableListView.expandGroup(groupPosition);
					}
				}
				return true;
			}
		});
		// Child taps are passed with the tapped row view to the adapter's showMore and reported as
		// handled.
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				adapter.showMore(v,groupPosition,childPosition);
				return true;
			}
		});
	}
	
	public void setReFreshListener(RefreshListener listener){
		this.listener=listener;
	}
	

	/**
	 * Lets the host refresh the list view itself, for example after new data arrives.
	 */
	public void updateView(){
		if (listener!=null){
			listener.refreshView(expandableListView);
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		curPos = expandableListView.getScrollY();// 记录滚动的当前Y坐标
	}

	@Override
	public void onResume() {
		super.onResume();
		expandableListView.scrollTo(0, curPos);// 重设滚动的当前坐标
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public AnimatedExpandableListView getExpandableListView() {
		return expandableListView;
	}

	/**
	 * hasStay reaches only the adapter constructor, so it counts only on the first call. For
	 * example, a first call with 3 groups expands groups 0, 1 and 2. A second call with 5 groups
	 * and a different hasStay only notifies, so the new groups stay collapsed and the old hasStay
	 * stays in effect. Null lists leave the matching list empty.
	 */
	public void setListAdapter(List<SignGroupBean> groupList, List<List<SignUserBean>> childList,int hasStay) {
		this.groupList.clear();
		if (groupList!=null) {
			this.groupList.addAll(groupList);
		}
		this.childList.clear();
		if (childList!=null){
			this.childList.addAll(childList);
		}
		// Expanding every group happens only when the adapter is created, so later updates keep
		// the user's expand state.
		if (adapter == null) {
			adapter = new SignSitutationAdapter(mContext, this.groupList, this.childList, hasStay);
			expandableListView.setAdapter(adapter);
			if (this.groupList != null && this.groupList.size() > 0) {
				for (int i = 0; i < this.groupList.size(); i++) {
					expandableListView.expandGroup(i);
				}
			}
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Same flow as the overload above, but the adapter is built without a hasStay value.
	 */
	public void setListAdapter(List<SignGroupBean> groupList, List<List<SignUserBean>> childList) {
		this.groupList.clear();
		if (groupList!=null) {
			this.groupList.addAll(groupList);
		}
		this.childList.clear();
		if (childList!=null){
			this.childList.addAll(childList);
		}
		if (adapter == null) {
			adapter = new SignSitutationAdapter(mContext, this.groupList, this.childList);
			expandableListView.setAdapter(adapter);
			if (this.groupList != null && this.groupList.size() > 0) {
				for (int i = 0; i < this.groupList.size(); i++) {
					expandableListView.expandGroup(i);
				}
			}
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Implemented by the host to redraw or re-bind the list view when updateView is called.
	 */
	public interface RefreshListener{
		public void refreshView(ExpandableListView expandableListView);
	}
}
