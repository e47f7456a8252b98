/*
 * Shows group chats as a collapsible list built from the base class's arrayList, where each
 * element is an inner list whose first item is a ClubGroupInfo. ActGroupAdapter.updateData
 * flattens those inner lists into items. A type 1 head adds its whole inner list when isShow is
 * set, and only itself otherwise. Tapping a type 1 header flips isShow and rebuilds the list,
 * while tapping a type 0 row opens that group's chat. The EventBus subscription is registered in
 * onCreate and removed in onDestroy. A group-name change re-requests at once, and a member change
 * only sets a flag that onResume consumes.
 */
package com.alrelin.ui.linkman;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.linkman.GroupRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupActivity extends WJBaseTableActivity {

	private ActGroupAdapter adapter;
	/**
	 * Created with the field, and reused by every reload and by the name-change event.
	 */
	private GroupRequest req = new GroupRequest();
	/**
	 * Set by the member-change event and cleared once onResume has started a refresh.
	 */
	private boolean isUpdate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_pulllist);
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.group_chat);
		// The adapter keeps its own items list, so it must be rebuilt with updateData after each
		// response.
		super.bindPullListViewControl(R.id.lvRefresh, adapter = new ActGroupAdapter(this));

		// The listener is set before manualRefresh so the first response reaches onSuccess.
		req.setOnResponseListener(this);
		listView.manualRefresh();
		// Registered after the first refresh is started. The matching unregister is in onDestroy.
		BusProvider.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Member changes that arrive while the screen is hidden trigger at most one refresh when
		// it is shown again.
		if (isUpdate) {
			listView.manualRefresh();
			isUpdate = false;
		}
	}

	@Override
	public void reload() {
		// Sends no paging parameters, so each load fetches the whole group list.
		req.execute();
	}

	@Override
	public void OnItemClick(AdapterView<?> a, View v, int position, long id) {
	}

	@Override
	public void loadmore() {
	}

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		super.onSuccess(baseResponse);
		if (baseResponse.getStatus() == 1) {

			// items must be rebuilt from arrayList before notifyDataSetChanged, or the list would
			// still draw the old flattened rows.
			adapter.updateData();
			adapter.notifyDataSetChanged();

			listView.setFooterTextViewVisibility(View.GONE);
		}
	}

	public class ActGroupAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * The flattened rows actually shown: section heads plus the members of expanded sections.
		 */
		private ArrayList<Object> items = new ArrayList<>();
		/**
		 * A field used only as a loop temporary inside updateData.
		 */
		private ClubGroupInfo clubGroupInfoTemp;
		private Context context;

		public ActGroupAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Every inner list must hold at least one element, since get(0) is read unconditionally.
		 * For example, [[A type1 shown, g1, g2], [B type1 hidden, g3]] gives items [A, g1, g2, B].
		 */
		public void updateData() {
			items.clear();
			int size = arrayList.size();
			for (int i = 0; i < size; i++) {
				clubGroupInfoTemp = (ClubGroupInfo) ((ArrayList<Object>) arrayList.get(i)).get(0);
				if (clubGroupInfoTemp.type == 1 && clubGroupInfoTemp.isShow) {
					items.addAll((ArrayList<Object>) arrayList.get(i));
				} else {
					items.add(clubGroupInfoTemp);
				}
			}
		}

		@Override
		public int getViewTypeCount() {
			// getItemViewType returns type unchanged, so every item's type must be 0 or 1 to stay
			// within this count.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Every element of items, children included, must be a ClubGroupInfo.
			ClubGroupInfo groupInfo = (ClubGroupInfo) items.get(position);
			return groupInfo.type;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The type is read before inflating so that a new row gets the layout for its type.
			// The adapter reports its types to the list, and the list only hands back recycled
			// views of the matching type.
			int type = getItemViewType(position);
			if (convertView == null) {
				// Only a new row is inflated here. Header rows fill only tv_name in the holder.
				switch (type) {
				case 0:
					convertView = inflater.inflate(R.layout.linkman_item_actgroup, null);
					holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
					holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					holder.tv_member_count = (TextView) convertView.findViewById(R.id.tv_member_count);
					convertView.setTag(holder);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.linkman_item_actgroup_type_name, null);
					holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					convertView.setTag(holder);
					break;
				}

			}
			final ClubGroupInfo s = (ClubGroupInfo) items.get(position);
			switch (type) {
			case 0:
				holder.iv_avatar.load160X160Image(s.avatar, 10);

				String title = s.title;
				// Titles longer than 15 characters are cut. A 20-character title shows its first
				// 15 characters followed by "...".
				if (title.length() > 15) {
					holder.tv_name.setText(title.substring(0, 15) + "...");
				} else {
					holder.tv_name.setText(title);
				}
				holder.tv_member_count.setText(s.memberCount + "人");
				// The cast needs the adapter's context to be an Activity, which holds because the
				// activity passes itself.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						UIHelper.startGroupChat((Activity) context, s.GID);
					}
				});
				break;
			case 1:
				// Header text is title(memberCount). The right-hand arrow icon shows whether the
				// section is expanded.
				holder.tv_name.setText(s.title + "(" + s.memberCount + ")");
				if (s.isShow) {
					holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_green_down, 0);
				} else {
					holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_item_arraw, 0);
				}
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The flipped object is the same one held in arrayList's inner list, so
						// updateData sees the new flag and expands or collapses the section
						// without a network call.
						s.isShow = !s.isShow;
						updateData();
						notifyDataSetChanged();
					}
				});
				break;
			}

			return convertView;
		}

		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_member_count;
		}
	}

	/**
	 * A name change sends the group request again right away, whether or not the screen is in
	 * front.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent.GroupNameChangeEvent event) {
		req.execute();
	}

	/**
	 * A member change only marks the list stale, and onResume refreshes it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent.GroupUserChangeEvent event) {
		isUpdate = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		BusProvider.getDefault().unregister(this);
	}
}
