/*
 * View-based counterpart of the table activity: it binds a PullToRefreshListView to an adapter,
 * routes pull-up to loadmore and pull-down to reload, and passes row taps to OnItemClick with the
 * header offset removed. On a type-0, status-1 response, onSuccess clears arrayList when the mode
 * is PULL_FROM_START, ends the refresh, appends the TableList rows and notifies the adapter. Any
 * other status ends the refresh and shows the response's error message.
 */
package com.alrelin.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;

/**
 * 带有PullToRefreshListView控件表格 view
 *
 */
public abstract class WJBaseTableView extends WJBaseView
{

	protected PullToRefreshListView listView;
	protected BaseAdapter tableAdapter;
	protected ArrayList<Object> arrayList = new ArrayList<Object>();

	public WJBaseTableView(Context context)
	{
		super(context);
	}

	protected void bindPullListViewControl(int resourceId,
			BaseAdapter adapterData)
	{
		// The id is looked up in getView(), and the view must be a PullToRefreshListView, or the
		// cast throws ClassCastException.
		bindPullListViewControl(
				(PullToRefreshListView) getView().findViewById(resourceId),
				adapterData);
	}

	protected void bindPullListViewControl(PullToRefreshListView listView,
			BaseAdapter adapterData)
	{
		this.listView = listView;
		this.tableAdapter = adapterData;

		this.listView.setAdapter(tableAdapter);
		this.listView.setOnRefreshListener(new RefreshListener()
		{
			@Override
			public void onPullUpToRefresh()
			{
				loadmore();
			}

			@Override
			public void onPullDownToRefresh()
			{
				reload();
			}

		});
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				int i = listView.getHeaderViewsCount();
				if (position < tableAdapter.getCount() + i && position >= i)
				{
					OnItemClick(parent, view, position - i, id);
				}
			}

		});

	}

	public abstract void OnItemClick(AdapterView<?> parent, View view,
			int position, long id);

	public abstract void reload();

	public abstract void loadmore();

	@Override
	public void onFailure(BaseResponse response)
	{
		// The response is dereferenced without a check, so callers must pass a non-null response.
		UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
		listView.onRefreshComplete();
	}

	@Override
	public void onStart(BaseResponse response)
	{

	}

	@Override
	public void onSuccess(BaseResponse response)
	{
		if (response.getRequestType() == 0)
		{
			if (1 == response.getStatus())
			{
				/** 若刷新则清空原来数据 */
				if (listView.getCurrentMode() == Mode.PULL_FROM_START)
				{
					arrayList.clear();
				}
				// The refresh ends before the payload is read, so the indicator stops even if the
				// data turns out to be null.
				listView.onRefreshComplete();

				TableList tableList = (TableList) response.getData();
				// A null payload still notifies the adapter, so a list just cleared by a pull-down
				// shows as empty, and hasMore keeps its previous value.
				if (null == tableList)
				{
					tableAdapter.notifyDataSetChanged();
					return;
				}
				boolean hasMore = tableList.getHasMore();
				listView.setHasMore(hasMore);

				arrayList.addAll(tableList.getArrayList());
				tableAdapter.notifyDataSetChanged();
				KLog.i("WJBaseTableView OnSuccess : " + arrayList.size());
			} else
			{
				listView.onRefreshComplete();
				UIHelper.ToastErrorMessage(getContext(),
						response.getError_msg());
			}
		}
	}

}
