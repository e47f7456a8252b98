/*
 * Shows the club members that the current user's role allows them to remove, in an expandable list
 * split into two groups. The user ticks members and confirms to remove them all in one request. A
 * club master can also set the club's removal limit from the header. onCreate reads the ClubInfo
 * from the Intent and builds the views, then starts a refresh whose pull-down listener posts the
 * member list request. The activity's onSuccess filters the reply by role into the groups and
 * childs lists, which the adapter shares by reference. Check state lives on each UserInfo, where
 * both the adapter and the remove flow read it.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.club.ClubMemberRemoveRoleRequest;
import com.alrelin.api.http.request.club.ClubRemoveMemberLimitRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

/**
 * 功能:俱乐部成员移除
 */
public class ClubMemberRemoveActivity extends WJBaseActivity implements
		View.OnClickListener {
	/**
	 * Request type tag given to the member list request in initMenberListRequest.
	 */
	private static final int LIST_REQUEST = 1;
	private ClubInfo clubInfo;
	/**
	 * Built once and reused by every refresh, so its settings and listener are set only on the
	 * first call.
	 */
	private ClubMemberListRequest memberListRequest;
	private ClubRemoveMemberLimitRequest removeLimitRequest;
	private ClubMemberRemoveRoleRequest removeRequest;
	private ViewHolder vh;
	private MemberAdapter adapter;
	private View headerView;
	/**
	 * groups and childs are parallel lists: groups.get(i) is the header text for childs.get(i).
	 * MemberAdapter holds these same objects, so they are cleared and refilled in place; assigning
	 * new lists would leave the adapter on the old ones.
	 */
	private ArrayList<String> groups = new ArrayList<String>();
	private ArrayList<ArrayList<UserInfo>> childs = new ArrayList<ArrayList<UserInfo>>();
	/**
	 * Set when the done button is pressed and read later by the confirm dialog's listener, so the
	 * count shown in the message matches the ids sent.
	 */
	private ArrayList<UserInfo> selectedUser;

	class ViewHolder {
		ImmersiveActionBar immersiveActionBar;
		PullToRefreshExpandableListView expandableListView;
		FrameLayout fl_RemoveLimit;
		FrameLayout fl_Search;
		TextView tv_RemoveLimit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every request sends clubInfo.clubID, so without it the activity logs and finishes before
		// inflating any layout.
		clubInfo = (ClubInfo) getIntent().getSerializableExtra("clubInfo");
		if (clubInfo == null) {
			KLog.e("clubInfo==null");
			this.finish();
			return;
		}
		setContentView(R.layout.activity_club_member_remove);
		// init must run before the refresh, because it creates memberListRequest, which the
		// pull-down listener posts.
		init();
		vh.expandableListView.manualRefresh();
	}

	private void initMenberListRequest() {
		if (memberListRequest == null) {
			memberListRequest = new ClubMemberListRequest();
			memberListRequest.setClubId(clubInfo.clubID);
			memberListRequest.setRequestType(LIST_REQUEST);
			// Asks for UserInfo results; onSuccess casts each list item to UserInfo.
			memberListRequest.setResultType(ClubMemberListRequest.TYPE_USER_INFO);
			memberListRequest.setFlag(0);
			// The activity itself is the listener, so its onStart, onFailure and onSuccess handle
			// only member list replies; the other requests get their own listeners.
			memberListRequest.setOnResponseListener(this);
			this.addRequest(memberListRequest);
		}
	}

	private void init() {
		vh = new ViewHolder();
		vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		vh.immersiveActionBar.setTitle(R.string.club_member_del);
		vh.immersiveActionBar.setLeftBtn(R.string.cancel, this);
		vh.immersiveActionBar.setHighLightRightBtn(R.string.done, this);
		vh.expandableListView = (PullToRefreshExpandableListView) findViewById(R.id.listview);
		getHeaderView();
		vh.expandableListView.addHeaderView(headerView);
		initMenberListRequest();
		adapter = new MemberAdapter(ClubMemberRemoveActivity.this, groups,
				childs);
		vh.expandableListView.setAdapter(adapter);
		vh.expandableListView.setDividerHeight(UIHelper.dipToPx(this, 0.5f));
		vh.expandableListView.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onPullUpToRefresh() {
			}

			@Override
			public void onPullDownToRefresh() {
				// Each pull-down posts the same request object again.
				memberListRequest.executePost();
			}
		});
	}

	private void getHeaderView() {
		headerView = LayoutInflater.from(ClubMemberRemoveActivity.this)
				.inflate(R.layout.club_member_remove_header, null);
		vh.fl_Search = (FrameLayout) headerView.findViewById(R.id.fl_search);
		vh.tv_RemoveLimit = (TextView) headerView
				.findViewById(R.id.tv_remove_limit);
		vh.fl_RemoveLimit = (FrameLayout) headerView
				.findViewById(R.id.fl_remove_limit);
		// Both header rows send clicks to the activity's onClick, along with the title bar's
		// cancel and done buttons.
		vh.fl_RemoveLimit.setOnClickListener(this);
		vh.fl_Search.setOnClickListener(this);
	}

	@Override
	public void onStart(BaseResponse response) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.right_btn:
			showDeleteMemberDialog();
			break;
		case R.id.fl_search:
			UIHelper.startClubMemberRemoveSearchActivity(
					ClubMemberRemoveActivity.this, clubInfo);
			break;
		case R.id.fl_remove_limit:
			setRemoveMemberLimit();
			break;
		}
	}

	private void showDeleteMemberDialog() {
		// Takes a snapshot of the checked users; an empty result shows a toast instead of the
		// dialog.
		selectedUser = getSelectedUserId();
		if (selectedUser != null && selectedUser.size() > 0) {
			PopupDialogWidget dialog = new PopupDialogWidget(
					ClubMemberRemoveActivity.this);
			dialog.setMessage(StringHandler.getString(
					R.string.sure_remove_club_member, selectedUser.size()));
			dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

				@Override
				public void onEventClick(PopupObject popupObject) {
					// Joins the ids with commas. For ids 12, 34 and 56 this gives "12,34,56": the
					// first id is added without a comma because userIds is still empty.
					int size = selectedUser.size();
					String userIds = "";
					for (int i = 0; i < size; i++) {
						UserInfo userInfo = selectedUser.get(i);
						if (StringUtils.isEmpty(userIds)) {
							userIds += userInfo.userId;
						} else {
							userIds += "," + userInfo.userId;
						}
					}
					// The count is passed along only for the success toast.
					removeMemberAction(userIds, selectedUser.size());
				}
			});
			dialog.showPopupWindow();
		} else {
			UIHelper.ToastErrorMessage(ClubMemberRemoveActivity.this,
					R.string.please_select_the_member_what_need_removed);
		}

	}

	private void removeMemberAction(String userIds, final int size) {
		// The request is created and registered once. Club id, user ids and listener are set again
		// on each call, so the newest selection and the captured size are used.
		if (removeRequest == null) {
			removeRequest = new ClubMemberRemoveRoleRequest();
			addRequest(removeRequest);
		}
		removeRequest.setClubId(clubInfo.clubID);
		removeRequest.setUserIds(userIds);
		removeRequest.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				// The progress dialog stays up while the request runs and is closed on both
				// failure and success.
				dialog.setMsgText(R.string.msg_handling);
				dialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if (dialog.isShowing())
					dialog.dismiss();
			}

			@Override
			public void onSuccess(BaseResponse response) {
				// Status 1 is the success case. The list is refreshed so removed members disappear
				// and the groups are rebuilt from server data.
				if (response.getStatus() == 1) {
					vh.expandableListView.manualRefresh();
					UIHelper.ToastGoodMessage(ClubMemberRemoveActivity.this,
							StringHandler.getString(
									R.string.remove_club_member_success, size));
				} else
					UIHelper.ToastErrorRequestMessage(
							ClubMemberRemoveActivity.this, response);
				if (dialog.isShowing())
					dialog.dismiss();
			}
		});
		removeRequest.executePost();
	}

	@Override
	public void onFailure(BaseResponse response) {
		// Stops the refresh spinner after a failure so the user can pull again.
		UIHelper.ToastErrorRequestMessage(ClubMemberRemoveActivity.this,
				response);
		vh.expandableListView.onRefreshComplete();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1) {
			// The limit is read from a field of the request object after the reply, not from the
			// response data.
			vh.tv_RemoveLimit.setText("" + memberListRequest.removeLimit);
			// The cast relies on the result type requested in initMenberListRequest.
			ArrayList<Object> list = (ArrayList<Object>) response.getData();
			getListDeleteByRole(list, clubInfo.roleType);
			adapter.notifyDataSetChanged();
			int size = groups.size();
			// Expands every group so members show without tapping the headers.
			for (int i = 0; i < size; i++) {
				vh.expandableListView.expandGroup(i);
			}
		} else {
			UIHelper.ToastErrorRequestMessage(ClubMemberRemoveActivity.this,
					response);
		}
		// The refresh ends whatever the status, so the spinner never stays on.
		vh.expandableListView.onRefreshComplete();
	}

	/**
	 * 获取可以踢出的成员
	 * 
	 * @param list
	 * @param roleType
	 */
	private void getListDeleteByRole(ArrayList<Object> list,
			int roleType) {
		// Keeps only members below the viewer's rank. A master may remove anyone but masters, a VP
		// anyone but masters and VPs, and a manager anyone but those three roles. Any other viewer
		// role keeps nobody, which leaves groups empty and shows the empty toast.
		groups.clear();
		childs.clear();
		ArrayList<UserInfo> delList = new ArrayList<UserInfo>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			UserInfo userInfo = (UserInfo) list.get(i);
			if (roleType == ClubRoleType.TYPE_MASTER) {
				if (userInfo.roleType != ClubRoleType.TYPE_MASTER) {
					delList.add(userInfo);
				}
			} else if (roleType == ClubRoleType.TYPE_VP) {
				if (userInfo.roleType != ClubRoleType.TYPE_MASTER
						&& userInfo.roleType != ClubRoleType.TYPE_VP) {
					delList.add(userInfo);
				}
			} else if (roleType == ClubRoleType.TYPE_MANAGER) {
				if (userInfo.roleType != ClubRoleType.TYPE_MASTER
						&& userInfo.roleType != ClubRoleType.TYPE_VP
						&& userInfo.roleType != ClubRoleType.TYPE_MANAGER) {
					delList.add(userInfo);
				}
			}
		}
		ArrayList<UserInfo> childList1 = new ArrayList<UserInfo>();
		ArrayList<UserInfo> childList2 = new ArrayList<UserInfo>();
		for (int i = 0, j = delList.size(); i < j; i++) {
			UserInfo tempUserInfo = delList.get(i);
			// Members whose roleType is at least TYPE_MASTER go to the first group and all others
			// to the second.
			if (tempUserInfo.roleType >= ClubRoleType.TYPE_MASTER) {
				childList1.add(tempUserInfo);
			} else {
				childList2.add(tempUserInfo);
			}
		}
		// A group is added only if it has members. Index 0 can therefore be either group, but
		// groups and childs always stay the same length and aligned. The header is a label
		// followed by the count string; for three members the count is formatted with 3.
		if (childList1.size() > 0) {
			groups.add(StringHandler.getString(R.string.manager_man)
					+ StringHandler.getString(R.string.count, childList1.size()));
			childs.add(childList1);
		}
		if (childList2.size() > 0) {
			groups.add(StringHandler.getString(R.string.member)
					+ StringHandler.getString(R.string.count, childList2.size()));
			childs.add(childList2);
		}
		// The toast also shows when the server returned members but none passed the role filter.
		if (delList.size() <= 0) {
			UIHelper.ToastErrorMessage(ClubMemberRemoveActivity.this, "俱乐部成员为空");
		}
	}

	/**
	 * Walks every group in display order and collects the checked users. It returns an empty list,
	 * never null, when none are checked.
	 */
	private ArrayList<UserInfo> getSelectedUserId() {
		ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();
		for (int i = 0, j = childs.size(); i < j; i++) {
			ArrayList<UserInfo> childList = childs.get(i);
			for (int k = 0, l = childList.size(); k < l; k++) {
				UserInfo userInfo = childList.get(k);
				if (userInfo.isChecked) {
					userInfos.add(userInfo);
				}
			}
		}
		return userInfos;
	}

	private void setRemoveMemberLimit() {
		// Only a master may change the limit; any other role gets a toast and no dialog.
		if (clubInfo.roleType != ClubRoleType.TYPE_MASTER) {
			UIHelper.ToastErrorMessage(ClubMemberRemoveActivity.this,
					R.string.only_president_can_set_remove_member_limit);
			return;
		}
		if (removeLimitRequest == null) {
			removeLimitRequest = new ClubRemoveMemberLimitRequest();
			addRequest(removeLimitRequest);
		}
		PopupInputDialogWidget inputDialog = new PopupInputDialogWidget(
				ClubMemberRemoveActivity.this);
		inputDialog.setMessage(R.string.remove_club_member_limit);
		// The numeric keyboard does not guarantee a valid int, so the value is still parsed below.
		inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject popupObject) {
				final String str = popupObject.getValue();
				final int count;
				// Input that does not parse, such as a value past the int range like 99999999999,
				// returns with no request sent.
				try {
					count = Integer.valueOf(str);
				} catch (NumberFormatException e) {
					return;
				}
				if (count >= 0) {
					removeLimitRequest.clubId = clubInfo.clubID;
					removeLimitRequest.count = count;
					removeLimitRequest
							.setOnResponseListener(new OnResponseListener() {

								@Override
								public void onStart(BaseResponse response) {
									dialog.setMsgText(R.string.msg_handling);
									dialog.show();
								}

								@Override
								public void onFailure(BaseResponse response) {
									if (dialog.isShowing())
										dialog.dismiss();
								}

								@Override
								public void onSuccess(BaseResponse response) {
									if (response.getStatus() == 1) {
										// On success the header shows the number entered, for
										// example 5 shows "5", without fetching the list again.
										vh.tv_RemoveLimit.setText("" + count);
										UIHelper.ToastGoodMessage(ClubMemberRemoveActivity.this, R.string.opera_success);
									} else {
										UIHelper.ToastErrorRequestMessage(
												ClubMemberRemoveActivity.this, response);
									}
									if (dialog.isShowing())
										dialog.dismiss();
								}
							});
				}
				removeLimitRequest.execute();
			}
		});
		inputDialog.showPopupWindow();
	}

	/**
	 * Reads the activity's groups and childs by reference, so notifyDataSetChanged after they are
	 * refilled is enough to redraw.
	 */
	class MemberAdapter extends BaseExpandableListAdapter {
		private GroupHolder gh;
		private ChildHolder ch;
		private LayoutInflater inflater;
		private Context context;
		private ArrayList<String> groups;
		private ArrayList<ArrayList<UserInfo>> childs;

		public MemberAdapter(Context c, ArrayList<String> groups,
				ArrayList<ArrayList<UserInfo>> childs) {
			context = c;
			this.groups = groups;
			this.childs = childs;
			inflater = LayoutInflater.from(c);
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children are not selectable; taps are handled by the click listener set on each
			// child row in getChildView.
			return false;
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Positions serve as ids, and hasStableIds returns false, because the lists are
			// rebuilt on every refresh.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A new row gets its holder stored in the view tag; a recycled row gets its holder
			// back from the tag.
			if (convertView == null) {
				gh = new GroupHolder();
				convertView = inflater.inflate(
						R.layout.remove_club_member_group_item, parent, false);
				gh.tv_Group = (TextView) convertView.findViewById(R.id.tv_group);
				convertView.setTag(gh);
			} else
				gh = (GroupHolder) convertView.getTag();
			String groupName = (String) getGroup(groupPosition);
			// Both cases set the same text. getListDeleteByRole never builds more than two groups,
			// so positions 0 and 1 cover every header.
			switch (groupPosition) {
			case 0:
				gh.tv_Group.setText(groupName);
				break;
			case 1:
				gh.tv_Group.setText(groupName);
				break;
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				ch = new ChildHolder();
				convertView = inflater.inflate(
						R.layout.remove_club_member_child_item, parent, false);
				ch.iv_Checked = (ImageView) convertView.findViewById(R.id.iv_checked);
				ch.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
				ch.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
				convertView.setTag(ch);
			} else
				ch = (ChildHolder) convertView.getTag();
			// Check state is kept on the UserInfo, not the row, so it survives view recycling and
			// getSelectedUserId can read it.
			final UserInfo userInfo = (UserInfo) getChild(groupPosition,
					childPosition);
			ch.iv_Checked
					.setImageResource(userInfo.isChecked ? R.drawable.ico_checked
							: R.drawable.ico_unchecked);
			ch.niv_Avatar.load80X80Image(userInfo.avatar, 5);
			ch.tv_Nick.setText(userInfo.nick);
			// A new listener is set on each bind and captures the current userInfo, so a recycled
			// row toggles the user it now shows.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					userInfo.isChecked = !userInfo.isChecked;
					// Redraws the rows so the checked or unchecked icon matches the new state.
					MemberAdapter.this.notifyDataSetChanged();
				}
			});
			return convertView;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// groupPosition indexes childs, which stays aligned with groups.
			return childs.get(groupPosition).get(childPosition);
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childs.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		class GroupHolder {
			TextView tv_Group;
		}

		class ChildHolder {
			ImageView iv_Checked;
			NetImageView niv_Avatar;
			TextView tv_Nick;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is reloaded only when the result code and request code both match this pair and
		// the result carries needRefresh set to true. data is read without a null check, so a
		// result with this pair must come with an Intent.
		if (resultCode == 291
				&& requestCode == 801) {
			boolean needRefresh = data.getBooleanExtra("needRefresh", false);
			if (needRefresh) {
				vh.expandableListView.manualRefresh();
			}
		}
	}

}
