/*
 * Lets the user pick one activity to bind to a moment being published, returning it in the
 * "actinfo" extra with result code 110. Pages come from one reusable request, eight rows per call,
 * and are appended to the same list the adapter shows. A pull-down clears that list before the
 * first page is added, while a pull-up appends the next page.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.moments.LatestMonthActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.MomentsPublishDynamicBindingActListRequest;
import com.alrelin.ui.adapter.moments.MomentsBindingActAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.RefreshListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定活动页
 */
public class MomentsPublishDynamicBindingActActivity extends
		WJBaseTableActivity implements View.OnClickListener, OnResponseListener {
	/**
	 * The adapter reads the inherited arrayList, not this list.
	 */
	private List<Object> datas = new ArrayList<Object>();
	private MomentsBindingActAdapter adapter;
	private MomentsPublishDynamicBindingActListRequest req = new MomentsPublishDynamicBindingActListRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_act);
		// The "from" value reaches the request only when the extra is present; the default of 2 is
		// used only if the extra has a non-int value.
		if (null != getIntent() && getIntent().hasExtra("from")) {
			req.setFrom(getIntent().getIntExtra("from", 2));
		}
		initNavigation();
		initView();
	}

	private void initView() {
		// Cached rows are shown first, and the adapter holds this same list, so onSuccess edits it
		// in place and then notifies.
		arrayList = req.loadCache().getArrayList();
		super.bindPullListViewControl(R.id.lvRefresh, adapter = new MomentsBindingActAdapter(this,
				arrayList), false);
		req.setOnResponseListener(this);
		listView.manualRefresh();
		listView.setOnRefreshListener(new RefreshListener() {

			@Override
			public void onPullDownToRefresh() {
				reload();
			}

			@Override
			public void onPullUpToRefresh() {
				loadmore();
			}

		});

	}

	private void initNavigation() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(R.string.binding_activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1) {
			TableList t = (TableList) response.getData();
			boolean hasmore = t.getHasMore();
			// A pull-down result replaces the rows; any other mode appends to them.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList.clear();
			}
			listView.onRefreshComplete();
			listView.setHasMore(hasmore);
			// Each element must be a LatestMonthActInfo, otherwise toArray throws
			// ArrayStoreException.
			LatestMonthActInfo[] as = t.getArrayList().toArray(
					new LatestMonthActInfo[0]);
			arrayList.addAll(Arrays.asList(as));
			adapter.notifyDataSetChanged();
			// When the server reports no more pages, the footer shows the binding tip text.
			if (!hasmore) {
				listView.setFooterText(getResources().getString(R.string.moments_dynamic_binding_act_tips));
			}
		} else {
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent();
		Bundle b = new Bundle();
		// The row position is used directly as the index into arrayList.
		b.putSerializable("actinfo", (LatestMonthActInfo) arrayList.get(position));
		i.putExtras(b);
		setResult(110, i);
		finish();
	}

	@Override
	public void reload() {
		// A null start asks for the first page, while loadmore reuses whatever start value the
		// request currently holds.
		sendRequest(null);
	}

	@Override
	public void loadmore() {
		sendRequest(req.start);
	}

	private void sendRequest(String start) {
		if (null == req) {
			req = new MomentsPublishDynamicBindingActListRequest();
		}
		req.start = start;
		// The page size is fixed at eight, and the listener is reassigned on every call in case
		// the request was recreated.
		req.count = 8;
		req.setOnResponseListener(this);
		req.execute();
	}
}
