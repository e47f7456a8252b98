/*
 * Backs an expandable list of an activity's applicants. Group rows come from groupList and child
 * rows from the parallel childList, and updateData replaces both together. Each group row can show
 * one action button, picked by the group's type. Each child row shows the applicant's details and
 * payment info, plus a context action picked first by applyStatus and then by matching the group
 * title against localized strings. Moving an applicant to a subgroup sends a
 * MoveMoreUserToSubgroupRequest, and auditing goes through a lazily built AuditAction; both report
 * completion only through the OnNeedRefresh listener, so the list reloads only if one has been
 * set.
 */
package com.alrelin.ui.adapter.act;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.navi.NaviComponent;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.activity.ActApplyManagerExpandableListViewGroupItemsInfo;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.MoveMoreUserToSubgroupRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.manager.AuditAction;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理活动Adapter
 */
public class ManagerAdapter extends BaseExpandableListAdapter {

	private ArrayList<ActApplyManagerExpandableListViewGroupItemsInfo> groupList;//数据源
	/**
	 * Parallel to groupList: entry i holds the members shown under group i. getChildrenCount
	 * tolerates a shorter list, but getChild does not.
	 */
	private ArrayList<ArrayList<ActApplyManagerInfo>> childList;
	private LayoutInflater inflater;
	/**
	 * Both holders are reassigned on every bind, so they only point at the row being bound. Click
	 * listeners capture the final info object, not the holder, so a listener never reads a later
	 * row's data.
	 */
	private ChildViewHolder cvh;
	private GroupViewHolder gvh;
	/**
	 * Besides showing payment details, this flag picks which rejection message shenhe passes to
	 * the audit flow.
	 */
	private boolean chargeAct;//活动是否有费用
	private long activityId;
	/**
	 * The child row clicked last; the row click handler uses it to collapse that row when a
	 * different row is expanded.
	 */
	private ActApplyManagerInfo exchangeInfo = null;
	private OnNeedRefresh onRefresh;
	private Context context;
	private ActApplyManagerData data;
	/**
	 * Only the value 1 enables the type 3 group button; any other value hides it.
	 */
	public int isPayeeAccount;
	AuditAction auditAction ;
	NaviComponent navi;

	/**
	 * The context is cast to Activity in the edit, dialog and audit flows, so it must be an
	 * Activity; data must be non-null because updateData dereferences it.
	 */
	public ManagerAdapter(Context context,boolean chargeAct,long activityId,NaviComponent navi,ActApplyManagerData data) {
		this.context = context;
		this.chargeAct = chargeAct;
		this.activityId = activityId;
		this.navi = navi;
		updateData(data);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The first call adopts data's lists by reference; later calls clear and refill those same
	 * list objects. The list objects therefore stay the same, while groupList and childList always
	 * mirror the latest data. data.groupList and data.childList must be non-null, because addAll
	 * throws on null.
	 */
	public void updateData(ActApplyManagerData data){
		this.data = data;
		if (this.groupList == null) {
			this.groupList = data.groupList;
		} else {
			this.groupList.clear();
			this.groupList.addAll(data.groupList);
		}
		if(this.childList == null){
			this.childList = data.childList;
		}else{			
			this.childList.clear();
			this.childList.addAll(data.childList);
		}
		this.isPayeeAccount = data.isPayeeAccount;
		
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 instead of throwing when childList has no entry for the group. For example,
		// with 3 groups and 2 child lists, group 2 shows no children.
		if(childList==null||childList.size()<=0||childList.size()<=groupPosition){
			return 0;
		}
		return childList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are simply positions, which matches hasStableIds returning false.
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if(convertView == null) {
			gvh = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.act_apply_manager_expandablelistview_group_item, parent,false);

			gvh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
			gvh.tvOperate = (TextView) convertView.findViewById(R.id.tv_operate);
			gvh.iv_Arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

			convertView.setTag(gvh);
		} else {
			gvh = (GroupViewHolder) convertView.getTag();
		}

		final ActApplyManagerExpandableListViewGroupItemsInfo info = (ActApplyManagerExpandableListViewGroupItemsInfo) getGroup(groupPosition);
		gvh.tv_Title.setText(info.title);
		gvh.tv_Title.setTextColor(info.textColor);
		gvh.tv_Title.setTextSize(info.textSize);
		// Type 1 opens grouping, type 2 opens batch audit, and type 3 opens refund checking, but
		// only for a payee account. Every other case, including type 3 with isPayeeAccount not 1,
		// hides the button. The else branch matters because recycled rows may still show a
		// previous group's button.
		if(info.type == 1){
			gvh.tvOperate.setVisibility(View.VISIBLE);
			gvh.tvOperate.setText(info.rightBtnText);
			gvh.tvOperate.setTextColor(info.textColor);
			gvh.tvOperate.setBackgroundResource(info.rightBtnBgRes);
			gvh.tvOperate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads data.groupItems when clicked, so it sees the data from the latest
					// updateData call.
					UIHelper.startGroupingActivity(context, activityId, data.groupItems, chargeAct);
				}
			});
		}else if(info.type== 2){
			gvh.tvOperate.setVisibility(View.VISIBLE);
			gvh.tvOperate.setText(info.rightBtnText);
			gvh.tvOperate.setTextColor(info.textColor);
			gvh.tvOperate.setBackgroundResource(info.rightBtnBgRes);
			gvh.tvOperate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startBatchAuditActivity(context, activityId,chargeAct);
				}
			});
		}else if(info.type == 3&&isPayeeAccount==1){
			gvh.tvOperate.setVisibility(View.VISIBLE);
			gvh.tvOperate.setText(info.rightBtnText);
			gvh.tvOperate.setTextColor(info.textColor);
			gvh.tvOperate.setBackgroundResource(info.rightBtnBgRes);
			gvh.tvOperate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startRefundCheckActivity(context);
				}
			});
		}else{
			gvh.tvOperate.setVisibility(View.GONE);
		}
		// 0 degrees when expanded and -90 when collapsed, with the arrow tinted in the group's
		// text color below.
		gvh.iv_Arrow.setRotation(isExpanded ? 0f : -90f);
		gvh.iv_Arrow.setColorFilter(info.textColor, PorterDuff.Mode.SRC_IN);


		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if(convertView == null) {
			cvh = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.act_apply_manager_expandablelistview_child_item, parent,false);

			cvh.rl_TextSpace = (RelativeLayout) convertView.findViewById(R.id.rl_text_space);
			cvh.rl_ExpandInfo = (RelativeLayout) convertView.findViewById(R.id.rl_expand_info);
			cvh.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
			cvh.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
			cvh.llUserInfo = (LinearLayout)convertView.findViewById(R.id.ll_user_info);
			cvh.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
			cvh.tv_Extra = (TextView) convertView.findViewById(R.id.tv_extra);
			cvh.tv_Edit = (TextView) convertView.findViewById(R.id.tv_edit);
			cvh.tv_CallPhone = (TextView) convertView.findViewById(R.id.tv_call_phone);
			cvh.tv_SendMsg = (TextView) convertView.findViewById(R.id.tv_send_msg);
			cvh.tv_Move = (TextView) convertView.findViewById(R.id.tv_move);
			// Captures the layout's original colors once per inflated row so they can be restored
			// on rebind, because the pending group recolors this button orange.
			cvh.moveTextColors = cvh.tv_Move.getTextColors();
			cvh.llPayDetail = (LinearLayout)convertView.findViewById(R.id.ll_pay_detail);
			cvh.tvTicke = (TextView)convertView.findViewById(R.id.tv_ticke);
			cvh.tvPayWay = (TextView)convertView.findViewById(R.id.tv_pay_way);

			convertView.setTag(cvh);
		} else {
			cvh = (ChildViewHolder) convertView.getTag();
		}

		final ActApplyManagerInfo info = (ActApplyManagerInfo) getChild(groupPosition, childPosition);
		final ActApplyManagerExpandableListViewGroupItemsInfo groupinfo = (ActApplyManagerExpandableListViewGroupItemsInfo) getGroup(groupPosition);

		cvh.niv_Avatar.load80X80Image(info.avatar,5);
		cvh.tv_Nick.setText(info.name);

		if(info.isHelp){
			cvh.tv_HelpMan.setText(StringHandler.getString(R.string.help_apply, info.helpName));
			cvh.tv_HelpMan.setVisibility(View.VISIBLE);
		}else{
			cvh.tv_HelpMan.setVisibility(View.GONE);
		}
		// Recycled rows still hold the previous applicant's info views, so they are cleared before
		// new ones are added.
		cvh.llUserInfo.removeAllViews();
		cvh.llUserInfo.addView(UtilTool.getExtraTextView(context,info.sex,info.phone));
		if(StringUtils.notEmpty(info.applyFromClubName)){
			cvh.llUserInfo.addView(UtilTool.getExtraTextView(context,info.applyFromClubName));
		}
		cvh.tv_Extra.setText(paresUserExtra(info.applyFieldTxt));
		// An empty parse result, including one from invalid JSON, hides the extra line.
		cvh.tv_Extra.setVisibility(StringUtils.isEmpty(paresUserExtra(info.applyFieldTxt))?View.GONE:View.VISIBLE);
		// Payment details appear when the whole activity is charged or this applicant has a
		// positive cost.
		if(chargeAct||info.cost>0){
			cvh.llPayDetail.setVisibility(View.VISIBLE);
			cvh.tvTicke.setText(info.getTicketMoney());
			cvh.tvPayWay.setVisibility(View.VISIBLE);
			cvh.tvPayWay.setText(info.payType);
		}else{
			cvh.llPayDetail.setVisibility(View.GONE);
		}

		// Shows the subgroup action for applyStatus 1. If the applicant's payStatus is 1 and there
		// are fewer than 2 groups, a click opens the apply-info editor instead of the group
		// picker.
		if(info.applyStatus==1){
			cvh.tv_Move.setVisibility(View.VISIBLE);
			cvh.tv_Move.setText(R.string.sub_group);
			cvh.tv_Move.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(info.payStatus==1 && getGroupCount()<2){
						UIHelper.startEditApplyInfoActivity((Activity) context, activityId, info.applyId,chargeAct,1);
					}else{
						groupingDialog(info);
					}
				}
			});

		}else {
			cvh.tv_Move.setVisibility(View.GONE);
		}
		//颜色区分
		convertView.setAlpha(1);
		// Alpha and move-button color are reset before the title checks, so a recycled faded or
		// orange row does not carry its look into this one.
		cvh.tv_Move.setTextColor(cvh.moveTextColors);
		// Titles are matched with contains, in this order, and the first match wins. The pending
		// group replaces the move action with an audit action. Refunded, failed audit, removed and
		// cancelled groups fade the row to 0.4 alpha.
		if(groupinfo.title.contains(StringHandler.getString(R.string.title_grouping_members))){
			//正常分组的成员
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.pending))){
			cvh.tv_Move.setVisibility(View.VISIBLE);
			cvh.tv_Move.setText(R.string.audit);
			cvh.tv_Move.setTextColor(ContextCompat.getColor(context,R.color.color_ff7044));
			cvh.tv_Move.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shenhe(info);
				}
			});
		}else if (groupinfo.title.contains(StringHandler.getString(R.string.apply_refund))){
			//申请退款的成员
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.dai_fu_kuan))){
			cvh.tvPayWay.setVisibility(View.GONE);
			//待付款
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.has_refund))){
			//已退款
			convertView.setAlpha(0.4f);
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.audit_false))){
			//審核失敗
			convertView.setAlpha(0.4f);
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.others_cancel))){
			//被移出
			convertView.setAlpha(0.4f);
		}else if(groupinfo.title.contains(StringHandler.getString(R.string.cancel_apply))){
			//取消报名
			convertView.setAlpha(0.4f);
		}
		// The expansion state is stored on the data object, not the view, so it survives recycling
		// and follows the applicant.
		if(info.isExpansion){
			cvh.rl_ExpandInfo.setVisibility(View.VISIBLE);
		}else{
			cvh.rl_ExpandInfo.setVisibility(View.GONE);
		}

		cvh.tv_Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startEditApplyInfoActivity((Activity) context,activityId, info.applyId,chargeAct,1);
			}
		});
		cvh.tv_CallPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startCallDial(context, info.phone);
			}
		});
		cvh.tv_SendMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startSendSMS(context, info.phone, "");
			}
		});
		cvh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the profile only for a real user id that was not applied on someone else's
				// behalf.
				if (info.userId > 0 && !info.isHelp) {
					UIHelper.startOtherSpaceWjbaActivity(context, info.userId);
				}
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//切换展开状态并记录上一个展开的item
				if(exchangeInfo != null && exchangeInfo != info){
					// Collapses the previously clicked row. Example: clicking A expands A;
					// clicking B collapses A and expands B; clicking B again leaves A alone and
					// toggles B closed.
					exchangeInfo.isExpansion = false;
				}
				exchangeInfo = info;
				info.isExpansion = !info.isExpansion;
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable; every interaction goes through the explicit click listeners set
		// in getChildView.
		return false;
	}

	class GroupViewHolder{
		TextView tv_Title;//!<分组名
		TextView tvOperate;//!<添加子组,批量审核
		ImageView iv_Arrow;//!<分组展开箭头

	}

	class ChildViewHolder{
		RelativeLayout rl_TextSpace;//!<空白文字
		RelativeLayout rl_ExpandInfo;//!<点击后展开item
		NetImageView niv_Avatar;//!<用户头像
		TextView tv_Nick;//!<用户昵称
		LinearLayout llUserInfo;//!<用户信息
		TextView tv_HelpMan;//!<帮助信息

		TextView tv_Extra;
		TextView tv_Edit;//!<编辑报名信息
		TextView tv_CallPhone;//!<拨打电话
		TextView tv_SendMsg;//!<发短信
		TextView tv_Move;//!<移动小组
		ColorStateList moveTextColors;
		LinearLayout llPayDetail;//②!<缴费信息
		TextView tvTicke;//②!<票种类型
		TextView tvPayWay;//②!<缴费方式

	}

	/**
	 * Turns a JSON object into a "key:value" line joined by " / ", skipping empty values. For
	 * example, {"a":"1","b":"","c":"2"} gives "a:1 / c:2", with key order following the
	 * JSONObject's iteration. A parse failure is printed and returns what was built before it,
	 * which is empty when the text itself is not valid JSON.
	 */
	private String paresUserExtra(String exString){
		String strExtra = "";
		try {
			JSONObject jo;//!<json 解析对象
			jo = new JSONObject(exString);
			Iterator iterator = jo.keys();
			String key;
			while(iterator.hasNext()){
				key = iterator.next().toString();
				if(StringUtils.isEmpty(jo.getString(key))){
					continue;
				}
				// The separator goes only between kept, non-empty entries.
				if(strExtra.length() > 0){
					strExtra += " / ";
				}
				strExtra += key+":"+jo.optString(key);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strExtra;
	}
	private void shenhe(ActApplyManagerInfo info){
		// The apply id is passed as a string, and the rejection message depends on whether the
		// activity is charged, with the charged version also citing the cost.
		getAuditAction().auditAction(""+info.applyId, chargeAct?
				StringHandler.getString(R.string.charge_act_reject_apply_user_tips,info.name,info.cost,info.name)
				:StringHandler.getString(R.string.act_reject_apply_user_tips,info.name));
	}
	private void groupingDialog(final ActApplyManagerInfo info){
		// With no group list nothing happens; an empty list instead shows a tip to create a group
		// first.
		if(data.groupItems==null){
			return;
		}
		if(data.groupItems.size()>0){
			PopupListDialogWidget popupListDialogWidget = new PopupListDialogWidget((Activity) context);
			String[] items = new String[data.groupItems.size()];
			// items is index-aligned with groupItems, so the clicked position from getWhat maps
			// straight back to a group id.
			for(int i=0,size=data.groupItems.size();i<size;i++){
				items[i] = data.groupItems.get(i).groupName;
			}
			popupListDialogWidget.setAdapter(items);
			popupListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
				@Override
				public void onEventClick(PopupObject object) {
					// The index is resolved against data.groupItems at click time, so it assumes
					// the data has not been replaced while the dialog was open.
					moveToSubgroupReq(data.groupItems.get(object.getWhat()).groupId, info.applyId);
				}
			});
			popupListDialogWidget.showPopupWindow();

		}else {//没有分组信息
			PopupDialogWidget dialog = new PopupDialogWidget((Activity) context);
			dialog.setMessage(R.string.create_group_tips);
			dialog.showPopupWindow();
		}
	}

	private void moveToSubgroupReq(long groupId,long applyId){
		MoveMoreUserToSubgroupRequest homeRequest = new MoveMoreUserToSubgroupRequest();
		homeRequest.setActivity_id(activityId);
		homeRequest.setApply_ids(applyId+"");
		// The request moves the applicant from source group 0 to the chosen target group.
		homeRequest.setSource_groupid(0);
		homeRequest.setTarget_groupid(groupId);
		homeRequest.setOnResponseListener(new OnResponseListener.ToastResponseListener(){
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				// Only status 1 counts as success here; it shows a success toast and asks the
				// owner to reload.
				if(response.getStatus() == 1){
					UIHelper.ToastGoodMessage(context,R.string.msg_move_to_group_success);
					if(onRefresh !=null){
						onRefresh.refresh();
					}
				}
			}
		});
		homeRequest.execute();
	}

	//刷新接口
	public interface OnNeedRefresh{
		public void refresh();
	}
	public void setOnNeedRefreshListener(OnNeedRefresh onRefresh){
		this.onRefresh = onRefresh;
	}
	/**
	 * Built once and reused. Its refreshUI forwards to whatever OnNeedRefresh listener is set when
	 * the audit finishes.
	 */
	private com.alrelin.ui.act.manager.AuditAction getAuditAction(){
		if(auditAction==null){
			auditAction = new AuditAction((Activity)context,navi){
				@Override
				public void refreshUI() {
					if(onRefresh !=null){
						onRefresh.refresh();
					}
				}
			};
		}
		return auditAction;
	}

}
