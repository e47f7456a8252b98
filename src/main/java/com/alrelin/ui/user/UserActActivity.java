/*
 * Shows a list of one user's activities. The user comes either from a MeInfo in the "user" extra
 * or from a "uid" long extra, and the screen closes when neither gives a nonzero id. onCreate
 * resolves the id, then initView fills the header, attaches a UserActivityAdapter over the
 * inherited arrayList and starts the first refresh. reload and loadmore post the one
 * UserActivityRequest, and its replies come back to this activity as listener. When only the id is
 * known, a separate UserDetailRequest later fills in the avatar and title.
 */
package com.alrelin.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.user.UserActivityInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.UserDetailRequest;
import com.alrelin.api.http.request.userinfo.UserActivityRequest;
import com.alrelin.ui.adapter.user.UserActivityAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class UserActActivity extends WJBaseTableActivity {

	/**
	 * Header views looked up once in initView; the detail-request callback also writes to them.
	 */
	static class ViewHolder {
		public CircleImageView user_image;
		public TextView countText;
		public ViewGroup countView;
	}

	/**
	 * A single request shared by reload and loadmore, so its start offset carries over between
	 * pages; initData sets its listener and user id.
	 */
	private UserActivityRequest userActivityReq = new UserActivityRequest(1);
	private MeInfo mMeInfo;
	/**
	 * Zero means no user was resolved, and onCreate then finishes before any view is built.
	 */
	private long uid;
	private ViewHolder vh;

	private PullToRefreshListView activityListView;
	private UserActivityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		if (intent != null) {
			// A MeInfo extra takes priority: when it is present, its userID is used and any "uid"
			// extra is ignored.
			mMeInfo = (MeInfo) intent.getSerializableExtra("user");
			if (mMeInfo == null) {
				uid = intent.getLongExtra("uid", 0);
			} else {
				uid = mMeInfo.userID;
			}
		}
		// Catches a null intent, a missing MeInfo with no "uid" extra (the default is 0) and an
		// explicit 0.
		if (uid == 0) {
			finish();
			return;
		}

		initView();
	}

	private void initView() {
		setContentView(R.layout.activity_user_activity_main);
		immersiveActionBar = (ImmersiveActionBar) this.findViewById(R.id.title_bar);
		immersiveActionBar.setDisplayHomeAsUpLight();
		vh = new ViewHolder();

		vh.user_image = (CircleImageView) this.findViewById(R.id.user_image);
		activityListView = (PullToRefreshListView) this.findViewById(R.id.activity_listview);
		vh.countView = (ViewGroup) this.findViewById(R.id.act_count_layout);
		vh.countText = (TextView) this.findViewById(R.id.activity_count);

		if (mMeInfo != null) {
			vh.user_image.load160X160Image(mMeInfo.avatar, 0);
			immersiveActionBar.setTitle(mMeInfo.nickName + "的活动");
			// The count badge is made visible only for a positive actCount; with 0 it keeps the
			// visibility set by the layout.
			if (mMeInfo.actCount > 0) {
				vh.countView.setVisibility(View.VISIBLE);
				vh.countText.setText("" + mMeInfo.actCount);
			}
		}

		// initData runs before the refresh below, so the request already has its listener and user
		// id when the first load fires.
		initData();
		adapter = new UserActivityAdapter(this, arrayList);
		activityListView.setAdapter(adapter);

		this.bindPullListViewControl(R.id.activity_listview, adapter);

		activityListView.manualRefresh();

		// Only the uid is known: fetch avatar and nickname for the header
		if (mMeInfo == null) {
			UserDetailRequest request = new UserDetailRequest();
			request.setUser_id(uid);
			request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
				@Override
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					TableList mTableList = (TableList) response.getData();

					// This fallback path reads the nickname from UserInfo.nick, not from
					// MeInfo.nickName.
					UserInfo meInfo = (UserInfo) mTableList.getExtData("userInfo");
					if (meInfo != null) {
						vh.user_image.load160X160Image(meInfo.avatar, 0);
						immersiveActionBar.setTitle(meInfo.nick + "的活动");
					}
				}
			});
			request.execute();
			addRequest(request);
		}
	}

	public void initData() {
		userActivityReq.setOnResponseListener(this);
		userActivityReq.setUser_id(uid);
	}

	@Override
	protected void processAfterTable(TableList mTableList) {
		super.processAfterTable(mTableList);

		// The empty placeholder is attached only when a load leaves no rows; nothing here detaches
		// it later.
		if (arrayList == null || arrayList.size() == 0) {
			ViewGroup v = (ViewGroup) Views.findViewById(this, R.id.activity_emptyview);
			activityListView.setEmptyView(v);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserActivityInfo activityInfo = adapter.getItem(position);
		// Positions whose adapter item is null are ignored instead of opening a detail screen.
		if (activityInfo != null) {
			UIHelper.startActViewDetail(this, activityInfo.activityID, activityInfo.detailUrl);
		}
	}

	@Override
	public void reload() {
		// Resetting start to 0 makes reload fetch the first page; loadmore leaves start untouched,
		// so the next page depends on the offset the request already holds.
		userActivityReq.setStart(0);
		userActivityReq.executePost();
	}

	@Override
	public void loadmore() {
		userActivityReq.executePost();
	}
}
