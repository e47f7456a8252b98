/*
 * Shows the applicants of one activity grouped by ticket name, and offers export actions for the
 * sign-up table. onCreate takes the applicant data from the static Common.o slot and the activity
 * id from the intent, and finishes if either is missing. init clears that slot and starts
 * computeData. computeData flattens the grouped and ungrouped applicants into one list of ticket
 * headers, each followed by its applicants, and hands it to CostGroupAdapter. The adapter draws
 * two row kinds, expands one applicant row at a time, and sends move-to-subgroup requests; the
 * title-bar button opens the export menu, whose three requests all send type 3.
 */
package com.alrelin.ui.act.manager;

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
import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActApplyPreviewRequest;
import com.alrelin.api.http.request.act.ExportAndSendEmailRequest;
import com.alrelin.api.http.request.act.ExportSignupDescRequest;
import com.alrelin.api.http.request.act.MoveMoreUserToSubgroupRequest;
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
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApplyGroupByCostActivity extends WJBaseActivity implements
View.OnClickListener{

	/**
	 * Arrives through Common.o, not through the intent, and is also passed to the adapter for its
	 * permission flags and group list.
	 */
	private ActApplyManagerData data;
	private long activityId;
	private ListView lv;
	private ArrayList<ActApplyManagerInfo> groups = new ArrayList<ActApplyManagerInfo>();
	private ArrayList<ArrayList<ActApplyManagerInfo>> childs = new ArrayList<ArrayList<ActApplyManagerInfo>>();
	/**
	 * The flat list the adapter shows: each ticket header followed by its applicants. computeData
	 * fills it and the adapter keeps the same list object.
	 */
	private ArrayList<ActApplyManagerInfo> arrayList = new ArrayList<ActApplyManagerInfo>();
	private CostGroupAdapter adapter;
	private WJProgressDialog progressDialog;
	/**导出报名表弹出框*/
	private PopupListDialogWidget exportDialog;
	private boolean chargeAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra yields 0, which onCreate treats as invalid along with a null data.
		activityId = getIntent().getLongExtra("activityId", 0);
		chargeAct = getIntent().getBooleanExtra("chargeAct", false);
		// Common.o is a static slot that the previous screen fills; init sets it to null, so
		// unless it is set again, a second creation of this screen finds no data and finishes.
		if(Common.o != null) {
			data = (ActApplyManagerData) Common.o;
		}
		if(data == null || activityId == 0) {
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
		// Read once more here and then cleared, so the static slot does not keep the data alive
		// after this screen has taken it.
		data = (ActApplyManagerData) Common.o;
		Common.o = null;
		new computeData().execute(data);
	}

	/**
	 * Groups applicants by exact ticketName match. Group order follows first appearance, and
	 * within a group the yifenzu entries come before the weifenzu ones. Example: yifenzu [A(t1),
	 * B(t2)], weifenzu [C(t1)] gives headers t1 (count 2) and t2 (count 1), flattened to [t1, A,
	 * C, t2, B].
	 */
	class computeData extends AsyncTask<ActApplyManagerData, Void, ArrayList<ActApplyManagerInfo>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog stays up until onPostExecute dismisses it.
			dialog.setMsgText(R.string.load);
			dialog.show();
		}

		@Override
		protected ArrayList<ActApplyManagerInfo> doInBackground(
				ActApplyManagerData... params) {
			// This local shadows the data field; onPostExecute uses the field, which holds the
			// same object passed to execute in init.
			ActApplyManagerData data = params[0];
			groups.clear();
			childs.clear();
			boolean isMatch = false;
			
			int yifenzuSize = data.yifenzu.size();
			//已分组数据归类
			for(int i = 0;i<yifenzuSize;i++) {
				ActApplyManagerInfo item = data.yifenzu.get(i);
				// A new group is added only when no existing one matched, so each ticketName has
				// exactly one header and at most one match per item.
				isMatch = false;
				int groupSize = groups.size();
				for(int j = 0; j < groupSize; j++) {
					ActApplyManagerInfo group = groups.get(j);
					if(group.ticketName.equals(item.ticketName)) {
						group.count++;
						childs.get(j).add(item);
						isMatch = true;
					}
				}

				if(!isMatch) {
					// The header takes its cost from the first applicant seen with that ticket
					// name. It starts with a count of 1, so after both loops count equals the size
					// of its child list.
					groups.add(new ActApplyManagerInfo(item.ticketName, item.cost, 1));
					ArrayList<ActApplyManagerInfo> infos = new ArrayList<ActApplyManagerInfo>();
					infos.add(item);
					childs.add(infos);
				}
			}
			
			int weifenzuSize = data.weifenzu.size();
			for(int i = 0;i<weifenzuSize;i++) {
				ActApplyManagerInfo item = data.weifenzu.get(i);
				isMatch = false;
				
				int groupSize = groups.size();
				for(int j = 0; j < groupSize; j++) {
					ActApplyManagerInfo group = groups.get(j);
					if(group.ticketName.equals(item.ticketName)) {
						group.count++;
						childs.get(j).add(item);
						isMatch = true;
					}
				}

				if(!isMatch) {
					groups.add(new ActApplyManagerInfo(item.ticketName, item.cost, 1));
					ArrayList<ActApplyManagerInfo> infos = new ArrayList<ActApplyManagerInfo>();
					infos.add(item);
					childs.add(infos);
				}
			}

			// groups and childs share indexes, so header i is emitted followed by childs.get(i).
			int groupCount = groups.size();

			for (int i = 0; i < groupCount; i++) {
				ActApplyManagerInfo group = groups.get(i);
				ArrayList<ActApplyManagerInfo> infos = childs.get(i);
				arrayList.add(group);
				int size = infos.size();
				for (int j = 0; j < size; j++) {
					ActApplyManagerInfo child = infos.get(j);
					arrayList.add(child);
				}
			}
			return arrayList;
		}

		@Override
		protected void onPostExecute(ArrayList<ActApplyManagerInfo> result) {
			// Guarded because the dialog may already be closed by the time the task ends.
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			adapter = new CostGroupAdapter(ActApplyGroupByCostActivity.this, chargeAct, activityId, result, data);
			lv.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_btn:
			this.finish();
			break;
		// For someone else's activity, exporting is allowed only when that activity belongs to
		// your club; otherwise a toast shows and no menu opens.
		case R.id.right_btn:
			if(null != data){
				if(data.isProxyActivity == 1){			//当前为别人的活动
					if(data.isProxyActivityClub == 1){	//当前别人的活动是你的俱乐部的活动
					}else{							//当前别人的活动不是你的俱乐部的活动
						UIHelper.ToastErrorMessage(this, R.string.no_permission);
						return;
					}
				}
				showExportDialog();
			}
			break;
		default:
			break;
		}
	}

	/**弹出导出报名表列表*/
	private void showExportDialog(){
		// Built once and reused, so repeated taps on the export button show the same popup.
		if(exportDialog==null){
			exportDialog   = new PopupListDialogWidget(this);
			// The order of these labels must match the indexes 0, 1 and 2 handled in the switch
			// below.
			String[] exportArray = {StringHandler.getString(R.string.check_apply_table),
					StringHandler.getString(R.string.send_to_emailbox),
					StringHandler.getString(R.string.copy_download_url)};
			exportDialog.setAdapter(exportArray);
			exportDialog.setTitle(R.string.output_apply_table);
			exportDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
				@Override
				public void onEventClick(PopupObject object) {
					switch (object.getWhat()) {
					case 0:
						//查看报名表
						previewApply();
						break;
					case 1:
						//邮箱发送
						sendToEmail();
						break;
					case 2:
						//复制链接
						copyToClipboard();
						break;
					}
				}
			});
		}
		exportDialog.showPopupWindow();
	}
	//查看报名表
	private void previewApply(){
		// Held as final because the success callback reads request.url to open the preview page.
		final ActApplyPreviewRequest request = new ActApplyPreviewRequest();
		request.activityID = activityId;
		request.type = 3;
		request.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()){ progressDialog.dismiss();}
				// Only status 1 opens the preview; any other status shows the server's error as a
				// toast.
				if(response.getStatus() == 1){
					Bundler.previewGroupByCostWebActivity(request.url,activityId).start(ActApplyGroupByCostActivity.this);
				}else{
					UIHelper.ToastErrorRequestMessage(ActApplyGroupByCostActivity.this, response);
				}
			}

			@Override
			public void onStart(BaseResponse response) {
				// onStart shows the shared progress dialog, and both onSuccess and onFailure close
				// it.
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if(progressDialog.isShowing()){ progressDialog.dismiss();}
				UIHelper.ToastErrorRequestMessage(ActApplyGroupByCostActivity.this, response);
			}
		});
		request.execute();
	}
	//邮箱发送
	private void sendToEmail(){
		final PopupInputDialogWidget sendToEmail = new PopupInputDialogWidget(this);
		sendToEmail.setMessage(R.string.send_to_emailbox);
		sendToEmail.setEventText(R.string.send);
		sendToEmail.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// Rejects an address that fails StringUtils.validEmail after trimming; only a
				// passing value is sent to exportAndSendEmail.
				if (!StringUtils.validEmail(object.getValue().toString().trim())) {
					UIHelper.ToastErrorMessage(ActApplyGroupByCostActivity.this, R.string.input_right_email);
					return;
				}
				exportAndSendEmail(activityId,object.getValue());
			}
		});
		sendToEmail.showPopupWindow();
	}
	/**
	 * 导出报名表并发送到邮箱
	 * @param activity_id
	 * @param email
	 */
	private void exportAndSendEmail(long activity_id, final String email){
		// Unlike the preview and copy requests, this one is sent with executePost.
		final ExportAndSendEmailRequest req = new ExportAndSendEmailRequest();
		req.setActivity_id(activity_id);
		req.type = 3;
		req.setEmail(email);
		req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onStart(BaseResponse response) { progressDialog.show();}
			@Override
			public void onFailure(BaseResponse response) {
				// Errors are shown from response.getError_msg() rather than through
				// ToastErrorRequestMessage.
				if(progressDialog.isShowing()) {progressDialog.dismiss();};
				UIHelper.ToastErrorMessage(ActApplyGroupByCostActivity.this, response.getError_msg());
			}
			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()) {progressDialog.dismiss();}
				if(response.getStatus() == 1 ){
					UIHelper.ToastGoodMessage(ActApplyGroupByCostActivity.this, R.string.msg_send_success);
				}else{
					UIHelper.ToastErrorMessage(ActApplyGroupByCostActivity.this, response.getError_msg());
				}
			}
		});
		req.executePost();
	}
	//复制链接
	private void copyToClipboard(){
		// Held as final so onSuccess can read the link through req.getLoadUrl().
		final ExportSignupDescRequest req = new ExportSignupDescRequest();
		req.setActivity_id(activityId);
		req.type = 3;
		req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onStart(BaseResponse response) { progressDialog.show(); }
			@Override
			public void onFailure(BaseResponse response) {
				if(progressDialog.isShowing()){ progressDialog.dismiss();}
				UIHelper.ToastErrorMessage(ActApplyGroupByCostActivity.this, response.getError_msg());
			}
			@Override
			public void onSuccess(BaseResponse response) {
				if(progressDialog.isShowing()){ progressDialog.dismiss();}
				if(response.getStatus() == 1){
					// The link goes to the clipboard only on status 1, and the success toast
					// follows the copy.
					UIHelper.copyToClipboard(req.getLoadUrl());
					UIHelper.ToastGoodMessage(ActApplyGroupByCostActivity.this, R.string.copy_success);
				}else{
					UIHelper.ToastErrorMessage(ActApplyGroupByCostActivity.this, response.getError_msg());
				}
			}
		});
		req.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Binds the flat header/applicant list. Applicant rows rebuild every view and listener on each
	 * bind, because ListView recycles rows.
	 */
	static class CostGroupAdapter extends BaseAdapter {
		private ArrayList<ActApplyManagerInfo> datas;
		/**
		 * Hold only the holder of the row most recently bound; each getView call reassigns them.
		 */
		private ViewHolder vh;
		private ViewHolder2 vh2;
		private LayoutInflater inflater;
		private Context context;
		private long activityId;
		private ActApplyManagerData data;
		/**
		 * The applicant row that was tapped last, used to collapse it when another row is tapped,
		 * so at most one row stays expanded.
		 */
		private ActApplyManagerInfo exchangeInfo = null;
		private boolean canAudit = true;
		private WJProgressDialog progressDialog;
		private boolean chargeAct;

		public CostGroupAdapter(Context con,
				boolean chargeAct,
				long activityId, 
				ArrayList<ActApplyManagerInfo> datas,
				ActApplyManagerData data) {
			context = con;
			this.chargeAct = chargeAct;
			this.activityId = activityId;
			this.datas = datas;
			this.data = data;
			progressDialog = new WJProgressDialog(con);
			inflater = LayoutInflater.from(con);
		}

		/**
		 * Turns a JSON object into "key:value" pairs joined by " / ", skipping empty values.
		 * Example: {"size":"L","note":"","team":"B"} gives "size:L / team:B". If the text is not
		 * valid JSON, the pairs built so far are returned, which is an empty string if parsing
		 * fails at once.
		 */
		private String paresUserExtra(String responseJson) {
			String userExtra ="";
			try {
				JSONObject jsonObject = new JSONObject(responseJson);
				Iterator<?> it = jsonObject.keys();
				while (it.hasNext()) {
					String key = it.next().toString();
					String value = jsonObject.getString(key);
					if(StringUtils.isEmpty(value)) {
						continue;
					}
					//约定字段结构--1(空格)(斜--线)(空格)2(空格)(斜--线)(空格)...(空格)(斜--线)(空格)n
					if(userExtra.length() > 0){
						userExtra += " / ";
					}
					userExtra += key+":"+jsonObject.optString(key);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return userExtra;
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

		/**
		 * Two types let ListView keep header and applicant rows in separate recycle pools, so a
		 * recycled convertView always carries the holder type that its case expects.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Only a type of 0 selects the ticket layout; any other value selects the applicant
			// layout.
			ActApplyManagerInfo info = (ActApplyManagerInfo) getItem(position);
			if(info.type == 0)
				return 0;
			else 
				return 1;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final ActApplyManagerInfo info = (ActApplyManagerInfo) getItem(position);
			int type = getItemViewType(position);

			switch(type){
			case 0:
				if (convertView == null) {
					vh2 = new ViewHolder2();
					convertView = inflater.inflate(R.layout.item_group_by_price, parent, false);
					vh2.tvTicket = (TextView) convertView.findViewById(R.id.tv_ticket);
					vh2.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
					convertView.setTag(vh2);
				} else {
					vh2 = (ViewHolder2) convertView.getTag();
				}

				vh2.tvTicket.setText(info.ticketName + " \u00a5 " + info.cost);
				vh2.tvCount.setText(StringHandler.getString(R.string.ren_count, info.count));

				// Clears any tap handler, so header rows do not toggle expansion.
				convertView.setOnClickListener(null);
				break;
			case 1:
				if (convertView == null) {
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
					vh.tvTicke = (TextView) convertView.findViewById(R.id.tv_ticke);//票种
					vh.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);//付费方式
					vh.dividerView = convertView.findViewById(R.id.divider_view);
					vh.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
					convertView.setTag(vh);
				} else {
					vh = (ViewHolder) convertView.getTag();
				}

				// The divider is always hidden in this list.
				vh.dividerView.setVisibility(View.GONE);
				vh.niv_Avatar.load80X80Image(info.avatar, 5);
				vh.tv_Nick.setText(info.name);
				if(info.isHelp){
					vh.tv_HelpMan.setText(StringHandler.getString(R.string.help_apply, info.helpName));
					vh.tv_HelpMan.setVisibility(View.VISIBLE);
				}else{
					vh.tv_HelpMan.setVisibility(View.GONE);
				}
				//添加用户属性，性别、手机号
				vh.llUserInfo.removeAllViews();
				vh.llUserInfo.addView(UtilTool.getExtraTextView(context, info.sex,info.phone));
				//添加小组或者俱乐部
				if(StringUtils.notEmpty(info.applyFromClubName)){
					vh.llUserInfo.addView(UtilTool.getExtraTextView(context, info.applyFromClubName));
				}
				//付费详情视图
				vh.llPayDetail.setVisibility(View.VISIBLE);
				vh.tvTicke.setText(info.payType);
				// With howToPay 3, a payStatus other than 7 or 8 sets an empty text so a recycled
				// row does not show the old state. Any other howToPay always shows the paid label.
				if(info.howToPay == 3) { //payStatus    7:未付款 8:已付款
					if(info.payStatus == 7) {
						vh.tvPayWay.setText(R.string.unpaid);
					}else if(info.payStatus == 8) {
						vh.tvPayWay.setText(R.string.yi_fu_kuan);
					}else {
						vh.tvPayWay.setText("");
					}
				} else {
					vh.tvPayWay.setText(R.string.paid);
				}

				// Expansion state is stored on the item, not the view, so it survives scrolling
				// and recycling.
				if(info.isExpansion)
					vh.rl_ExpandInfo.setVisibility(View.VISIBLE);
				else
					vh.rl_ExpandInfo.setVisibility(View.GONE);

				vh.tv_Extra.setText(paresUserExtra(info.applyFieldTxt));
				// Parses the same JSON a second time and hides the line when no non-empty field is
				// left.
				vh.tv_Extra.setVisibility(StringUtils.isEmpty(paresUserExtra(info.applyFieldTxt))?View.GONE:View.VISIBLE);

				//分组判断
				if(info.applyStatus == 1){
					vh.tv_Move.setVisibility(View.VISIBLE);
					vh.tv_Move.setText(R.string.sub_group);
					vh.tv_Move.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// A payStatus of 1 opens the edit screen instead of the group picker.
							if(info.payStatus == 1) {
								// The cast holds here because the activity constructs this adapter
								// with itself as the context.
								UIHelper.startEditApplyInfoActivity((Activity)context, activityId, info.applyId,chargeAct,1);
							} else {
								groupingDialog(info);
							}
						}
					});
				}else{
					vh.tv_Move.setVisibility(View.GONE);
				}
				vh.tv_Edit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UIHelper.startEditApplyInfoActivity((Activity)context, activityId, info.applyId,chargeAct,1);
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
						// Avatars of applicants signed up by someone else do nothing, and a userId
						// of 0 or below opens no profile.
						if(info.isHelp){
							return;
						}
						if(info.userId > 0){
							UIHelper.startOtherSpaceWjbaActivity(context, info.userId);
						}
					}
				});

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Collapses the previously tapped row when another one is tapped, then
						// toggles this row. Example: A is open and B is tapped, so A closes and B
						// opens; tapping B again closes it. notifyDataSetChanged rebinds the rows
						// so the change shows.
						if(exchangeInfo != null) {
							if(exchangeInfo != info) {
								exchangeInfo.isExpansion = false;
							}
						} 
						exchangeInfo = info;
						info.isExpansion = !info.isExpansion;
						notifyDataSetChanged();
					}
				});
				break;
			}
			return convertView;
		}

		class ViewHolder {
			NetImageView niv_Avatar;
			TextView tv_Nick;
			TextView tv_Extra;
			TextView tv_HelpMan;
			TextView tv_Edit;
			TextView tv_CallPhone;
			TextView tv_SendMsg;
			TextView tv_Move;
			RelativeLayout rl_ExpandInfo;
			RelativeLayout rl_TextSpace;
			TextView tvPayWay;
			TextView tvTicke;
			LinearLayout llPayDetail;
			View dividerView;
			LinearLayout llUserInfo;
		}

		class ViewHolder2 {
			TextView tvTicket;
			TextView tvCount;
		}

		private void groupingDialog(final ActApplyManagerInfo info){
			// A null group list shows nothing; an empty one shows a tip to create a group first.
			if(data.groupItems != null){
				if(data.groupItems.size() > 0){
					PopupListDialogWidget groupListDialog = new PopupListDialogWidget((Activity) context);
					String[] groups = new String[data.groupItems.size()];
					int size = data.groupItems.size();
					for (int i = 0; i < size; i++) {
						// Names are copied in groupItems order, so the index picked in the popup
						// also indexes groupItems.
						groups[i] = data.groupItems.get(i).groupName;
					}
					groupListDialog.setAdapter(groups);
					groupListDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

						@Override
						public void onEventClick(PopupObject object) {
							int what = object.getWhat();
							long groupId = data.groupItems.get(what).groupId;
							moveToSubgroupReq(groupId, info.applyId);
						}
					});

					groupListDialog.showPopupWindow();
				}else{
					PopupDialogWidget createGroupTips = new PopupDialogWidget((Activity) context);
					createGroupTips.setMessage(R.string.create_group_tips);
					createGroupTips.showPopupWindow();
				}
			}
		}

		/**
		 * Moves one applicant by sending its applyId as the id string, with source group 0 and the
		 * chosen target group, and shows a success toast only on status 1.
		 */
		private void moveToSubgroupReq(long groupId,long applyId){
			MoveMoreUserToSubgroupRequest req = new MoveMoreUserToSubgroupRequest();
			req.setActivity_id(activityId);
			req.setApply_ids(applyId+"");
			req.setSource_groupid(0);
			req.setTarget_groupid(groupId);
			req.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
				@Override
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					if(response.getStatus() == 1){
						UIHelper.ToastGoodMessage(context, R.string.msg_move_to_group_success);
					}
				}
			});
			req.execute();
		}

	}


}
