/*
 * Shows the members of one signup subgroup of an activity as a pull-to-refresh list, and lets the
 * organiser edit, call, text or move each member. The group and activity ids and the charge flag
 * come from the launching intent, and the paged request for the group's members is built once and
 * reused for every reload and load-more. The inner adapter draws rows from the list it shares with
 * the base table activity and keeps the tapped row expanded. Moving a member fetches the
 * activity's groups, shows them in a popup, sends the move, and on success closes this screen with
 * result 1.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActSignupGroupInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActGroupUserListRequest;
import com.alrelin.api.http.request.act.ActSignupInfoRequest;
import com.alrelin.api.http.request.act.MoveMoreUserToSubgroupRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.Map;

public class GroupUserActivity extends WJBaseTableActivity {

	private WJProgressDialog progressDialog;
	
	/**
	 * Zero means no group was passed in; onCreate checks for this value.
	 */
	private long group_id = 0;
	private String group_name;
	
	private ActGroupUserListRequest req;
	
	private DataAdapter adapter;
	
	/**
	 * Sent with the edit, fetch-groups and move requests.
	 */
	private long activity_id;
	
	/**
	 * Whether the activity takes payment; it decides how each row's ticket and pay-way lines are
	 * shown.
	 */
	private boolean chargeAct;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_pulllist);
		immersiveActionBar.setDisplayHomeAsUp();
		
		Intent intent = getIntent();
		if (intent != null) {
			group_id = intent.getLongExtra("group_id", 0);
			group_name = intent.getStringExtra("group_name");
			activity_id = intent.getLongExtra("activity_id", 0);
			chargeAct = intent.getBooleanExtra("chargeAct", false);
		}
		
		if (group_id == 0) this.finish();
		
		setTitleView(group_name);
		
		immersiveActionBar.setRightBtn(R.string.edit, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startEditSubgroupActivity(GroupUserActivity.this, group_id, group_name);
			}
		});
		
		// One request object serves the whole screen: reload resets its paging fields, and
		// loadmore sends it again with whatever paging state it holds.
		req = new ActGroupUserListRequest();
		req.group_id = group_id;
		req.setOnResponseListener(this);
		
		// The adapter gets the base class's arrayList itself, so rows added to that list become
		// visible after the adapter is notified.
		adapter = new DataAdapter(this, arrayList);
		bindPullListViewControl(R.id.lvRefresh, adapter);
		// Starts the first load through the pull list, which leads to reload.
		listView.manualRefresh();
	}


	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	@Override
	public void reload() {
		// An empty start together with count 30 asks for the first page of 30 members.
		req.start = "";
		req.count = 30;
		req.execute();
	}

	@Override
	public void loadmore() {
		req.execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// The switch is on resultCode and ignores requestCode, so any child that returns one of
		// these codes gets the same handling.
		switch (resultCode) {
		case 393:
			this.listView.manualRefresh();
			break;

		case 1:
			// Passes result 1 on to this screen's caller before closing, the same result a
			// successful move sets.
			setResult(1);
			finish();
			break;

		case 2:
			this.listView.manualRefresh();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 小组
	 */
	public class DataAdapter extends BaseAdapter {

		private ArrayList<Object> arrayList;

		private LayoutInflater inflater;
		private Context context;

		public DataAdapter(Context context, ArrayList<Object> arrayList) {
			this.context = context;
			this.arrayList = arrayList;
			this.inflater = LayoutInflater.from(context);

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
		
		/**
		 * The last row the user tapped, kept so that tapping a different row collapses it and only
		 * one row stays expanded.
		 */
		private ActSignupUserInfo exchangeInfo;
		
		/**
		 * The holder of the row being bound; it is reassigned on each getView call and the click
		 * listeners do not use it.
		 */
		private ViewHolder cvh;
		
		class ViewHolder {
			RelativeLayout rl_TextSpace;
			RelativeLayout rl_ExpandInfo;
			NetImageView niv_Avatar;
			TextView tv_Nick;
			TextView tv_HelpMan;
			TextView tv_Extra;

			TextView tv_Edit;
			TextView tv_CallPhone;
			TextView tv_SendMsg;
			TextView tv_Move;
			
			LinearLayout llPayDetail;
			
			TextView tvTicke;
			TextView tvPayWay;
			
			LinearLayout llUserInfo;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// Inflates and caches the child views only for a new row; a recycled row reuses the
			// holder stored in its tag.
			if (convertView == null) {

				cvh = new ViewHolder();

				convertView = inflater.inflate(R.layout.item_act_apply_group_user_list, parent, false);
				cvh.rl_TextSpace = (RelativeLayout) convertView.findViewById(R.id.rl_text_space);
				cvh.rl_ExpandInfo = (RelativeLayout) convertView.findViewById(R.id.rl_expand_info);
				cvh.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
				cvh.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
				cvh.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
				cvh.tv_Extra = (TextView) convertView.findViewById(R.id.tv_extra);
				cvh.tv_Edit = (TextView) convertView.findViewById(R.id.tv_edit);
				cvh.tv_CallPhone = (TextView) convertView.findViewById(R.id.tv_call_phone);
				cvh.tv_SendMsg = (TextView) convertView.findViewById(R.id.tv_send_msg);
				cvh.tv_Move = (TextView) convertView.findViewById(R.id.tv_move);
				cvh.llPayDetail = (LinearLayout) convertView.findViewById(R.id.ll_pay_detail);
				cvh.tvTicke = (TextView) convertView.findViewById(R.id.tv_ticke);
				cvh.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
				cvh.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);

				convertView.setTag(cvh);
			} else {
				cvh = (ViewHolder) convertView.getTag();
			}
			
			cvh.rl_ExpandInfo.setVisibility(View.GONE);
			
			final ActSignupUserInfo info = (ActSignupUserInfo) this.arrayList.get(position);
			
			cvh.niv_Avatar.load160X160Image(info.userImg, 10);
			cvh.tv_Nick.setText(info.nick);
			
			cvh.tv_HelpMan.setVisibility(info.isHelp ? View.VISIBLE : View.GONE);
			cvh.tv_HelpMan.setText(String.format(context.getResources().getString(R.string.help_apply), info.helpMan));
			
			// Visibility is set again from the item's own flag, so a recycled view never keeps the
			// previous row's expanded state.
			cvh.rl_ExpandInfo.setVisibility(info.isExpansion ? View.VISIBLE : View.GONE);
			
			cvh.tv_Nick.setMaxEms(10);
			// Cleared first because a recycled row still holds the info views added for the item
			// it showed before.
			cvh.llUserInfo.removeAllViews();
			cvh.llUserInfo.addView(UtilTool.getExtraTextView(context, UtilTool.getSex(info.sex), info.mobile));
			if (StringUtils.notEmpty(info.applyFromClubName)) {
				cvh.llUserInfo.addView(UtilTool.getExtraTextView(context, info.applyFromClubName));
			}
			
			Map<String, String> fieldMap = info.fieldMap;

			// Joins the custom signup fields as key:value pairs separated by slashes, e.g.
			// {Size=L, Team=A} gives "Size:L/Team:A/", and the slash at the end is then removed;
			// an empty map gives an empty string.
			StringBuilder stringBuilder = new StringBuilder();
			for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
				stringBuilder.append(entry.getKey());
				String fieldValues = entry.getValue();
				stringBuilder.append(":" + fieldValues);
				stringBuilder.append("/");
			}
			if (stringBuilder.length() > 0) {
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}
			
			if (chargeAct) {
				cvh.llPayDetail.setVisibility(View.VISIBLE);
				cvh.tvPayWay.setVisibility(View.VISIBLE);
				
				cvh.tvTicke.setText(info.ticketName + " " + StringHandler.getString(R.string.RMB_money, info.cost));
				// With howToPay 3 the label comes from payStatus: 7 and 8 each select a fixed
				// status text, and any other value clears the label so that a recycled row does
				// not keep stale text.
				if (info.howToPay == 3) {
					if(info.payStatus == 7){
						cvh.tvPayWay.setText(StringHandler.getString(R.string.other_pay_way_status,StringHandler.getString(R.string.unpaid)));
					}else if(info.payStatus == 8){
						cvh.tvPayWay.setText(StringHandler.getString(R.string.other_pay_way_status,StringHandler.getString(R.string.yi_fu_kuan)));
					}else{
						cvh.tvPayWay.setText("");
					}
				} else {
					cvh.tvPayWay.setText(info.payType);
				}
			} else {
				// Free activities show the ticket line only when the member has a ticket name, and
				// they never show the pay-way line.
				if (StringUtils.notEmpty(info.ticketName)) {
					cvh.llPayDetail.setVisibility(View.VISIBLE);
					cvh.tvPayWay.setVisibility(View.GONE);
					cvh.tvTicke.setText(info.ticketName + " " + StringHandler.getString(R.string.RMB_money, info.cost));
				} else {
					cvh.llPayDetail.setVisibility(View.GONE);
				}
			}
			
			cvh.tv_Extra.setText(stringBuilder.toString());
			
			cvh.tv_SendMsg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startSendSMS(DataAdapter.this.context, info.mobile, "");
				}
			});
			
			cvh.tv_CallPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startCallDial(DataAdapter.this.context, info.mobile);
				}
			});
			
			cvh.tv_Edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the member's signup form for editing with the activity id, apply id
					// and charge flag.
					UIHelper.startEditApplyInfoActivity((Activity)DataAdapter.this.context, activity_id, info.applyID, chargeAct, 1);
				}
			});
			
			cvh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens a profile only for a real user id who signed up in person; members
					// added by a helper have no profile to open.
					if(info.userID > 0 && !info.isHelp) {
						UIHelper.startOtherSpaceWjbaActivity(context, info.userID);
					}
				}
			});
			
			cvh.tv_Move.setVisibility(View.VISIBLE);
			
			cvh.tv_Move.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Fetches the activity's signup info, starting at 0 with a count of 100, only
					// to get its list of groups for the move popup.
					final ActSignupInfoRequest req = new ActSignupInfoRequest();
					req.setActivity_id(activity_id);
					req.setStart(0);
					req.setCount(100);
					req.setOnResponseListener(new OnResponseListener.Default(GroupUserActivity.this) {

						@Override
						public void onFailure(BaseResponse response) {
							super.onFailure(response);
							UIHelper.ToastErrorMessage(context, response.getError_msg());
						}

						@Override
						public void onSuccess(BaseResponse response) {
							super.onSuccess(response);
							// Only status 1 counts as success; any other status shows the server's
							// error message.
							if (response.getStatus() == 1) {
								toGroups(req.getGroups(), info, position);
							} else {
								UIHelper.ToastErrorMessage(context, response.getError_msg());
							}
						}
					});
					req.execute();
				}
			});
						
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Collapses the previously tapped item when a different one is tapped; tapping
					// the same item again only toggles it.
					if (exchangeInfo != null && exchangeInfo != info) {
						exchangeInfo.isExpansion = false;
					}
					
					exchangeInfo = info;
					info.isExpansion = !info.isExpansion;
					
					// Redraws every visible row, which applies the changed isExpansion flags
					// through getView.
					adapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}
		
		/**
		 * Adds an extra entry named from title_grouping_members at index 0 of the given list, then
		 * builds the popup labels from that same list, so a popup index maps straight back to
		 * groups.get(index).
		 */
		private void toGroups(final ArrayList<ActSignupGroupInfo> groups, final ActSignupUserInfo userinfo, final int position) {
			PopupListDialogWidget listWidget = new PopupListDialogWidget((Activity) context);
			listWidget.setTitle(R.string.grouping_in);
			ActSignupGroupInfo group = new ActSignupGroupInfo();
			group.groupName = context.getResources().getString(R.string.title_grouping_members);
			groups.add(0, group);
			int len = groups.size();
			String[] temList = new String[len];
			for (int i = 0; i < len; i++) {
				temList[i] = groups.get(i).groupName;
			}
			listWidget.setAdapter(temList);
			listWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

				@Override
				public void onEventClick(PopupObject popupObject) {
					// getWhat is used as the index of the chosen popup row in the groups list.
					ActSignupGroupInfo groupInfo = groups.get(popupObject.getWhat());
					moveToGroupAction(groupInfo, userinfo, position);
				}
			});
			listWidget.showPopupWindow();
		}
		
		/**
		 * Moves this single member, identified by its apply id, from the current group to the
		 * chosen one.
		 */
		private void moveToGroupAction(ActSignupGroupInfo groupInfo, final ActSignupUserInfo userinfo, final int position) {
			MoveMoreUserToSubgroupRequest req = new MoveMoreUserToSubgroupRequest();
			req.setSource_groupid(group_id);
			req.setTarget_groupid(groupInfo.groupID);
			req.setActivity_id(activity_id);
			req.setApply_ids(userinfo.applyID + "");
			req.setOnResponseListener(new OnResponseListener.Default(GroupUserActivity.this) {

				@Override
				public void onFailure(BaseResponse response) {
					super.onFailure(response);
					UIHelper.ToastErrorMessage(context, response.getError_msg());
				}

				@Override
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					if (response.getStatus() == 1) {
						UIHelper.ToastGoodMessage(context, R.string.msg_move_to_group_success);
						// Result 1 tells the caller that membership changed; this screen closes
						// rather than reloading.
						GroupUserActivity.this.setResult(1);
						GroupUserActivity.this.finish();
					} else {
						UIHelper.ToastErrorMessage(context, response.getError_msg());
					}
				}
			});
			req.execute();
		}
	}
	
}
