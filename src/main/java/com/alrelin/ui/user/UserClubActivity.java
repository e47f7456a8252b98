/*
 * Shows the clubs a user belongs to, for the MeInfo passed as the "user" extra, and closes at once
 * when none is given. onCreate seeds the inherited arrayList from the request's cache for that
 * user and builds the header and list in initView. It then configures the UserClubRequest, binds
 * pull-to-refresh and starts the first refresh. A MultiStateView switches to an error state when a
 * request fails with nothing loaded, and tapping that error view returns to content and refreshes
 * again.
 */
package com.alrelin.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.userinfo.UserClubRequest;
import com.alrelin.ui.adapter.user.UserClubAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class UserClubActivity extends WJBaseTableActivity {

	static class ViewHolder {
		public CircleImageView user_image;
		public TextView countText;
		public ViewGroup countView;
	}

	private UserClubRequest userClubReq = new UserClubRequest();

	private MeInfo mMeInfo;
	private ViewHolder vh;
	private PullToRefreshListView clubListView;
	private UserClubAdapter adapter;
	private ViewGroup emptyView;

	MultiStateView multiState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		if (intent != null) {
			mMeInfo = (MeInfo) intent.getSerializableExtra("user");
		}
		if (mMeInfo == null) {
			finish();
			return;
		}

		setContentView(R.layout.activity_user_club_main);

		// Cached rows are loaded before initView, so the adapter created there starts with them
		// and can show data before any network reply.
		arrayList = userClubReq.loadCache(mMeInfo.userID).getArrayList();

		initView();

		userClubReq.setOnResponseListener(this);
		userClubReq.setUser_id(mMeInfo.userID);
		// Binding must follow initView, which is where adapter and clubListView are assigned.
		this.bindPullListViewControl(R.id.club_listview, adapter);
		clubListView.manualRefresh();
	}

	private void initView() {
		immersiveActionBar = (ImmersiveActionBar) this.findViewById(R.id.title_bar);
		immersiveActionBar.setDisplayHomeAsUpLight();
		// The viewer's own id gets the fixed own-club title; any other user gets a label formatted
		// with their nickname.
		if (mMeInfo.userID == WJSession.sharedWJSession().getUserid()) {// 自己的俱乐部
			immersiveActionBar.setTitle(R.string.my_club);
		} else {// 其他人
			immersiveActionBar.setTitle(this.getString(R.string.label_ta_club, mMeInfo.nickName));
		}

		this.multiState = (MultiStateView) this.findViewById(R.id.multistate);
		// The error view may be absent, and the retry listener is attached only when it exists.
		View v = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
					clubListView.manualRefresh();
				}
			});
		}

		vh = new ViewHolder();

		vh.user_image = (CircleImageView) this.findViewById(R.id.user_image);
		clubListView = (PullToRefreshListView) this.findViewById(R.id.club_listview);
		adapter = new UserClubAdapter(this, arrayList);
		clubListView.setAdapter(adapter);

		vh.countView = (ViewGroup) this.findViewById(R.id.club_count_layout);
		vh.countText = (TextView) this.findViewById(R.id.club_count);

		vh.user_image.load160X160Image(mMeInfo.avatar, 0);
		// The count badge is shown only for a positive clubCount; with 0 it keeps the visibility
		// set by the layout.
		if (mMeInfo.clubCount > 0) {
			vh.countView.setVisibility(View.VISIBLE);
			vh.countText.setText("" + mMeInfo.clubCount);
		}
	}

	@Override
	protected void processAfterTable(TableList mTableList) {
		super.processAfterTable(mTableList);

		// The empty placeholder is attached only when a load leaves no rows.
		if (arrayList == null || arrayList.size() == 0) {
			emptyView = (ViewGroup) Views.findViewById(this, R.id.club_emptyview);
			clubListView.setEmptyView(emptyView);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		UIHelper.startClubDetail(this, adapter.getItem(position).getClubID());
	}

	@Override
	public void reload() {
		userClubReq.setStart(0);
		// reload resets to the first page and calls execute(true), while loadmore calls execute()
		// with no argument and keeps the current offset.
		userClubReq.execute(true);
	}

	@Override
	public void loadmore() {
		userClubReq.setStart(userClubReq.getStart());
		userClubReq.execute();
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		// Switches to the error state only when nothing is loaded; cached or earlier rows stay
		// visible after a failure.
		if (arrayList.size() == 0) {
			multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Every success returns to the content state, clearing an earlier error state.
		multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
	}

}
