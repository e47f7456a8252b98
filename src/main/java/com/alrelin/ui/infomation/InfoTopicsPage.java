/*
 * Shows the list of information topics as an embeddable page view, wrapped in a MultiStateView.
 * The constructor inflates the layout, fills the list from cache, binds the adapter through the
 * base class, registers itself for responses and starts a manual refresh. reload clears start and
 * loadmore runs the request again. onSuccess handles only request type 0, and onFailure switches
 * to the error screen only when no rows are shown.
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
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.infomation.InformationTopicsRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.infomation.InfoTopicsPageAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class InfoTopicsPage extends WJBaseTableView implements OnResponseListener {

	private InformationTopicsRequest mInfoRequest;
	private InfoTopicsPageAdapter adapter;
	private MultiStateView multiState;
	private View llpage;

	public InfoTopicsPage(Context context) {
		super(context);

		llpage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_reborn, null);

		multiState = (MultiStateView) llpage.findViewById(R.id.multistate);

		View errorview = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
		// The error view may be missing from the layout; tapping it switches back to content and
		// retries the load.
		if (errorview != null) {
			errorview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
					listView.manualRefresh();
				}
			});
		}

		listView = (PullToRefreshListView) llpage.findViewById(R.id.lvRefresh);
		mInfoRequest = new InformationTopicsRequest();
		// Cached topics show at once, before the refresh started at the end of the constructor
		// returns.
		arrayList.addAll(mInfoRequest.loadCache().getArrayList());
		adapter = new InfoTopicsPageAdapter(context, arrayList);
		super.bindPullListViewControl(R.id.lvRefresh, adapter);
		listView.setCanPull(true);
		initReq();
		listView.manualRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initReq() {
		mInfoRequest.setOnResponseListener(this);
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void reload() {
		// An empty start fetches from the beginning; loadmore keeps the request's current start.
		mInfoRequest.start = "";
		mInfoRequest.execute();
	}

	@Override
	public void loadmore() {
		mInfoRequest.execute();
	}

	@Override
	public View getView() {
		return llpage;
	}

	public void reFresh() {
		listView.manualRefresh();
	}

	@Override
	public void onFailure(BaseResponse baseResponse) {
		super.onFailure(baseResponse);
		// The error screen replaces only an empty list; when rows are shown they stay, and a toast
		// appears in both cases.
		if (arrayList.size() == 0)
			multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
		UIHelper.ToastErrorMessage(getContext(), baseResponse.getError_msg());
	}

	@Override
	public void onSuccess(BaseResponse baseResponse) {

		switch (baseResponse.getRequestType()) {
		// Only request type 0 is handled; responses of any other type are ignored.
		case 0:
			multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			// After a pull-down the old rows are cleared so the fresh first page replaces them.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList.clear();
				adapter.notifyDataSetChanged();
			}
			// The refresh ends before the null check, so the indicator stops even when the
			// response carries no data.
			listView.onRefreshComplete();
			LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), 2);
			TableList tableList = (TableList) baseResponse.getData();
			if (tableList == null)
				return;
			boolean hasMore = tableList.getHasMore();
			listView.setHasMore(hasMore);
			arrayList.addAll(tableList.getArrayList());
			adapter.notifyDataSetChanged();
			break;
		}

	}
}
