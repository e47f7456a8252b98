/*
 * Shows a paged, pull-to-refresh list of transaction records and opens a detail screen for some of
 * them. onCreate builds the adapter over arrayList, registers this activity as the listener of the
 * single shared TransactionListRequest, and starts a manual refresh. reload fetches from start "0"
 * and loadmore reuses the request's current start, both in pages of 20. onSuccess clears the list
 * only for a pull from the start, so a load-more page is appended.
 */
package com.alrelin.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.TransactionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.TransactionListRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.adapter.pay.TransactionListItemAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.pulltorefresh.Mode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 交易记录
 *
 */
public class TransactionRecordActivity extends WJBaseTableActivity{
	private TransactionListItemAdapter adapter;
	/**
	 * arrayList is shared with the adapter, so it is changed in place and never replaced.
	 */
	private ArrayList<TransactionInfo> arrayList=new ArrayList<>();
	private TransactionListRequest request=new TransactionListRequest();
	
	private TransactionRecordActivity context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_transaction_record);
		initTitleView();
		initView();
		request.setOnResponseListener(this);
		listView.manualRefresh();

	}
	
	/** 初始化标题栏 */
	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.transaction_record);
	}

	/** 初始化页面 */
	private void initView() {
		adapter=new TransactionListItemAdapter(this, arrayList);
		super.bindPullListViewControl(R.id.lvRefresh, adapter);
		// The empty view is set up only if none is set yet, with its tip text replaced by the
		// no-records message.
		if (listView.getEmptyView() == null) {
			ViewGroup emptyGroup = (ViewGroup) Views.findViewById(this, R.id.empty_view);
			TextView emptyMessage = (TextView) emptyGroup.findViewById(R.id.tv_tip);
			emptyMessage.setText(R.string.msg_nodeal);
			listView.setEmptyView(emptyGroup);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,long id) {
		TransactionInfo info=arrayList.get(position);
		// Only the listed trade types open the detail screen; taps on any other type are ignored.
		switch(info.tradeType){
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 7:
		case 8:
		case 10:
		case 11:
		case 12:
		case 13:
			UIHelper.startTransactionRecordDetailsActivity(context,info);
			break;
		default:
			break;
		}
	}
	@Override
	public void reload() {
		executeReq("0");
		
	}
	@Override
	public void loadmore() {
		executeReq(request.start);
		
	}
	
	public void executeReq(String start){
		addRequest(request);
		request.start=start;
		// The page size is fixed at 20 for both refresh and load-more.
		request.count=20;
		request.execute(true);
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		if(response.getStatus()==1){
			TableList data=(TableList) response.getData();
			boolean hasMore=data.getHasMore();
			if(listView.getCurrentMode()==Mode.PULL_FROM_START){
				arrayList.clear();
			}
			// Both branches end the refresh animation. On failure the list keeps its previous
			// rows, and a toast shows an error built from the response's code and message.
			listView.onRefreshComplete();
			listView.setHasMore(hasMore);
			TransactionInfo[] infos=data.getArrayList().toArray(new TransactionInfo[0]);
			arrayList.addAll(Arrays.asList(infos));
			adapter.notifyDataSetChanged();
		}else{
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
		}
	}

}
