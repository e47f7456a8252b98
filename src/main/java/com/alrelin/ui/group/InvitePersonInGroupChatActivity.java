/*
 * Lets the user tick contacts to start a chat, or to invite them into an existing group when a
 * nonzero group_id is passed. The member list comes from GroupCommonInviteMemberListRequest, shown
 * first from cache and then refreshed. The base list activity owns the shared state: arrayList,
 * secondList, selectApplyIdList and isFirstList. Tapping a row toggles its userID in
 * selectApplyIdList and adds or removes a matching avatar in ll_selected_member; setTvDone then
 * updates the done button. Done opens a one-to-one chat or posts GroupChatCreateRequest and opens
 * the returned group chat.
 */
package com.alrelin.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.group.GroupChatCreateRequest;
import com.alrelin.api.http.request.group.GroupCommonInviteMemberListRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class InvitePersonInGroupChatActivity extends WJLinkmanListActivity {

	private long groupId = 0;
	private long userId = 0;
	private TextView tv_done;
	private LinearLayout ll_selected_member; // 被选择的活动成员
	private View ll_bottom_bar;

	private GroupCommonInviteMemberListRequest req;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras default to 0; a groupId of 0 selects the new-chat path in setTitle
			// and in the done handler.
			groupId = intent.getLongExtra("group_id", 0);
			userId = intent.getLongExtra("user_id", 0);
		}
		// finish() only schedules closing, so the rest of onCreate still runs, with both ids left
		// at 0.
		if (intent == null) {
			finish();
		}

		req = new GroupCommonInviteMemberListRequest();
		req.setGroup_id(groupId);
		req.setUser_id(userId);
		// Responses to the list request come back to this activity's onSuccess, which first
		// delegates to the base class.
		req.setOnResponseListener(this);

		initUiEvent();

		adapter = new LinkmanAdapter(this, arrayList);
		bindPullListViewControl(R.id.lvRefresh, adapter);

		// Cached members are drawn at once so the list is not blank while the request runs.
		// Pull-to-refresh is then turned off, so later refreshes come only from code.
		doOnSuccessWork(GroupCommonInviteMemberListRequest.loadCache());
		listView.manualRefresh();
		listView.setCanPull(false);
	}

	private void initUiEvent() {
		initTitleBtn();
		initHeaderItem(getHeaderItem());
		initBottomItem(getBottomItem());
		initNoDataView(getNoDataView());
		initIndexView(182);
		initListener();
		bindDoneEvent();
		setHasSecondList(true);
	}
	/**
	 * 初始化没有联系人时显示的View
	 */
	private View getNoDataView() {
		// The no-data view hides its invite button and shows only the no-contacts text.
		View view = LayoutInflater.from(context).inflate(R.layout.activity_invite_no_data_view, null);
		Button btNoDataViewTip = (Button) view.findViewById(R.id.bt_invite_friend_apply);
		btNoDataViewTip.setVisibility(View.GONE);
		TextView tvTextView = (TextView) view.findViewById(R.id.tv_tip_text);
		tvTextView.setText(R.string.msg_no_linkman);
		return view;
	}
	
	private View getHeaderItem() {
		return LayoutInflater.from(context).inflate(R.layout.activity_invite_header_item, null);
	}
	private View getBottomItem() {
		View view = LayoutInflater.from(context).inflate(R.layout.activity_invite_bottom_bar, null);
		// Kept in a field because several methods toggle its visibility as the list and selection
		// change.
		ll_bottom_bar = view.findViewById(R.id.ll_bottom_bar);
		View buttomItem = view.findViewById(R.id.ll_done);
		buttomItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		return view;
	}
	

	public void initTitleBtn() {
		setTitle();
		immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}

	public void initListener() {
		setOnWJLinkmanListListener(new OnWJLinkmanListListener() {

			@Override
			public void onUpdateUi() {
				setTitle();
				showAtAllView();
			}

			@Override
			public void onClickHeaderItem() {
				// Switches the visible list to the secondary list by replacing arrayList's
				// contents in place. INVISIBLE rather than GONE keeps the bottom bar's space in
				// the layout.
				headerViewHolder.rl_header_item.setVisibility(View.GONE);
				arrayList.clear();
				arrayList.addAll(secondList);

				if (arrayList.size() <= 0) {
					setLayoutIndexVisibility(View.GONE);
					ll_bottom_bar.setVisibility(View.INVISIBLE);
				} else {
					setLayoutIndexVisibility(View.VISIBLE);
					ll_bottom_bar.setVisibility(View.VISIBLE);
				}

				adapter.notifyDataSetChanged();
				setTitle();
			}
		});
	}

	@Override
	public void reload() {
		req.execute(true);
	}
	
	@Override
	public void loadmore() {
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		
		
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// A status of 1 is the success case here, as in the create response below; other statuses
		// leave the bottom bar as it was.
		if (response.getStatus() == 1) {

			if (arrayList.size() <= 0) {
				ll_bottom_bar.setVisibility(View.INVISIBLE);
			} else {
				ll_bottom_bar.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * 设置对俱乐部成员显示与隐藏
	 */
	private void showAtAllView() {

		// The header row shows on the first list when there is no second list, or whenever a
		// non-empty second list exists.
		if ((!getHasSecondList() && isFirstList)
				|| (getHasSecondList() && secondList.size() > 0)) {
			headerViewHolder.rl_header_item.setVisibility(View.VISIBLE);
		} else {
			headerViewHolder.rl_header_item.setVisibility(View.GONE);
		}

		if (arrayList.size() <= 0 && arrayList2.size() <= 0) {
			headerViewHolder.rl_header_view.setVisibility(View.GONE);
		} else {
			headerViewHolder.rl_header_view.setVisibility(View.VISIBLE);
		}

		// The bottom bar is hidden only when nothing is selected, the first list is showing and it
		// has no rows.
		if (StringUtils.isEmpty(getApplyIds()) && isFirstList
				&& arrayList.size() <= 0) {
			ll_bottom_bar.setVisibility(View.INVISIBLE);
		} else {
			ll_bottom_bar.setVisibility(View.VISIBLE);
		}

		if (arrayList.size() <= 0 && arrayList2.size() <= 0) {
			rl_no_data_view.setVisibility(View.VISIBLE);
			setLayoutIndexVisibility(View.GONE);
		} else {
			rl_no_data_view.setVisibility(View.GONE);
			setLayoutIndexVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加被选者的头像
	 */
	private void addSelectedPerson(final LinkmanInfo info) {
		// The container is looked up lazily, on the first avatar added.
		if (ll_selected_member == null) {
			ll_selected_member = (LinearLayout) findViewById(R.id.ll_selected_member);
		}

		NetImageView iv = (NetImageView) LayoutInflater.from(context)
				.inflate(R.layout.act_item_imageview, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIHelper.dipToPx(this, 35),
				UIHelper.dipToPx(this, 35));
		params.setMargins(UIHelper.dipToPx(this, 10), 0, 0, 0);
		iv.setLayoutParams(params);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The avatar strip's children must stay in the same order as selectApplyIdList, so
				// the view index is taken before the id is removed. Long.valueOf makes remove()
				// delete by value rather than by position.
				ll_selected_member.removeViewAt(selectApplyIdList.indexOf(info.userID));
				selectApplyIdList.remove(Long.valueOf(info.userID));
				setTvDone();
				adapter.notifyDataSetChanged();
			}
		});
		iv.load160X160Image(info.avatar, 10);
		ll_selected_member.addView(iv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like the up button and consumed, so the default back handling never
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void setTvDone() {
		// With three people selected the label reads done plus "(3)"; with none, the button is
		// disabled.
		if (selectApplyIdList.size() <= 0) {
			tv_done.setEnabled(false);
			tv_done.setText(getResourcesData(R.string.done));
			if (isFirstList && arrayList.size() <= 0) {
				ll_bottom_bar.setVisibility(View.INVISIBLE);
			} else {
				ll_bottom_bar.setVisibility(View.VISIBLE);
			}
		} else {
			tv_done.setEnabled(true);
			tv_done.setText(getResourcesData(R.string.done) + "("
					+ selectApplyIdList.size() + ")");
			ll_bottom_bar.setVisibility(View.VISIBLE);
		}
	}

	private void bindDoneEvent() {
		tv_done = (TextView) findViewById(R.id.tv_done);
		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// For a new chat, the caller's userId is appended to the selection for this
				// request only. For example, a selection of [3] with userId 7 becomes [3, 7].
				final boolean addedUser = groupId == 0 && userId > 0
						&& !selectApplyIdList.contains(userId);
				if (addedUser) {
					selectApplyIdList.add(userId);
				}

				if (selectApplyIdList.size() <= 0) {
					UIHelper.ToastGoodMessage(context,
							R.string.select_user_not_null);
					return;
				}

				// A new chat with exactly one participant opens a direct chat instead of creating
				// a group. This includes the case where only the appended userId is present.
				if (groupId == 0 && selectApplyIdList.size() == 1) {
					UIHelper.startChatActivity(context, selectApplyIdList.get(0));
					finish();
					return;
				}
				
				final GroupChatCreateRequest request = new GroupChatCreateRequest();
				request.setGroup_id(groupId);
				request.setUser_ids(getApplyIds());
				if (addedUser) {
					// After the ids are copied into the request, the appended id, which is last
					// because add() appends, is removed again. This keeps the selection matching
					// the avatar strip if the activity stays open.
					selectApplyIdList.remove(selectApplyIdList.size() - 1);
				}
				request.setOnResponseListener(new OnResponseListener.Default(context) {

					@Override
					public void onStart(BaseResponse response) {
						super.onStart(response);
					}

					@Override
					public void onFailure(BaseResponse response) {
						super.onFailure(response);
						UIHelper.ToastErrorMessage(context,
								response.getError_msg());
					}

					@Override
					public void onSuccess(BaseResponse response) {
						super.onSuccess(response);
						if (response.getStatus() == 1) {
							// The response data carries the new group's id as text; only a
							// positive id opens the group chat. Every status-1 response still
							// posts the change event and closes the screen.
							long gId = Long.valueOf(response.getData()
									.toString());
							if (gId > 0) {
								UIHelper.startGroupChat((Activity) context, gId);
							}
							// The event tells bus subscribers that group membership changed, so
							// they can refresh.
							BusProvider.getDefault().post(new BusEvent.GroupUserChangeEvent(0L));
							finish();
						} else {
							UIHelper.ToastErrorMessage(context,
									response.getError_msg());
						}
					}

				});
				request.executePost(true);
			}
		});
	}

	private void setTitle() {
		// First list: open_group_chat for a new chat, select_to_group_chat when adding to a group.
		// Second list: the club member title.
		if (isFirstList) {
			if (groupId == 0) {
				setTitleView(R.string.open_group_chat);
			} else {
				setTitleView(R.string.select_to_group_chat);
			}
		} else {
			setTitleView(R.string.club_member_title);
		}
	}

	/**
	 * Its arrayList field shadows the activity's, but onCreate passes in the same list object, so
	 * in-place edits such as onClickHeaderItem's clear and addAll show after notifyDataSetChanged.
	 */
	public class LinkmanAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private Context context;
		private ArrayList<Object> arrayList;
		private ViewHolder vh;

		public LinkmanAdapter(Context context, ArrayList<Object> arrayList) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.arrayList = arrayList;
		}

		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int position) {
			return arrayList.get(position);
		}
		
		/**
		 * Letter rows are section headers: not clickable, view type 0 with the alphabet layout;
		 * all other rows are type 1.
		 */
		@Override
		public boolean isEnabled(int position) {
			LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
			return !info.isLetter;
		}

		@Override
		public int getItemViewType(int position) {
			LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
			return info.isLetter ? 0 : 1;
		}
		
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled convertView comes from the same view type, so the tagged holder always
		 * matches the layout of this row's type.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			if (convertView == null) {
				vh = new ViewHolder();
				switch (type) {
				case 0:
					convertView = inflater.inflate(R.layout.act_item_linkman_abc, null);
					vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					convertView.setTag(vh);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.act_item_select_user, null);
					vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
					vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					vh.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
					vh.iv_select.setVisibility(View.VISIBLE);
					convertView.setTag(vh);
					break;
				}
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			final LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
			
			switch (type) {
			case 0:
				vh.tv_name.setText(info.nick);
				break;
			case 1:
				// Rows with checked == 1 always show ticked and get no click listener, so they
				// cannot be toggled. Other rows reflect membership in selectApplyIdList.
				if (info.checked == 1) {
					vh.iv_select.setImageResource(R.drawable.ico_checked);
				} else {
					if (selectApplyIdList.contains(info.userID)) {
						vh.iv_select.setImageResource(R.drawable.ico_checked);
					} else {
						vh.iv_select.setImageResource(R.drawable.ico_unchecked);
					}
				}
				vh.iv_avatar.load160X160Image(info.avatar, 10);
				vh.tv_name.setText(info.nick);
				clickConvertView(info,convertView,vh);
				break;
			}
			
			return convertView;
		}

		/**
		 * 设置每个条目的点击事件
		 */
		private void clickConvertView(final LinkmanInfo info, View convertView,
				final com.alrelin.ui.group.InvitePersonInGroupChatActivity.LinkmanAdapter.ViewHolder vh) {
			// The listener is cleared for checked rows because a recycled view may still carry a
			// listener from an earlier, selectable row.
			if (info.checked == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (selectApplyIdList.contains(info.userID)) {
							ll_selected_member.removeViewAt(selectApplyIdList.indexOf(info.userID));
							selectApplyIdList.remove(Long.valueOf(info.userID));
						} else {
							selectApplyIdList.add(info.userID);
							addSelectedPerson(info);
						}
						// The icon is redrawn from the list's state after the toggle, not from the
						// previous icon.
						vh.iv_select.setImageResource(selectApplyIdList.contains(info.userID)?R.drawable.ico_checked:R.drawable.ico_unchecked);
						setTvDone();
					}
				});
			} else {
				convertView.setOnClickListener(null);
			}
		}

		public class ViewHolder {
			public TextView tv_name;
			public NetImageView iv_avatar;
			public ImageView iv_select;
		}
	}

}
