/*
 * Abstract activity base that wires a PullToRefreshListViewNew to an adapter and turns pull
 * gestures and row taps into calls to the subclass hooks reload, loadmore and OnItemClick. Request
 * callbacks then feed the list: onSuccess reads a TableList from a type-0, status-1 response and
 * appends its rows to arrayList. When the list is in pull-from-start mode, arrayList is cleared
 * first, so a pull-down replaces the data and a load-more extends it. One of the
 * bindPullListViewControl overloads must run before any response arrives, because onSuccess uses
 * listView and tableAdapter without null checks.
 */
package com.alrelin.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 带有PullToRefreshListView控件表格 Activity
 * 
 */
public abstract class WJBaseTableActivityNew extends WJBaseActivity {

	protected PullToRefreshListViewNew listView;
	protected BaseAdapter tableAdapter;
	/**
	 * Rows gathered across pages; onSuccess appends to it and clears it only on a successful
	 * pull-from-start response.
	 */
	protected ArrayList<Object> arrayList = new ArrayList<Object>();
	protected ArrayList<Object> arrayList2 = new ArrayList<Object>();
	
	protected void bindPullListViewControl(int resourceId,
			BaseAdapter adapterData) {
		// Defaults isLoadMore to true, so the two-argument form always enables load-more.
		bindPullListViewControl(resourceId, adapterData, true);
	}

	protected void bindPullListViewControl(int resourceId,
			BaseAdapter adapterData,boolean isLoadMore) {
		this.tableAdapter = adapterData;
		listView = (PullToRefreshListViewNew) findViewById(resourceId);
		listView.setRotateIcon(bindRefreshRotateIconView());
		listView.setAdapter(tableAdapter);
		listView.setOnPullDownRefreshListener(new PullToRefreshListViewNew.OnPullDownRefreshListener() {
			@Override
			public void onRefreshing(PtrFrameLayout frame) {
				reload();
			}
		});
		// When false, no load-more listener is set, so loadmore is never triggered from this list.
		if (isLoadMore) {
			listView.setOnLoadMoreRefreshListener(new PullToRefreshListViewNew.OnLoadMoreRefreshListener() {
				@Override
				public void onRefreshing(PtrFrameLayout frame) {
					loadmore();
				}
			});
		}
		
		listView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions from the ListView include header rows; with one header and 10 items,
				// positions 1..10 become 0..9, and taps on the header (0) or any footer (11 and
				// up) are dropped.
				int i = listView.getListView().getHeaderViewsCount();
				if (position < tableAdapter.getCount() + i && position >= i)
				{
					OnItemClick(parent, view, position - i, id);
				}
			}
		});
	}
	
	protected void bindPullListViewControl(int resourceId,View layout,
			BaseAdapter adapterData,boolean isLoadMore) {
		this.tableAdapter = adapterData;
		listView = (PullToRefreshListViewNew) findViewById(resourceId);
		listView.setRotateIcon(bindRefreshRotateIconView());
		// The header is counted by getHeaderViewsCount in the click handler below, so OnItemClick
		// still receives zero-based data positions.
		listView.addHeaderView(layout);
		listView.setAdapter(tableAdapter);
		listView.setOnPullDownRefreshListener(new PullToRefreshListViewNew.OnPullDownRefreshListener() {
			@Override
			public void onRefreshing(PtrFrameLayout frame) {
				reload();
			}
		});
		if (isLoadMore) {
			listView.setOnLoadMoreRefreshListener(new PullToRefreshListViewNew.OnLoadMoreRefreshListener() {
				@Override
				public void onRefreshing(PtrFrameLayout frame) {
					loadmore();
				}
			});
		}
		listView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int i = listView.getListView().getHeaderViewsCount();
				if (position < tableAdapter.getCount() + i && position >= i)
				{
					OnItemClick(parent, view, position - i, id);
				}
			}
		});
	}

	/**
	 * Hook run in onSuccess before arrayList is touched; empty by default.
	 */
	protected void processBeforeTable(TableList tableList) {

	}
	
	/**
	 * Hook run after the rows are appended and the adapter is notified; empty by default.
	 */
	protected void processAfterTable(TableList tableList) {

	}

	public abstract void OnItemClick(AdapterView<?> parent, View view,
			int position, long id);

	public abstract void reload();

	public abstract void loadmore();
	
	public abstract ImageView bindRefreshRotateIconView();
	
	/**
	 * 当发生错误事件时，比如网络请求失败，列表数据请求失败
	 */
	@Override
	public void onFailure(BaseResponse response) {
		// The toast needs a response, but the refresh indicator is stopped even when response is
		// null.
		if (response != null)
		UIHelper.ToastErrorRequestMessage(this, response);

		if (listView != null)
			listView.refreshComplete();
	}
	
	/**
	 * 处理错误事件
	 */
	protected void processError(BaseResponse response) {
		if (response != null)
			UIHelper.ToastErrorRequestMessage(this, response);
	}

	
	@Override
	public void onStart(BaseResponse response) {
		
	}

	@Override
	public void onSuccess(BaseResponse response) {
		KLog.i("OnSuccess !!");
		
		// Only request type 0 is treated as table data; responses of other types are ignored here.
		if (response.getRequestType() == 0) {
			KLog.i("OnSuccess Type == 0 !!");
			if (1 == response.getStatus()) {
				KLog.i("OnSuccess Status == 1 !!");
				
				TableList tableList = (TableList) response.getData();
				boolean hasMore = tableList.getHasMore();
				processBeforeTable(tableList);
				/** 若刷新则清空原来数据 */
				if (listView.getCurrentMode() == PullToRefreshListViewNew.Mode.PULL_FROM_START) {
					arrayList.clear();
					listView.refreshCompelete();
				}
				
				// The server's hasMore flag is handed to the list widget on both refresh and
				// load-more.
				listView.setHasMore(hasMore);
				KLog.i(" tableList Size : " + tableList.getArrayList().size());
				arrayList.addAll(tableList.getArrayList());
				KLog.i(" ArrayList Size : " + arrayList.size());
				tableAdapter.notifyDataSetChanged();
				processAfterTable(tableList);
				
			} else {
				// For any status other than 1, the refresh is ended and the rows are left
				// unchanged before the error is reported.
				listView.refreshComplete();
				processError(response);
				KLog.i("OnSuccess Status == 0 !!");
			}
		}
	}

	
	
}
