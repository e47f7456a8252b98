/*
 * Shows a pull-to-refresh list of information articles of category 3. The constructor seeds the
 * inherited arrayList from the request's cache, binds it to an InfoGeekPageAdapter and starts a
 * refresh. Pull-down calls reload and pull-up calls loadmore; both run the same geekInfoRequest,
 * whose results come back to onSuccess or onFailure on this page. parseResult replaces the list
 * after a pull from the start and appends to it otherwise. Tapping a row marks the article as read
 * and opens it.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.infomation.InformationInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.infomation.InfoGeekPageAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;

public class InfoGeekPage extends WJBaseTableView implements OnResponseListener {

	/**
	 * Category code sent with every request and also used when loading the cache and recording the
	 * last visit time.
	 */
	private int type = 3;

	private View llPage;

	private InformationInfoRequest geekInfoRequest;

	private InfoGeekPageAdapter adapter;

	private MultiStateView multiState;

	public InfoGeekPage(Context context) {

		super(context);

		llPage = LayoutInflater.from(getContext()).inflate(
				R.layout.activity_common_pulllist_reborn, null);
		multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
		// The layout may have no error view; when it does, tapping it switches back to the content
		// state and retries the refresh.
		View errorView = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
		if (errorView != null)
			errorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
					listView.manualRefresh();
				}
			});

		geekInfoRequest = new InformationInfoRequest();
		geekInfoRequest.setOnResponseListener(this);
		geekInfoRequest.type = type;

		// The same list object is handed to the adapter, so the clears and additions in
		// parseResult appear once notifyDataSetChanged is called.
		arrayList = geekInfoRequest.loadCache(type).getArrayList();
		adapter = new InfoGeekPageAdapter(getContext(), arrayList);
		super.bindPullListViewControl(R.id.lvRefresh, adapter);
		listView.setDividerHeight(UIHelper.dipToPx(getContext(), 5));
		listView.manualRefresh();
	}

	@Override
	public View getView() {
		return llPage;
	}

	// 刷新
	@Override
	public void reload() {
		// An empty start marks this as a fresh load, while loadmore keeps whatever start value the
		// request currently holds.
		geekInfoRequest.start = "";
		geekInfoRequest.execute();
	}

	// 加载更多
	@Override
	public void loadmore() {
		geekInfoRequest.execute();
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The row is marked read before notifyDataSetChanged so the adapter can redraw it as read;
		// the article is then opened by its id and url.
		InfomationInfo info = (InfomationInfo) arrayList.get(position);
		LocalStore.shareInstance().setInfoIsRead(info.articalId);
		adapter.notifyDataSetChanged();
		UIHelper.startWatchArticle(getContext(), 0, info.articalId,
				info.articalUrl,2);
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		// The error state replaces the list only when nothing is shown; if cached or earlier items
		// exist, a failure leaves them visible.
		if (arrayList.size() == 0) {
			multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// Only status 1 counts as success; any other status just shows the server's error message.
		// Either way the refresh indicator is stopped below.
		if (response.getStatus() == 1) {
			multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			LocalStore.shareInstance()
					.setLastTimeVisitInfo(System.currentTimeMillis(), type);
			parseResult((TableList) response.getData());
		} else {
			UIHelper.ToastErrorMessage(getContext(), response.getError_msg());
		}
		listView.onRefreshComplete();
	}

	private void parseResult(TableList tableList) {
		// A pull from the start replaces the whole list; any other mode, such as pull-up, appends
		// the new page after the existing rows.
		if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
			arrayList.clear();
		}
		listView.setHasMore(tableList.getHasMore());
		arrayList.addAll(tableList.getArrayList());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Lets outside code trigger the same refresh as a pull-down.
	 */
	public void reFresh() {
		listView.manualRefresh();
	}
}
