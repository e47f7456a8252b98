/*
 * Shows a team activity's applicants grouped by ticket name, lets the organizer expand each
 * applicant row, and exports the application table. onCreate takes the TeamApplyManagerInfo handed
 * over through Common.o plus the activityId and chargeAct extras, and init starts computeData,
 * which flattens the applicants of every normal group into one list of ticket header rows, each
 * followed by its members. onPostExecute gives that list to CostGroupAdapter, which draws headers
 * and member rows with two view types. The action bar's right button opens an export menu; each of
 * its three choices sends a request with type 3 and reports progress through the shared
 * progressDialog.
 */
package com.alrelin.ui.act;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.activity.TeamApplyManagerInfo;
import com.alrelin.api.data.activity.TeamUserApplyInfo;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActApplyPreviewRequest;
import com.alrelin.api.http.request.act.ExportAndSendEmailRequest;
import com.alrelin.api.http.request.act.ExportSignupDescRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActTeamApplyGroupByCostActivity extends WJBaseActivity implements View.OnClickListener{
	/**
	 * Group data handed over by the opener; it is grouped once in the background and also checked
	 * for export permission in onClick.
	 */
	private TeamApplyManagerInfo data;
	private long activityId;
	private boolean chargeAct;
	
	private ListView lv ;
	
	private ArrayList<ActApplyManagerInfo> groups = new ArrayList<ActApplyManagerInfo>();   //保存所有组
	private ArrayList<ArrayList<ActApplyManagerInfo>> childs = new ArrayList<ArrayList<ActApplyManagerInfo>>();  //保存所有组对应的子元素(用一个list数组保存)
	private ArrayList<ActApplyManagerInfo>  arrayList = new ArrayList<ActApplyManagerInfo>();     //保存一个父元素和对应的多个子元素 所有对象都保存在这一个集合中
	private  CostGroupAdapter adapter;
	private WJProgressDialog progressDialog;
	
	private PopupListDialogWidget exportDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityId = getIntent().getLongExtra("activityId", 0);
		chargeAct = getIntent().getBooleanExtra("chargeAct", false);
		// Common.o is read and then cleared, so the handed-over object is taken only once. If
		// there is no payload or activityId is 0, the screen finishes before any layout is set.
		data = (TeamApplyManagerInfo) Common.o;
		Common.o = null;
		if (data == null || activityId == 0) {
			KLog.e("(data == null || activityId == 0)");
			finish();
			return;
		}
		setContentView(R.layout.activity_act_apply_group_by_cost);
		progressDialog = new WJProgressDialog(this);
		progressDialog.setMsgText(R.string.getting);
		init();
	}

	private void init() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitle(R.string.group_by_cast);
		immersiveActionBar.setRightBtn(R.string.export, this);
		lv = (ListView) findViewById(R.id.lv);
		// lv must be found before the task starts, because onPostExecute sets the adapter on it
		// once grouping finishes off the UI thread.
		new computeData().execute(data);
	}

	//根据报名的人数(以及每个人的费用设置)，初始化数据源
	class computeData extends AsyncTask<TeamApplyManagerInfo, Void, ArrayList<ActApplyManagerInfo>>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMsgText(R.string.load);
			dialog.show();
		}


		/**
		 * Builds the list in two passes. First, each applicant is converted by transformData and
		 * matched by ticketName against the existing summaries: it either joins that summary's
		 * child list and raises its count, or it starts a new summary whose index in groups is the
		 * same as its list's index in childs. Then groups and childs are interleaved into
		 * arrayList. Example: tickets A, B, A give groups [A, B], childs [[a1, a2], [b1]] and the
		 * result [A, a1, a2, B, b1].
		 */
		@Override
		protected ArrayList<ActApplyManagerInfo> doInBackground(TeamApplyManagerInfo... datas) {
			TeamApplyManagerInfo data = datas[0];
			groups.clear();
			childs.clear();
			
			ArrayList <TeamUserApplyInfo> list;
			TeamUserApplyInfo info;
			ActApplyManagerInfo dataInfo;
			int normalCount = data.normalGroup.size();//总的组数
			for (int i = 0; i < normalCount; i++) {
				list = data.normalGroup.get(i).applys;
				
				for (int j = 0; j < list.size(); j++) {
					info = list.get(j);
					dataInfo = transformData(info);
					boolean has = false;
					int count = groups.size();
					// Index k addresses groups and childs together, so the two lists must always
					// grow in step.
					for (int k = 0; k < count; k++) {
						ActApplyManagerInfo item = groups.get(k);
						if (item.ticketName.equals(dataInfo.ticketName)) {
							has = true;
							item.count++;
							childs.get(k).add(dataInfo);
						}
					}
					if (!has) {
						// A new summary takes its name and cost from the first applicant seen with
						// that ticket, so the price shown in the header is that applicant's cost.
						ActApplyManagerInfo item = new ActApplyManagerInfo(dataInfo.ticketName, dataInfo.cost, 1);
						groups.add(item);
						ArrayList<ActApplyManagerInfo> arrList = new ArrayList<ActApplyManagerInfo>();
						arrList.add(dataInfo);
						childs.add(arrList);
					}
				}
			}
			
			int groupCount = groups.size();
			int childCount;
			ActApplyManagerInfo groupInfo;
			ArrayList<ActApplyManagerInfo> childInfo;

			// Headers follow the order in which each ticket first appeared; members keep their
			// order of arrival across all normal groups.
			for (int i = 0; i < groupCount; i++) {
				groupInfo = groups.get(i);
				childInfo = childs.get(i);
				arrayList.add(groupInfo);
				childCount = childInfo.size();
				for (int j = 0; j < childCount; j++) {
					ActApplyManagerInfo item = childInfo.get(j);
					arrayList.add(item);
				}
			}
			return arrayList;
		}

		@Override
		protected void onPostExecute(ArrayList<ActApplyManagerInfo> result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// result is the arrayList field itself, so the adapter shows the same list object that
			// the task filled.
			adapter = new CostGroupAdapter(ActTeamApplyGroupByCostActivity.this, chargeAct, activityId, result);
			lv.setAdapter(adapter);
		}
	}
	
	/**
	 * Copies the applicant fields into the row type the adapter uses. Setting type to 1 makes
	 * getItemViewType draw the row as a member, and isExpand carries the applicant's starting
	 * expanded state into isExpansion.
	 */
	private ActApplyManagerInfo transformData (TeamUserApplyInfo data) {
		ActApplyManagerInfo info = new ActApplyManagerInfo();
		info.howToPay=data.howToPay;
		info.payStatus=data.payStatus;
		info.applyStatus=data.applyStatus;
		info.applyFieldTxt=data.applyFieldTxt;
		info.applyId=data.applyId;
		info.userId=data.userId;
		info.avatar=data.avatar;
		info.cost=data.cost;
		info.helpAvatar=data.helpAvatar;
		info.helpName=data.helpName;
		info.helpUserId=data.helpUserId;
		info.isHelp=data.isHelp;
		info.isExpansion=data.isExpand;
		info.name=data.name;
		info.payType=data.payType;
		info.phone=data.phone;
		info.sex=data.sex;
		info.ticketName=data.ticketName;
		info.type = 1;
		return info;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Position i of datas is row i of the list, either a ticket header or a member; the click
	 * handlers in getView change isExpansion on these shared objects and redraw.
	 */
	static class CostGroupAdapter extends BaseAdapter {
		private Context context;
		private long activityId;
		private boolean chargeAct;
		private ArrayList<ActApplyManagerInfo> datas;
		private WJProgressDialog progressDialog;
		private LayoutInflater inflater;
		
		public CostGroupAdapter(Context context, boolean chargeAct, long activityId, ArrayList<ActApplyManagerInfo> datas) {
			super();
			this.context = context;
			this.chargeAct = chargeAct;
			this.activityId = activityId;
			this.datas = datas;
			progressDialog = new WJProgressDialog(context);
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Joins the entries of a JSON object as "key:value" pairs, skipping those with empty
		 * values. Example: {"size":"L","note":"","age":"30"} gives "size:L / age:30", in the order
		 * the keys are iterated. If a JSONException occurs, only its stack trace is printed and
		 * the text built so far is returned.
		 */
		private String paresUserExtra(String extra){
			String result="";
			try {
				JSONObject obj = new JSONObject(extra);
				Iterator<String> iterator = obj.keys();
				while(iterator.hasNext()){
					String key = iterator.next().toString();
					if(StringUtils.isEmpty(obj.getString(key)))continue;
					// The separator is added before every pair after the first one kept.
					if(result.length() > 0)result += " / ";
					result +=key+":"+obj.optString(key);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return result;
		}
		
		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getViewTypeCount() {
			return 2;
		}
		
		/**
		 * Rows whose type is 0 use the header layout and any other value uses the member layout.
		 * Declaring two view types makes the list recycle views only within the same type, which
		 * keeps the getTag casts in getView valid.
		 */
		@Override
		public int getItemViewType(int position) {
			ActApplyManagerInfo info = (ActApplyManagerInfo) getItem(position);
			if (info.type == 0) {
				return 0;
			}else {
				return 1;
			}
		}

		/**
		 * The member row last tapped, kept so it can be collapsed when a different row is tapped.
		 */
		private ActApplyManagerInfo exchangeInfo = null;
		private boolean canAudit = true;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ActApplyManagerInfo info = (ActApplyManagerInfo) getItem(position);
			int type = getItemViewType(position);
			ViewHolder vh ;
			ViewHolder2 vh2 ;
			switch (type) {
			case 0:
				if(convertView== null){
					vh2 = new ViewHolder2();
					convertView = inflater.inflate(R.layout.item_group_by_price, parent, false);
					vh2.tvTicket = (TextView) convertView.findViewById(R.id.tv_ticket);
					vh2.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
					convertView.setTag(vh2);
				}else {
					vh2 = (ViewHolder2) convertView.getTag();
				}
				// A header reads ticket name, a yen sign and cost, with the member count formatted
				// through R.string.ren_count.
				vh2.tvTicket.setText(info.ticketName + " ¥ " + info.cost);
				vh2.tvCount.setText(StringHandler.getString(R.string.ren_count, info.count));
				convertView.setOnClickListener(null);
				break;

			case 1:

				if(convertView==null){
					vh = new ViewHolder();
					convertView = inflater.inflate(R.layout.item_act_apply_group_by_cost, parent, false);
					vh.rl_TextSpace = (RelativeLayout) convertView.findViewById(R.id.rl_text_space);
					vh.rl_ExpandInfo = (RelativeLayout) convertView.findViewById(R.id.rl_expand_info);
					vh.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_avatar);
					vh.tv_Nick = (TextView) convertView.findViewById(R.id.tv_nick);
					vh.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
					vh.tv_Extra = (TextView) convertView.findViewById(R.id.tv_extra);
					vh.tv_Edit = (TextView) convertView.findViewById(R.id.tv_edit);
					vh.tv_CallPhone = (TextView) convertView.findViewById(R.id.tv_call_phone);
					vh.tv_SendMsg = (TextView) convertView.findViewById(R.id.tv_send_msg);
					vh.tv_Move = (TextView) convertView.findViewById(R.id.tv_move);
					
					vh.llPayDetail = (LinearLayout) convertView.findViewById(R.id.ll_pay_detail);
					vh.tvTicke = (TextView) convertView.findViewById(R.id.tv_ticke);
					vh.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);
					vh.dividerView = convertView.findViewById(R.id.divider_view);
					vh.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
					convertView.setTag(vh);
				}else{
					vh = (ViewHolder) convertView.getTag();
				}
				
				vh.dividerView.setVisibility(View.GONE);
				vh.niv_Avatar.load80X80Image(info.avatar, 5);
				vh.tv_Nick.setText(info.name);
				if (info.isHelp) {
					vh.tv_HelpMan.setText(StringHandler.getString(R.string.help_apply, info.helpName));
					vh.tv_HelpMan.setVisibility(View.VISIBLE);
				} else {
					vh.tv_HelpMan.setVisibility(View.GONE);
				}
				// Recycled rows still hold the previous applicant's info views, so they are
				// removed before the new sex/phone view and optional club view are added.
				vh.llUserInfo.removeAllViews();
				vh.llUserInfo.addView(UtilTool.getExtraTextView(context, info.sex, info.phone));
				if(StringUtils.notEmpty(info.applyFromClubName)){
					vh.llUserInfo.addView(UtilTool.getExtraTextView(context, info.applyFromClubName));
				}
				
				vh.llPayDetail.setVisibility(View.VISIBLE);
				vh.tvTicke.setText(info.payType);
				// When howToPay is 3, payStatus 7 shows R.string.unpaid, 8 shows
				// R.string.yi_fu_kuan and any other value shows blank text. Every other howToPay
				// shows R.string.paid.
				if(info.howToPay==3){
					if(info.payStatus == 7)
						vh.tvPayWay.setText(R.string.unpaid);
					else if(info.payStatus == 8)
						vh.tvPayWay.setText(R.string.yi_fu_kuan);
					else
						vh.tvPayWay.setText("");
				}else{
					vh.tvPayWay.setText(R.string.paid);
				}
				
				
				if(info.isExpansion){
					vh.rl_ExpandInfo.setVisibility(View.VISIBLE);
					
				}else{
					vh.rl_ExpandInfo.setVisibility(View.GONE);
				}
				
				vh.tv_Extra.setText(paresUserExtra(info.applyFieldTxt));
				// The extra-fields text is hidden when parsing leaves it empty.
				vh.tv_Extra.setVisibility(StringUtils.isEmpty(paresUserExtra(info.applyFieldTxt))?View.GONE:View.VISIBLE);
				vh.tv_Move.setVisibility(View.GONE);
				// Listeners are set again on every bind because a recycled view would otherwise
				// still act on the previous row's captured info.
				vh.tv_Edit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UIHelper.startEditApplyInfoActivity((Activity)context, activityId, info.applyId, chargeAct, 1);
					}
				});
				vh.tv_CallPhone.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UIHelper.startCallDial(context, info.phone);
					}
				});
				vh.tv_SendMsg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UIHelper.startSendSMS(context, info.phone, "");
					}
				});
				vh.niv_Avatar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The profile opens only for a positive userId on a row that was not
						// applied for by a helper.
						if(info.userId > 0 && !info.isHelp)
							UIHelper.startOtherSpaceWjbaActivity(context, info.userId);
					}
				});
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Tapping a new row collapses the previously tapped one and toggles the
						// new one; tapping the same row twice expands it and then collapses it.
						// Example: tap a1, then b1, and a1 closes while b1 opens.
						if(exchangeInfo !=null && exchangeInfo != info){
							exchangeInfo.isExpansion = false;
						}
						exchangeInfo = info;
						info.isExpansion = !info.isExpansion;
						CostGroupAdapter.this.notifyDataSetChanged();
					}
				});
				break;

			default:
				break;
			}
			return convertView;
		}
		
		class ViewHolder2{
			TextView tvTicket;
			TextView tvCount;
		}
		
		class ViewHolder{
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
			View dividerView;
			LinearLayout llUserInfo;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.right_btn:
			if(data==null)return;
			// Export is refused with a no-permission toast when isProxyActivity is 1 and
			// isProxyActivityClub is anything other than 1.
			if(data.isProxyActivity==1 && data.isProxyActivityClub!=1){
				UIHelper.ToastErrorMessage(this, R.string.no_permission);
				return;
			}
			showExportDialog();
			break;
		default:
			break;
		}
	}
	
	/**
	 * -----------------------------------------导出报名表操作-----------------------
	 */
	private void showExportDialog(){
		// The menu is built on first use and reused after that; its item indexes 0, 1 and 2 follow
		// the order of the adapter strings set here.
		if(exportDialog==null){
			exportDialog = new PopupListDialogWidget(this);
			exportDialog.setAdapter(new String[]{StringHandler.getString(R.string.check_apply_table),StringHandler.getString(R.string.send_to_emailbox),StringHandler.getString(R.string.copy_download_url)});
			exportDialog.setTitle(R.string.output_apply_table);
			exportDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
				
				@Override
				public void onEventClick(PopupObject object) {
					switch (object.getWhat()) {
					case 0:
						previewApply();
						break;
					case 1:
						sendToEmail();
						break;
					case 2:
						copyToClipboard();
						break;
					default:
						break;
					}
				}
			});
		}
		exportDialog.showPopupWindow();
	}
	
	//查看报名表
	private void previewApply() {
		// The preview request shows the progress dialog in onStart. On status 1 it opens the web
		// preview with request.url; any other status, or a failure, shows the response's error
		// message.
		final ActApplyPreviewRequest request = new ActApplyPreviewRequest();
		request.activityID = activityId;
		request.type  =3;
		request.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				if(response.getStatus()==1){
					Bundler.previewGroupByCostWebActivity(request.url,activityId).start(ActTeamApplyGroupByCostActivity.this);
				}else{
					UIHelper.ToastErrorRequestMessage(ActTeamApplyGroupByCostActivity.this, response);
				}
				
			}
			
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}
			
			@Override
			public void onFailure(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				UIHelper.ToastErrorRequestMessage(ActTeamApplyGroupByCostActivity.this, response);
			}
		});
		request.execute();
	}

	//导出到邮箱
	private void sendToEmail() {
		final PopupInputDialogWidget dialog = new PopupInputDialogWidget(this);
		dialog.setMessage(R.string.send_to_emailbox);
		dialog.setEventText(R.string.send);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// The trimmed input must pass validEmail; otherwise a toast asks for a correct
				// address and no request is sent.
				if(!StringUtils.validEmail(object.getValue().toString().trim())){
					UIHelper.ToastErrorMessage(ActTeamApplyGroupByCostActivity.this, R.string.input_right_email);
					return;
				}else {
					exportAndSendEmail(activityId,object.getValue().toString().trim());
				}
			}
		});
		dialog.showPopupWindow();
	}

	//选择邮箱后，将数据源传送到邮箱
	private void exportAndSendEmail(long activityId, String email) {
		ExportAndSendEmailRequest request = new ExportAndSendEmailRequest();
		request.setActivity_id(activityId);
		request.type = 3;
		request.setEmail(email);
		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener(){

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				UIHelper.ToastErrorMessage(ActTeamApplyGroupByCostActivity.this, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				if(response.getStatus()==1){
					UIHelper.ToastGoodMessage(ActTeamApplyGroupByCostActivity.this, R.string.msg_send_success);
				}else{
					UIHelper.ToastErrorMessage(ActTeamApplyGroupByCostActivity.this, response.getError_msg());
				}
			}
			
		});
		// Sent as a POST. A status of 1 confirms the email was sent; any other status, or a
		// failure, shows the server's error message.
		request.executePost();
	}

	//拷贝链接到剪切板
	private void copyToClipboard() {
		final ExportSignupDescRequest req = new ExportSignupDescRequest();
		req.setActivity_id(activityId);
		req.type = 3;
		req.setOnResponseListener(new OnResponseListener.SimpleResponseListener(){

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				UIHelper.ToastErrorMessage(ActTeamApplyGroupByCostActivity.this, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				if(response.getStatus()==1){
					// Only a status of 1 copies req.getLoadUrl() to the clipboard and confirms it;
					// any other status shows the server's error message.
					UIHelper.copyToClipboard(req.getLoadUrl());
					UIHelper.ToastGoodMessage(ActTeamApplyGroupByCostActivity.this, R.string.copy_success);
				}else{
					UIHelper.ToastErrorMessage(ActTeamApplyGroupByCostActivity.this, response.getError_msg());
				}
			}
			
		});
		req.execute();
	}
	
}
