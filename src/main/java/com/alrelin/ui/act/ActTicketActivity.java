/*
 * Shows the signed-in user's electronic tickets in a pull-to-refresh list. The list is first
 * filled from the request's cache and then refreshed from the server. One ActTicketCheckRequest
 * serves every page: reload resets its start field to 0, and loadmore runs it again from wherever
 * start stands. The base class's onSuccess/onFailure handle each response first. After that, an
 * empty list gets an empty view with a hot-activity button, and a failure with nothing shown puts
 * the MultiStateView into its error state, which retries when tapped.
 */
package com.alrelin.ui.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sign.ActTicketInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActTicketCheckRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class ActTicketActivity extends WJBaseTableActivity implements View.OnClickListener {

	private ActTicketCheckRequest mTicketCheckRequest;
	private TicketAdapter mAdapter;
	
	MultiStateView multiStateView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_index_elect_ticket);
		
		initTitle();
		// initReq must run before initView, because initView calls loadCache on
		// mTicketCheckRequest; swapping them would hit a null request.
		initReq();
		initView();
	}
	
	private void initTitle() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(getResources().getString(R.string.act_electronic_tick));
	}
	
	private void initReq() {
		mTicketCheckRequest = new ActTicketCheckRequest();
		mTicketCheckRequest.userId = WJSession.sharedWJSession().getUserid();
		mTicketCheckRequest.setRequestType(0);
		mTicketCheckRequest.setOnResponseListener(this);
		addRequest(mTicketCheckRequest);
	}
	
	private void initView() {
		// arrayList is the inherited list the base class fills; clearing it before adding the
		// cache keeps the cached rows from being duplicated.
		arrayList.clear();
		TableList list = mTicketCheckRequest.loadCache();
		arrayList.addAll(list.getArrayList());
		// The adapter keeps a reference to arrayList rather than a copy, so whatever the base
		// class adds to or clears from it is what the list renders once notified.
		mAdapter = new TicketAdapter(arrayList);
		super.bindPullListViewControl(R.id.lvRefresh, mAdapter);
		multiStateView = (MultiStateView) findViewById(R.id.multistate);
		// A 0.5 sp divider is converted to pixels for the current screen density.
		listView.setDividerHeight(UIHelper.sp2px(this,
				0.5f)); // 设置间隔线
		// manualRefresh starts a server fetch right away, so the cached rows are only shown until
		// the first response arrives.
		listView.manualRefresh();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	/**
	 * Called on each successful response that leaves the list empty. It reassigns the button
	 * listener every time, so the target is chosen by the stored setting at click time: 1 opens
	 * startActHotActivity, and any other value opens startActHotOldActivity.
	 */
	public void setEmptyView() {
		View emptyView = findViewById(R.id.empty);
		Button btn_go_to_hot_activity = (Button) findViewById(R.id.btn_hot_activity);
		btn_go_to_hot_activity.setText(R.string.go_to_hotactivity);
		btn_go_to_hot_activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LocalStore.shareInstance().getActRecommendListAction() == 1) {
					UIHelper.startActHotActivity(ActTicketActivity.this);
				} else {
					UIHelper.startActHotOldActivity(ActTicketActivity.this);
				}
			}
		});
		listView.setEmptyView(emptyView);
	}
	
	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row object is cast to ActTicketInfo, and its activity id picks which sign message
		// screen opens.
		ActTicketInfo info = (ActTicketInfo) mAdapter.getItem(position);
		UIHelper.startActSignMessageActivity(ActTicketActivity.this, info.mBaseInfoInfo.activityID, 1);
	}
	
	
	@Override
	public void reload() {
		
		// Resetting start to 0 makes reload fetch the first page, while loadmore leaves start
		// unchanged.
		mTicketCheckRequest.start = 0;
		mTicketCheckRequest.execute();
	}

	@Override
	public void loadmore() {
		mTicketCheckRequest.execute();
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		
		super.onSuccess(response);
		
		// Checked after super.onSuccess, so the size reflects the list as this response left it.
		if (arrayList.size() <= 0) {
			setEmptyView();
		}
	}
	
	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		// In the MultiStateView library, state 1 is the error view and state 0 is the content
		// view. The error view is only shown when there is nothing to display, so a failed
		// load-more keeps the rows already listed.
		if (arrayList == null || arrayList.size() <= 0) {
			multiStateView.setViewState(1);
			multiStateView.getView(1)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Tapping the error view starts a new refresh and switches back to the
							// content view, where the list's own refresh indicator takes over.
							listView.manualRefresh();
							multiStateView
									.setViewState(0);
						}
					});
		}
	}
	
	
	@Override
	public void onStart(BaseResponse response) {
		super.onStart(response);
	}
	
	/**
	 * Renders each ActTicketInfo in the activity's shared arrayList, with the ticket image marking
	 * whether the ticket can still be signed.
	 */
	class TicketAdapter extends BaseAdapter {
		
		private LayoutInflater mLayoutInflater;
		private ArrayList<Object> mArrayList;
		
		public TicketAdapter(ArrayList<Object> arrayList) {
			mArrayList = arrayList;
			mLayoutInflater = LayoutInflater.from(ActTicketActivity.this);
		}
		
		@Override
		public int getCount() {
			return mArrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return mArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row view is inflated only when the list has no recycled one; a recycled view
			// already carries its ViewHolder as a tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.item_index_elect_ticket, parent, false);
				holder.cover = (NetImageView) convertView.findViewById(R.id.index_elect_cover);
				holder.title = (TextView) convertView.findViewById(R.id.index_elect_title);
				holder.time = (TextView) convertView.findViewById(R.id.index_elect_time);
				holder.ticket = (ImageView) convertView.findViewById(R.id.ic_ticket);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			ActTicketInfo info = (ActTicketInfo) getItem(position);
			holder.cover.load160X160ImageRound(info.mBaseInfoInfo.cover);
			holder.title.setText(info.mBaseInfoInfo.title);
			holder.time.setText(DateTimeUtils.timeT8(info.mBaseInfoInfo.beginTime));
			holder.activityId = info.mBaseInfoInfo.activityID;
			// canSign == 1 shows the plain ticket image, and any other value shows the used-ticket
			// image.
			if (info.canSign == 1) {
				holder.ticket.setImageResource(R.drawable.ticket);
			} else {
				holder.ticket.setImageResource(R.drawable.ticket_used);
			}
			
			return convertView;
		}
		
		class ViewHolder {
			
			NetImageView cover;
			TextView title;
			TextView time;
			ImageView ticket;
			long activityId;
		}

	}

}
