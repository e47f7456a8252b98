/*
 * Lets an activity manager select signed-up members and either move them into an existing subgroup
 * or create a new subgroup that holds them. onCreate reads the intent extras, binds the adapter to
 * the inherited arrayList2 and starts a refresh; reload sends one list request whose response
 * arrives in onSuccess, which fills the member list and replaces the group list from the same
 * response. Tapping a row toggles its applyID in selectApplyIdList. The two buttons read that
 * list, and getApplyIds turns it into the comma-separated string that the move and create requests
 * send. On success the screen reports result 1, closes if it was opened for one preselected
 * member, and refreshes.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActSignupInfoRequest;
import com.alrelin.api.http.request.act.MoveMoreUserAndCreateSubgroupRequest;
import com.alrelin.api.http.request.act.MoveMoreUserToSubgroupRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量分组
 */
public class BatchGroupingActivity extends WJBaseTableActivity {
	/**
	 * A single list request is reused for every reload, and the activity is its listener, so
	 * results come back through onSuccess below.
	 */
	private ActSignupInfoRequest req = new ActSignupInfoRequest();
	private long activityId;
	private GroupingMemebersAdapter adapter;
	private Context context; 

	//存储已经选中的applyId 
	private List<Long> selectApplyIdList = new ArrayList<Long>();
	//已存在的分组名称
	private List<String> groupNameList = new ArrayList<String>();

	/**
	 * 子组List
	 */
	private ArrayList<ActApplyManagerInfo> groups;
	//是否是付费活动，默认是不收费
	private boolean costAct;
	//点击上一页选中的ID
	private long prePageSelectedAppluId = -1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_act_grouping);
		// 设置标题为普通模式
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.title_grouping_members);
		Intent i = getIntent();
		if (i != null) {
			activityId = i.getLongExtra("activityId", 0);
			// finish() only schedules the close, so the rest of onCreate still runs.
			if (activityId == 0) {
				finish();
			}
			// This may be null; setgroupNameList swaps null for an empty list so the size checks
			// in the click handlers work.
			groups = (ArrayList<ActApplyManagerInfo>) i.getSerializableExtra("groups");
			setgroupNameList();
			prePageSelectedAppluId = i.getLongExtra("prePageSelectedAppluId", -1);
			costAct = i.getBooleanExtra("costAct", false);
		} else {
			finish();
		}

		// 绑定ListView与Adapter
		adapter = new GroupingMemebersAdapter(this, arrayList2);
		super.bindPullListViewControl(R.id.grouping_memebers_list, adapter);

		req.setActivity_id(activityId);
		req.setOnResponseListener(this);

		listView.manualRefresh();


		initUi();
	}

	/**
	 * 获取所有已经存在的分组名称
	 */
	private void setgroupNameList(){
		// Guards against a missing extra or missing response data.
		if(groups == null){
			groups = new ArrayList<ActApplyManagerInfo>();
		}
		//初始化已经存在的组名List
		for (ActApplyManagerInfo groupInfo : groups) {
			groupNameList.add(groupInfo.groupName);
		}
	}

	private void initUi(){
		findViewById(R.id.tv_move_to_group).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//没有选择成员
				if(selectApplyIdList.size() <= 0){
					UIHelper.ToastErrorMessage(context, R.string.msg_first_select_memeber);
				}
				//没有分组信息， 需要建一个分组
				else if(groups.size() <= 0){
					addNewGroup();
				}else{
					showMoreChoose();
				}
			}
		});
		findViewById(R.id.tv_new_group).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(selectApplyIdList.size() <= 0){
					UIHelper.ToastErrorMessage(context, R.string.msg_first_select_memeber);
				}
				else {
					addNewGroup();
				}
			}
		});
	}

	@Override
	public void reload() {
		selectApplyIdList.clear();

		// Fetches up to 100 members in one request; loadmore does nothing, so no further pages are
		// requested.
		req.setStart(0);
		req.setCount(100);
		req.execute();
	}

	@Override
	public void loadmore() {

	}

	@Override
	public void OnItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	/**
	 * 显示所有已存在的分组
	 */
	private void showMoreChoose(){
		// Without this guard an empty popup would open.
		if (groups.size() == 0) {
			return;
		}

		PopupListDialogWidget pwidget = new PopupListDialogWidget(this);
		pwidget.setTitle(R.string.remind);
		// The names keep the order of groups, so the index returned by getWhat() picks the
		// matching groupId.
		String array[] = new String[groups.size()];

		int size = groups.size();
		for (int i = 0; i < size; i++) {
			array[i] = groups.get(i).groupName;
		}
		pwidget.setAdapter(array);
		pwidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				moveToSubgroupReq(groups.get(object.getWhat()).groupId);
			}
		});
		pwidget.showPopupWindow();
	}

	/**
	 * 移动成员到已存在的子组
	 */
	private void moveToSubgroupReq(long target_groupid){
		MoveMoreUserToSubgroupRequest req = new MoveMoreUserToSubgroupRequest();
		req.setActivity_id(activityId);
		req.setApply_ids(getApplyIds());
		req.setSource_groupid(0);
		req.setTarget_groupid(target_groupid);

		req.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				// Only status 1 changes the screen; other statuses leave the selection and list as
				// they are.
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(BatchGroupingActivity.this, getResourcesData(R.string.msg_move_to_group_success));
					// Result 1 tells the calling screen that group membership changed.
					setResult(1);
					//只有从上一页选中成员进入时才finish activity
					if (prePageSelectedAppluId>0L) {
						finish();
					}
					listView.manualRefresh();
				}
			}
		});
		req.execute();
	}

	/**
	 * 添加分组
	 */
	private void addNewGroup() {
		PopupInputDialogWidget widget = new PopupInputDialogWidget(this);
		widget.setTitle(R.string.add_create_new_group);
		widget.setMessage(R.string.please_input_group_name);
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// 确定
				String name;
				// Trimming makes "  A  " and "A" the same name and turns blank input into the
				// empty-name error.
				name = object.getValue().trim();
				if (name.length() > 0) {
					if (StringUtils.hasString(groupNameList.toArray(new String[0]), name)) {
						UIHelper.ToastErrorMessage(BatchGroupingActivity.this, R.string.act_group_name_exist_tips);
					} else {
						//创建子组、添加成员
						createSubgroupReq(name);
					}
				} else {
					UIHelper.ToastErrorMessage(BatchGroupingActivity.this, R.string.msg_input_group_name);
				}
			}
		});
		widget.showPopupWindow();
	}

	/**
	 * 选中的成员申请ID，多个之间用逗号分隔开
	 */
	public String getApplyIds(){
		// With nothing selected the result is ""; the click handlers never call the requests in
		// that case.
		if(selectApplyIdList.size() == 0){
			return "";
		}else{
			StringBuilder apply_ids = new StringBuilder();
			int i = 0;
			int size = selectApplyIdList.size();
			for(Long apply_id : selectApplyIdList){
				apply_ids.append(apply_id);
				// The pre-increment puts a comma only between items, so [5, 9, 12] becomes
				// "5,9,12" with no trailing comma.
				if(++i < size){
					apply_ids.append(",");
				}
			}
			return apply_ids.toString();
		}
	}

	/**
	 * 创建子组、添加成员
	 * @param name 新分组名称
	 */
	private void createSubgroupReq(final String name){
		MoveMoreUserAndCreateSubgroupRequest req = new MoveMoreUserAndCreateSubgroupRequest();
		req.setActivity_id(activityId);
		req.setApplyIds(getApplyIds());
		req.setNew_group_name(name);
		req.setSource_groupid(0);
		req.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(BatchGroupingActivity.this, getResourcesData(R.string.msg_create_group_success));
					// The name is recorded at once, so creating the same name again is rejected
					// even before the next load.
					groupNameList.add(name);
					setResult(1);
					//只有从上一页选中成员进入时才finish activity
					if (prePageSelectedAppluId>0L) {
						finish();	
					}
					listView.manualRefresh();
				}
			}
		});
		req.executePost();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1) {
			TableList tableList = (TableList) response.getData();
			boolean hasMore = tableList.getHasMore();
			// The list is cleared only for a pull-from-start refresh, so a refresh replaces the
			// rows instead of adding to them.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList2.clear();
			}
			listView.onRefreshComplete();
			listView.setHasMore(hasMore);

			List<ActSignupUserInfo> resultList = new ArrayList<ActSignupUserInfo>();
			// In preselected mode only rows whose applyID matches the id from the previous page
			// are kept, and those rows are also marked selected.
			if (prePageSelectedAppluId>0L) {
				ArrayList<ActSignupUserInfo> signupUsersList = (ArrayList<ActSignupUserInfo>) (ArrayList) tableList.getArrayList2();
				for (ActSignupUserInfo actSignupUserInfo : signupUsersList) {
					if (actSignupUserInfo.applyID==prePageSelectedAppluId) {
						selectApplyIdList.add(actSignupUserInfo.applyID);
						resultList.add(actSignupUserInfo);
						arrayList2.addAll(resultList);
					}
				}
			}else{
				arrayList2.addAll(tableList.getArrayList2());
			}
			//分组数据跟成员列表数据由同一个接口返回
			//初始化分组数据
			this.groups = (ArrayList<ActApplyManagerInfo>) tableList.getExtData("groups");
			setgroupNameList();
			//刷新分组信息
			initUi();
			adapter.notifyDataSetChanged();
		}
	}

	public class GroupingMemebersAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private Context context;
		protected ArrayList<Object> arrayList;

		public GroupingMemebersAdapter(Context context, ArrayList<Object> arrayList) {
			this.context = context;
			inflater = LayoutInflater.from(this.context);
			this.arrayList = arrayList;
		}

		public int getCount() {
			return arrayList.size();
		}

		public Object getItem(int arg0) {
			return arrayList.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// A recycled view carries its ViewHolder in its tag; a new view gets a fresh holder
			// that is filled below.
			if (convertView == null) {
				vh = new ViewHolder();
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.act_item_signup_manager_signup_person_view, null);
				vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				vh.tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
				vh.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
				vh.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
				// The checkbox icon is hidden by default in this shared row layout, so it is shown
				// here.
				vh.iv_select.setVisibility(View.VISIBLE);
				vh.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
				vh.llPayDetail = (LinearLayout) convertView.findViewById(R.id.ll_pay_detail);
				vh.llUserInfo = (LinearLayout) convertView.findViewById(R.id.ll_user_info);
				vh.tvTicket = (TextView) convertView.findViewById(R.id.tv_ticke);
				vh.tvPayWay = (TextView) convertView.findViewById(R.id.tv_pay_way);

				convertView.setTag(vh);
			}
			final ActSignupUserInfo info = (ActSignupUserInfo) arrayList.get(position);
			vh.iv_avatar.load160X160Image(info.userImg, 10);
			vh.tv_name.setText(info.nick);
			vh.tv_gender.setText(info.sex == 1 ? StringHandler.getString(R.string.data_gender_girl) : StringHandler.getString(R.string.data_gender_man));
			vh.tv_phone.setText(info.mobile);
			// 是否需要显示代报名信息
			vh.tv_HelpMan.setVisibility(info.isHelp ? View.VISIBLE : View.GONE);
			String helpApply = String.format(context.getResources().getString(R.string.help_apply), info.helpMan);
			vh.tv_HelpMan.setText(helpApply);
			final Long id = info.applyID;
			// The checked state is taken from selectApplyIdList on every bind, so a recycled row
			// never keeps another member's icon.
			vh.iv_select.setImageResource(selectApplyIdList.contains(id) ? R.drawable.ico_checked : R.drawable.ico_unchecked);
			/**
			 * 选中状态监听
			 */
			final ViewHolder vh2 = vh;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//将已选中或要取消选中的applyId加入或移除SelectApplyIdList
					if(selectApplyIdList.contains(id)){
						// id is a Long, so remove(Object) deletes by value rather than by index.
						selectApplyIdList.remove(id);
					}else{
						selectApplyIdList.add(id);
					}
					//根据是否被选中设置图标
					vh2.iv_select.setImageResource(selectApplyIdList.contains(id) ? R.drawable.ico_checked : R.drawable.ico_unchecked);
				}
			});

			// 是否和活动收费相关：收费时显示购票、支付信息，否则显示性别、手机号
			if (costAct) {
				vh.llUserInfo.setVisibility(View.GONE);
				vh.llPayDetail.setVisibility(View.VISIBLE);
				vh.tvTicket.setText(info.ticketName + " " + StringHandler.getString(R.string.RMB_money, info.cost));

				// For howToPay 3 the text depends on payStatus: 7 shows the unpaid string, 8 shows
				// the other status string, and any other status clears the text so a recycled row
				// keeps no stale value. Other pay methods show payType.
				if (info.howToPay == 3) {
					if (info.payStatus == 7) {
						vh.tvPayWay.setText(StringHandler.getString(R.string.other_pay_way_status, StringHandler.getString(R.string.unpaid)));
					} else if (info.payStatus == 8) {
						vh.tvPayWay.setText(StringHandler.getString(R.string.other_pay_way_status, StringHandler.getString(R.string.yi_fu_kuan)));
					} else {
						vh.tvPayWay.setText("");
					}
				} else {
					vh.tvPayWay.setText(info.payType);
				}
			} else {
				vh.llUserInfo.setVisibility(View.VISIBLE);
				vh.llPayDetail.setVisibility(View.GONE);
				vh.tv_phone.setText(info.mobile);
				vh.tv_gender.setText(info.sex == 1 ? StringHandler.getString(R.string.data_gender_girl) : StringHandler.getString(R.string.data_gender_man));
			}

			return convertView;
		}

		/**
		 * Caches the row's child views so getView does not call findViewById again when a row is
		 * recycled.
		 */
		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
			public TextView tv_gender;
			public TextView tv_phone;
			public ImageView iv_select;
			public TextView tv_HelpMan;
			// 以下处理和收费活动相关
			LinearLayout llUserInfo;// 姓名 手机信息
			LinearLayout llPayDetail;// 收费活动时的信息
			TextView tvTicket;// 门票费用
			TextView tvPayWay;// 支付状态
		}
	}
}
