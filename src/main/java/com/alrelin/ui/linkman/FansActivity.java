/*
 * Shows a pull-to-refresh list of FansInfo rows, each with a follow button or a mutual-follow
 * label. A single FansListRequest is built in onCreate with this activity as its listener, and the
 * first load starts with manualRefresh. reload resets the request's paging before running it, and
 * loadmore runs it as it stands. The activity and FollowAdapter share the base class's arrayList.
 * Tapping follow sends a FollowRequest, and when that succeeds the whole list refreshes so the row
 * can be redrawn.
 */
package com.alrelin.ui.linkman;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.FansInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.FansListRequest;
import com.alrelin.api.http.request.linkman.FollowRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class FansActivity extends WJBaseTableActivity {

	/**
	 * Assigned inline in the bindPullListViewControl call in onCreate.
	 */
	private FollowAdapter adapter;
	/**
	 * Reused for every page. Its start and count stay set between executions.
	 */
	private FansListRequest req;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_pulllist);
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.fans);
		req = new FansListRequest();
		// Must be set before manualRefresh so that the first response reaches onSuccess here.
		req.setOnResponseListener(this);
		// The adapter keeps the same arrayList reference as the activity, so whatever the base
		// class puts in that list is what the adapter draws.
		super.bindPullListViewControl(R.id.lvRefresh, adapter = new FollowAdapter(this, arrayList));

		// Starts the first load. No rows appear until this response arrives.
		listView.manualRefresh();

	}

	@Override
	public void OnItemClick(AdapterView<?> a, View v, int position, long id) {
		// position indexes arrayList directly, and the cast requires every element to be a
		// FansInfo.
		FansInfo f = (FansInfo) arrayList.get(position);
		UIHelper.startOtherSpaceWjbaActivity(this, f.userID);
	}

	@Override
	public void reload() {
		// A reload always starts from offset "0" with a page size of 20.
		req.setStart("0");
		req.setCount(20);
		req.execute();
	}

	@Override
	public void loadmore() {
		// Leaves start and count untouched, so any paging offset must already be held by req.
		req.execute();
	}

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		super.onSuccess(baseResponse);
		// The count is added only on status 1 with a non-empty list. For example, 3 rows give the
		// fans string followed by "(3)". An empty result leaves the previous title.
		if (baseResponse.getStatus() == 1) {
			if (arrayList.size() > 0) {
				setTitleView(getResourcesData(R.string.fans) + "(" + arrayList.size() + ")");
			}
		}
	}

	/**
	 * Renders FansInfo rows from the list it is given and sends follow requests for rows whose
	 * followStatus is 0.
	 */
	public class FollowAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private Context context;
		/**
		 * Points at the activity's arrayList, which is never copied.
		 */
		protected ArrayList<Object> arrayList;

		public FollowAdapter(Context context, ArrayList<Object> arrayList) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.arrayList = arrayList;
		}

		@Override
		public int getCount() {
			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The first null check only picks the holder. The second inflates the row and fills
			// that holder.
			if (convertView == null) {
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (convertView == null) {
				// Each holder view is looked up once here and cached with setTag, so recycled rows
				// skip findViewById.
				convertView = inflater.inflate(R.layout.linkman_item_fans, null);
				holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_from_info = (TextView) convertView.findViewById(R.id.tv_from_info);
				holder.tv_follow = (TextView) convertView.findViewById(R.id.tv_follow);
				holder.tv_follow_each_other = (TextView) convertView.findViewById(R.id.tv_follow_each_other);
				convertView.setTag(holder);
			}
			final FansInfo f = (FansInfo) arrayList.get(position);

			// Loads the avatar into a 160x160 image with 10 as the second argument.
			holder.iv_avatar.load160X160Image(f.avatar, 10);
			holder.tv_name.setText(f.nick);
			holder.tv_from_info.setText(f.info);

			// A followStatus of 0 shows the follow button. Any other value hides it with GONE and
			// shows the mutual label.
			if (f.followStatus == 0) {
				holder.tv_follow.setVisibility(View.VISIBLE);
				// The listener is attached again on every bind because rows are recycled. That way
				// the captured f always belongs to the row that is showing now.
				holder.tv_follow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						followReq(f.userID);
					}
				});
				// INVISIBLE keeps the label's space in the layout, unlike GONE.
				holder.tv_follow_each_other.setVisibility(View.INVISIBLE);
			} else {
				holder.tv_follow.setVisibility(View.GONE);
				holder.tv_follow_each_other.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		/**
		 * Sends one follow request for userId, with its own listener rather than the activity's.
		 */
		private void followReq(long userId) {
			FollowRequest followRequest = new FollowRequest();
			followRequest.setUser_id(userId);
			followRequest.setOnResponseListener(new OnResponseListener() {

				@Override
				public void onSuccess(final BaseResponse baseResponse) {
					if (baseResponse.getStatus() == 1) {
						// On success the whole list refreshes, so the server's new followStatus
						// redraws the button. No single row is changed locally.
						listView.manualRefresh();
					} else {
						// A non-1 status and a failure both show the server's error message.
						UIHelper.ToastErrorMessage(context, baseResponse.getError_msg());
					}
				}

				@Override
				public void onFailure(BaseResponse baseResponse) {
					UIHelper.ToastErrorMessage(context, baseResponse.getError_msg());
				}

				@Override
				public void onStart(BaseResponse baseResponse) {

				}
			});
			followRequest.execute();
		}

		/**
		 * Caches the five child views of one inflated row.
		 */
		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_from_info;
			public TextView tv_follow;
			public TextView tv_follow_each_other;
		}
	}
}
