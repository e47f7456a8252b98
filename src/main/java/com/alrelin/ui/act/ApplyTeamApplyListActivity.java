/*
 * Lists the members signed up under one group of an activity, paging through
 * ActGroupUserListRequest into a pull-to-refresh list. The header shows the group number. The
 * footer with an add-member button is added once, the first time a response reports no more pages.
 * Bundler.inject runs before initRequest and init, which read groupId, groupName, count and
 * groupNum. Rows expand one at a time to show actions. Results from the add-member screen and from
 * request code 0 refresh the list and pass 0x189 back to this screen's caller.
 */
package com.alrelin.ui.act;

import android.app.Activity;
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
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActGroupUserListRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Map;

public class ApplyTeamApplyListActivity extends WJBaseTableActivity implements
		View.OnClickListener {
	private ActGroupUserListRequest request;
	private DataAdapter adapter;
	long activity_id;
	int count;
	String groupName;
	long groupId;
	boolean chargeAct;
	String groupNum;
	private View header;
	private TextView tvTeamCode;
	private View footer;
	private TextView tv_AddApply;
	private boolean hasAddFooter = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede initRequest and init, since both read groupId, groupName, count and
		// groupNum.
		Bundler.inject(this);
		setContentView(R.layout.activity_apply_team_detail);
		initRequest();
		init();
	}

	private void initRequest() {
		request = new ActGroupUserListRequest();
		request.group_id = groupId;
		// An empty start fetches the first page, 30 rows at a time. reload restores these values,
		// while loadmore executes with whatever the request holds.
		request.start = "";
		request.count = 30;
		request.setOnResponseListener(this);
		addRequest(request);
	}

	private void init() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitle(StringHandler.getString(
				R.string.man_how_much, groupName, count));
		adapter = new DataAdapter(this, arrayList);
		super.bindPullListViewControl(R.id.lv,this.getHeaderView(), adapter, true);
		listView.manualRefresh();
	}

	public class DataAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<Object> arrayList;
		private Activity context;
		/**
		 * One holder field is shared by all rows and is only valid within a single getView call.
		 * The click listeners capture the final info, not cvh, so each still acts on its own row.
		 */
		private ViewHolder cvh;
		/**
		 * The last row whose expansion was toggled. It lets a tap on another row collapse that row
		 * first, so at most one stays open.
		 */
		private ActSignupUserInfo exchangeInfo;

		public DataAdapter(Activity context, ArrayList<Object> arrayList) {
			this.context = context;
			this.arrayList = arrayList;
			inflater = LayoutInflater.from(context);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				cvh = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.item_act_apply_group_user_list, parent, false);
				cvh.rl_TextSpace = (RelativeLayout) convertView
						.findViewById(R.id.rl_text_space);
				cvh.rl_ExpandInfo = (RelativeLayout) convertView
						.findViewById(R.id.rl_expand_info);
				cvh.niv_Avatar = (NetImageView) convertView
						.findViewById(R.id.niv_avatar);
				cvh.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
				cvh.tv_HelpMan = (TextView) convertView
						.findViewById(R.id.tv_help_man);
				cvh.tv_Extra = (TextView) convertView
						.findViewById(R.id.tv_extra);
				cvh.tv_Edit = (TextView) convertView.findViewById(R.id.tv_edit);
				cvh.tv_CallPhone = (TextView) convertView
						.findViewById(R.id.tv_call_phone);
				cvh.tv_SendMsg = (TextView) convertView
						.findViewById(R.id.tv_send_msg);
				cvh.tv_Move = (TextView) convertView.findViewById(R.id.tv_move);
				cvh.llPayDetail = (LinearLayout) convertView
						.findViewById(R.id.ll_pay_detail);
				cvh.tvTicke = (TextView) convertView.findViewById(R.id.tv_ticke);
				cvh.tvPayWay = (TextView) convertView
						.findViewById(R.id.tv_pay_way);
				cvh.llUserInfo = (LinearLayout) convertView
						.findViewById(R.id.ll_user_info);
				convertView.setTag(cvh);
			} else {
				cvh = (ViewHolder) convertView.getTag();
			}
			cvh.rl_ExpandInfo.setVisibility(View.GONE);

			final ActSignupUserInfo info = (ActSignupUserInfo) arrayList
					.get(position);
			cvh.niv_Avatar.load160X160Image(info.userImg, 10);
			cvh.tv_Nick.setText(info.nick);
			cvh.tv_HelpMan.setVisibility(info.isHelp ? View.VISIBLE : View.GONE);
			cvh.tv_HelpMan.setText(String.format(context.getResources()
					.getString(R.string.help_apply), info.helpMan));
			cvh.rl_ExpandInfo.setVisibility(info.isExpansion ? View.VISIBLE
					: View.GONE);

			cvh.tv_Nick.setMaxEms(10);

			// Recycled rows keep the extra text views added for the previous item, so they are
			// removed before this item's sex/mobile line and optional club name are added.
			cvh.llUserInfo.removeAllViews();
			cvh.llUserInfo.addView(UtilTool.getExtraTextView(context,
					UtilTool.getSex(info.sex), info.mobile));

			if (StringUtils.notEmpty(info.applyFromClubName)) {
				// 判断是否有俱乐部
				cvh.llUserInfo.addView(UtilTool.getExtraTextView(context,
						info.applyFromClubName));
			}

			Map<String, String> fieldMap = info.fieldMap;
			StringBuilder builder = new StringBuilder();
			// Joins the custom sign-up fields as key:value pairs separated by slashes, then drops
			// the trailing slash. For example, two entries a=1 and b=2 give "a:1/b:2", in the
			// map's iteration order; an empty map leaves the text empty.
			for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
				builder.append(entry.getKey());
				builder.append(":" + entry.getValue());
				builder.append("/");
			}
			if (builder.length() > 0)
				builder.deleteCharAt(builder.length() - 1);

			// For a paid activity, the ticket line and pay-way line are always shown. Otherwise,
			// the ticket line appears only when a ticket name exists, and the pay way stays
			// hidden.
			if (chargeAct) {
				// 判断是否为收费活动
				cvh.llPayDetail.setVisibility(View.VISIBLE);
				cvh.tvPayWay.setVisibility(View.VISIBLE);
				cvh.tvTicke
						.setText(info.ticketName
								+ " "
								+ StringHandler.getString(R.string.RMB_money,
										info.cost));

				// For howToPay 3, payStatus 7 shows unpaid, 8 shows paid and any other status none.
				if (info.howToPay == 3) {
					// 判断其他付款方式字段
					if (info.payStatus == 7) {
						cvh.tvPayWay
								.setText(StringHandler
										.getString(
												R.string.other_pay_way_status,
												StringHandler
														.getString(R.string.unpaid)));
					} else if (info.payStatus == 8) {
						cvh.tvPayWay.setText(StringHandler.getString(
								R.string.other_pay_way_status,
								StringHandler.getString(R.string.yi_fu_kuan)));
					} else {
						cvh.tvPayWay.setText("");
					}
				} else {
					// Any howToPay other than 3 shows the payType text exactly as received.
					cvh.tvPayWay.setText(info.payType);
				}
			} else {
				if (StringUtils.notEmpty(info.ticketName)) {
					cvh.llPayDetail.setVisibility(View.VISIBLE);
					cvh.tvPayWay.setVisibility(View.GONE);
					cvh.tvTicke.setText(info.ticketName
							+ " "
							+ StringHandler.getString(R.string.RMB_money,
									info.cost));
				} else {
					cvh.llPayDetail.setVisibility(View.GONE);
				}
			}

			cvh.tv_Extra.setText(builder.toString());

			// Listeners are set again on every bind, so a recycled view calls or messages the
			// mobile of the item now shown, not an earlier one.
			cvh.tv_SendMsg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startSendSMS(context, info.mobile, "");
				}
			});

			cvh.tv_CallPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startCallDial(context, info.mobile);
				}
			});

			cvh.tv_Edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startEditApplyInfoActivity(context, activity_id,
							info.applyID, chargeAct, 1);
				}
			});

			cvh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The avatar opens a profile only for a positive user id and only when the
					// sign-up was not made on the member's behalf.
					if (info.userID > 0 && !info.isHelp) {
						UIHelper.startOtherSpaceWjbaActivity(context,
								info.userID);
					}
				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If row A is open and B is tapped, A closes and B opens; tapping B again
					// closes B. The flag lives on the data item, so it survives view recycling.
					if (exchangeInfo != null && exchangeInfo != info) {
						exchangeInfo.isExpansion = false;
					}
					exchangeInfo = info;
					info.isExpansion = !info.isExpansion;
					adapter.notifyDataSetChanged();
				}
			});
			return convertView;
		}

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
			TextView tvPayWay;
			TextView tvTicke;
			LinearLayout llUserInfo;
		}

	}

	@Override
	public void reload() {
		request.start = "";
		request.count = 30;
		request.execute();
	}

	@Override
	public void loadmore() {
		request.execute();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1) {
			TableList tableList = (TableList) response.getData();
			// A pull from the start replaces the list, while any other mode appends the new page
			// to the rows already shown.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList.clear();
			}
			// hasAddFooter keeps the footer from being added twice. It stays attached after later
			// reloads, even if they report more pages.
			if (!tableList.getHasMore()) {
				if (!hasAddFooter) {
					listView.addFooterView(getFooterView());
					hasAddFooter = true;
				}
			}
			arrayList.addAll(tableList.getArrayList());
			adapter.notifyDataSetChanged();
		} else {
			// A status other than 1 only shows an error toast and leaves the list unchanged.
			// onRefreshComplete runs either way, so the refresh indicator always stops.
			UIHelper.ToastErrorRequestMessage(this, response);
		}
		listView.onRefreshComplete();
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.tv_add_apply:
			UIHelper.startManagerAddTeamMemberActivity(this, activity_id,
					 chargeAct, groupNum, groupName);
			break;

		default:
			break;
		}
	}

	/**
	 * Inflated once and cached, so the group number is set only on the first call.
	 */
	private View getHeaderView() {
		if (header != null) {
			return header;
		}
		header = LayoutInflater.from(this).inflate(
				R.layout.view_apply_team_apply_list_header, null);
		tvTeamCode = (TextView) header.findViewById(R.id.tv_team_code);
		tvTeamCode.setText(groupNum);
		return header;
	}

	/**
	 * Inflated once and cached. Its add-member button is routed to this activity's onClick.
	 */
	private View getFooterView() {
		if (footer != null) {
			return footer;
		}
		footer = LayoutInflater.from(this).inflate(
				R.layout.act_apply_manager_list_footer, null);
		tv_AddApply = (TextView) footer.findViewById(R.id.tv_add_apply);
		tv_AddApply.setText(R.string.add_member);
		tv_AddApply.setOnClickListener(this);
		return footer;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a member is added (request 110 returning HAS_ADD), the title count goes up by one,
		// for example from 5 to 6. The list is reloaded, and 0x189 tells this screen's caller that
		// the group changed.
		if (requestCode == 110
				&& resultCode == ManagerAddTeamMemberActivity.HAS_ADD) {
			count++;
			immersiveActionBar.setTitle(
					StringHandler.getString(R.string.man_how_much, groupName,
							count));
			listView.manualRefresh();
			setResult(0x189);
		}else if (requestCode == 0 && resultCode == 0x189) {
			listView.manualRefresh();
			setResult(0x189);
		}
		
	}
	
}
