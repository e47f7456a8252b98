/*
 * Shows a video tab as a page view: type-5 items from InformationInfoRequest, drawn by an
 * AssemblyAdapter through InfoVideoItemFactory, inside a MultiStateView. Responses are handled by
 * the base class; afterwards the page shows the empty or error state when the adapter holds no
 * items. At start the cached list is shown if it has items, and only an empty cache starts a
 * network refresh.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.infomation.InformationInfoRequest;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

public class InfoVideoPage extends WJBaseTableView {
	private PullToRefreshListView listView;
	private View llPage;
	private AssemblyAdapter adapter;
	private MultiStateView multiState;

	private InformationInfoRequest infoRequest;
	/**
	 * Sent with every request and also used as the cache key in loadByCache.
	 */
	private int type = 5;

	public InfoVideoPage(Context context) {
		super(context);
		llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_reborn, null);
		multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
		View errorview = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
		if (errorview != null) {
			errorview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
					listView.manualRefresh();
				}
			});
		}
		listView = (PullToRefreshListView) llPage.findViewById(R.id.lvRefresh);
		// A transparent divider 10 dp high leaves a gap between items instead of a line.
		listView.setDivider(getContext().getResources().getDrawable(android.R.color.transparent));
		listView.setDividerHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10));
		adapter = new AssemblyAdapter(arrayList);
		adapter.addItemFactory(new InfoVideoItemFactory());
		bindPullListViewControl(listView, adapter);
		// initRequest must run before loadByCache, which reads infoRequest.
		initRequest();
		loadByCache();
	}

	private void initRequest() {
		infoRequest = new InformationInfoRequest();
		infoRequest.setOnResponseListener(this);
		infoRequest.type = type;
	}

	@Override
	public View getView() {
		return llPage;
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void reload() {
		// Resets the paging start to "0" before running again; loadmore keeps the current start.
		infoRequest.start = "0";
		infoRequest.execute();

	}

	@Override
	public void loadmore() {
		infoRequest.execute();
	}

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		super.onSuccess(baseResponse);
		// Checked after the base class has applied the response, so the empty state shows only
		// when nothing was loaded.
		if (adapter.getDataCount() == 0)
			multiState.setViewState(MultiStateView.VIEW_STATE_EMPTY);
	}

	@Override
	public void onFailure(BaseResponse baseResponse) {
		super.onFailure(baseResponse);
		if (adapter.getDataCount() == 0)
			multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
	}

	private void loadByCache() {
		// An empty cache starts a network refresh; a non-empty cache is shown with no automatic
		// refresh.
		if (infoRequest != null && infoRequest.loadCache(type).getArrayList().size() == 0) {
			listView.manualRefresh();
		} else if (infoRequest != null) {
			TableList tableList = infoRequest.loadCache(type);
			adapter.addAll(tableList.getArrayList());
			adapter.notifyDataSetChanged();
		}
	}
	public void reFresh() {
		// Refreshes only when the list is in Mode.BOTH; in any other mode the call does nothing.
		if (listView.getCurrentMode()==Mode.BOTH) {
			listView.manualRefresh();
		}
	}

}
