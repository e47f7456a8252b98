/*
 * Lets the user pick one group member to mention, or everyone, from a list loaded by
 * SelectAtPersonController. onCreate reads the group id, member count, group type, activity id and
 * caller kind from the intent. It then builds the header, the empty view and the adapter, and
 * starts a manual refresh; reload hands that load to the controller. The controller reports back
 * through updateProgress while pages arrive, then through onSuccess or onFailure, and
 * showAtAllView fills the mention-everyone header from the group reference request. A tap on a
 * member row or on the header ends in finishWithResult, which either returns the choice to the
 * caller or opens the group chat.
 */
package com.alrelin.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActDetailUrlRequest;
import com.alrelin.api.http.request.group.GroupReferenceRequest;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类说明 选择要@的群成员
 */
public class SelectAtPersonActivity extends WJLinkmanListActivity {

	/**
     * 确认选择结果标识
     */
    public static final int KEY_RESULT_CODE = 0x900;
    /**
     * Extra keys of the result intent; the user id is -1 when everyone is chosen.
     */
    public static String KEY_USER_ID = "key_user_id";
    public static String KEY_NICK = "key_nick";


	private long groupId = 0;
	private int memberCount;
	public ProgressBar progressBar;
	public TextView progressResult;
	public View progressContent;
	public View errorContent;
	private SelectAtPersonController controller;
	private GroupReferenceRequest req;
	private HVHolder hvholder;
	/**
	 * Values for the "from" extra; any value other than the conversation page makes
	 * finishWithResult open the group chat instead of returning a result.
	 */
	public static int FROM_GROUP_CONVERSATION_PAGE = 0x1001;
	public static int FROM_GROUP_SPACE_PAGE = 0x1002;
	private int from;
	private long activity_id;
	/**
	 * Read from the intent with -1 as default; 2 shows the invite button in the empty view, and 1
	 * keeps the mention-everyone header hidden.
	 */
	private int groupType;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			groupId = intent.getLongExtra("group_id", 0L);
			memberCount = intent.getIntExtra("memberCount", 0);
			groupType = intent.getIntExtra("groupType",-1);
			activity_id = intent.getLongExtra("activity_id",0L);
			from = intent.getIntExtra("from", FROM_GROUP_CONVERSATION_PAGE);
		}
		// Without an intent or a group id nothing can be loaded, so the screen is closed; finish
		// only schedules the close, so the setup below still runs.
		if (intent == null || groupId == 0) {// 群信息没找到
			finish();
		}
		initUiEvent();
		listView = (PullToRefreshListView)findViewById(R.id.lvRefresh);
		adapter = new FollowAdapter(this, arrayList);
		bindPullListViewControl(R.id.lvRefresh, adapter);
		controller = new SelectAtPersonController(this, groupId);
		navi.addListener(Event.DESTROY, controller.onDestroy);
		// Starts the first load, then turns off pulling so the list is refreshed only from code,
		// as the error view does.
		listView.manualRefresh();
		listView.setCanPull(false);
	}

	private void initUiEvent() {
		initTitleBtn();
		initHeaderItem(getHeaderItem());
		initNoDataView(getNoDataView());
		initIndexView(132);
		initListener();
		progressContent = findViewById(R.id.progress_view);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressResult = (TextView) findViewById(R.id.text_member);
	}
	
	/**
	 * Builds the empty-list view; groupType is already read from the intent here, and only for
	 * type 2 is the button shown, which opens the activity's detail page through
	 * getGroupActDetailUrl.
	 */
	private View getNoDataView(){
		View view = LayoutInflater.from(context).inflate(R.layout.activity_invite_no_data_view, null);
		Button bt = (Button)view.findViewById(R.id.bt_invite_friend_apply);
		if(groupType==2){
			bt.setVisibility(View.VISIBLE);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					getGroupActDetailUrl();
				}
			});	
		}else{
			bt.setVisibility(View.GONE);
		}
		TextView tv_tip_text = (TextView)view.findViewById(R.id.tv_tip_text);
		tv_tip_text.setText(R.string.msg_no_linkman);
		return view;
	}
	
	/**
	 * A header tap chooses everyone with user id -1, and onUpdateUi redraws the header from the
	 * request kept by showAtAllView. Tapping the error view hides it and starts the load again.
	 */
	public void initListener(){
		setOnWJLinkmanListListener(new OnWJLinkmanListListener() {
			
			@Override
			public void onUpdateUi() {
				showAtAllView(req);
			}
			
			@Override
			public void onClickHeaderItem() {
				finishWithResult(getResourcesData(R.string.anybody), -1L);
			}
		});
		errorContent = findViewById(R.id.error_view);
		errorContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                errorContent.setVisibility(View.GONE);
                listView.manualRefresh();
			}
		});
	}
	
	private View getHeaderItem(){
		hvholder = new HVHolder();
		View view = LayoutInflater.from(context).inflate(R.layout.activity_at_linkman_header_item, null);
		hvholder.tv_tips = (TextView)view.findViewById(R.id.tv_tips);
		hvholder.tv_count = (TextView)view.findViewById(R.id.tv_count);
		return view;
	}
	
	/**
	 * Keeps the first non-null request so later onUpdateUi calls can redraw from it. The header
	 * shows tips and remaining count only when the request has tips and the group type is not 1;
	 * otherwise it is hidden.
	 */
	public void showAtAllView(GroupReferenceRequest request){
		if(req ==null){
			req = request;
		}
		if(request ==null){
			return;
		}
		if(request.getTips()!=null&&groupType!=1){
			headerViewHolder.rl_header_item.setVisibility(View.VISIBLE);
			hvholder.tv_tips.setText(request.getTips());
			hvholder.tv_count.setText(String.format(getResourcesData(R.string.msg_leftcount), request.getLeftCount()));
		}else{
			headerViewHolder.rl_header_item.setVisibility(View.GONE);
		}
	}
	
	public void initTitleBtn() {
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.select_at_pserson);
	}

	@Override
	public void reload() {
		controller.loadPersons(memberCount);
	}

    /**
     * 请求网络失败处理
     */
	public void onFailure(int errCode, String errMsg) {
        // Ends the refresh, hides progress and shows the tappable error view; a toast appears only
        // for a non-empty message.
        listView.onRefreshComplete();
        errorContent.setVisibility(View.VISIBLE);
		progressContent.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(errMsg)) {
			UIHelper.ToastErrorMessage(this, errMsg);
		}
	}

    /**
     * 请求网络成功处理
     */
	public void onSuccess(List<LinkmanInfo> data) {
        listView.onRefreshComplete();
		progressContent.setVisibility(View.GONE);
        
        // With clipToPadding off, the 45 dp bottom padding adds scroll room below the last row
        // instead of clipping rows into it.
        listView.asListView().setClipToPadding(false);
        listView.asListView().setClipChildren(true);
        listView.asListView().setPadding(0, 0, 0, UIHelper.dipToPx(this, 45.0F));
        
		// Rows are appended to the adapter's list, while firstList is replaced with the same data.
		arrayList.addAll(data);
		adapter.notifyDataSetChanged();
		firstList.clear();
		firstList.addAll(data);
		headerViewHolder.rl_header_view.setVisibility(View.VISIBLE);
		// If the count request has not answered yet, the mention-everyone row stays hidden until
		// showAtAllView runs.
		if(req==null){
			headerViewHolder.rl_header_item.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows two row types: letter rows (isLetter) as disabled section labels with only a name, and
	 * member rows with avatar and name that end the screen with that member on click. Every item
	 * must be a LinkmanInfo, since each lookup casts to it.
	 */
	public class FollowAdapter extends BaseAdapter {
		private ArrayList<Object> arrayList;
		private LayoutInflater inflater;
		private ViewHolder vh;
		private Context context;

		public FollowAdapter(Context context,
			ArrayList<Object> arrayList) {
			super();
			this.context =context;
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
		public boolean isEnabled(int position) {
			LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
		    return !info.isLetter;
		}
		
		public int getViewTypeCount(){
			return 2;
		}  
		
		@Override
		public int getItemViewType(int position) {
			LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
			if(info.isLetter)
			    return 0;  
			else
				return 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int  listViewItemType = getItemViewType(position);  
			View view = convertView;
			if (null == view) {
				// Each row type inflates its own layout, so a recycled view always matches its
				// type and carries the matching holder.
				vh = new ViewHolder();
				if(listViewItemType==0){
					view = inflater.inflate(R.layout.act_item_linkman_abc, null);
					vh.tv_name = (TextView)view.findViewById(R.id.tv_name);
					view.setTag(vh);
				}else if(listViewItemType==1){
					view = inflater.inflate(R.layout.act_item_linkman, null);
					vh.iv_avatar = (NetImageView)view.findViewById(R.id.iv_avatar);
					vh.tv_name = (TextView)view.findViewById(R.id.tv_name);
					view.setTag(vh);
				}
				
				
				
			} else {
			    vh = (ViewHolder) view.getTag();
			}
			final LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
			if(listViewItemType==0){
			    vh.tv_name.setText(info.nick);
			}else if(listViewItemType==1){
				vh.iv_avatar.load160X160Image(info.avatar, 10);
				vh.tv_name.setText(info.nick);
				// The listener is set again on every bind so a recycled row selects the member it
				// now shows.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finishWithResult(info.nick, info.userID);
					}
				});
			}
			return view;
		}

		public class ViewHolder {
			public NetImageView iv_avatar;
			public TextView tv_name;
		}

	}
	
	public void setLayoutIndexVisibility(int type){
		
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
							long id) {
	}

	@Override
	public void loadmore() {
		
	}
	
	/**
	 * Back is routed to goBack and consumed; other keys follow the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Requests the activity's detail URL. A status of 1 reads detailUrl from the response data and
	 * opens it, while any other status or a failure shows the server's error message. The activity
	 * id is narrowed to int for the detail page.
	 */
	private void getGroupActDetailUrl(){
	    ActDetailUrlRequest req = new ActDetailUrlRequest();
		req.setActivity_id(activity_id);
		req.setOnResponseListener(new OnResponseListener() {
			
			@Override
			public void onSuccess(BaseResponse baseRes) {
				if(baseRes.getStatus()==1){
					TableList tList = (TableList)baseRes.getData();
					String detailUrl = (String) tList.getExtData("detailUrl");
					UIHelper.startActViewDetail(context, (int)activity_id, detailUrl);
				}else{
					UIHelper.ToastErrorMessage(context, baseRes.getError_msg());				
				}
			}
			
			@Override
			public void onStart(BaseResponse baseRes) {}
			
			@Override
			public void onFailure(BaseResponse baseRes) {
				UIHelper.ToastErrorMessage(context, baseRes.getError_msg());	
			}
		});
		req.execute(true);
	}
	
	/**
	 * From the conversation page, the nick and user id go back as a result with KEY_RESULT_CODE;
	 * from elsewhere, a group chat opens with a UserInfo built from them. Either way the screen
	 * closes.
	 */
	private void finishWithResult(String nick,long userId){
		Intent intent = new Intent();
		intent.putExtra(KEY_NICK, nick);
		intent.putExtra(KEY_USER_ID, userId);
		if (from == FROM_GROUP_CONVERSATION_PAGE) {
			setResult(KEY_RESULT_CODE,intent);
		}else{
			UserInfo userInfo = new UserInfo(userId, nick, "", 0, "");
			UIHelper.startGroupChat(this, groupId, userInfo);
		}
		finish();
	}

	public void updateProgress(int currentCount) {
		// The percent is floored at 3 so the bar stays visible at the start: 5 of 400 members
		// gives 1.25, cast to 1, then raised to 3; 200 of 400 gives 50.
		int percent = (int) ((currentCount * 100.0) / memberCount);
		if (percent < 3) {
			percent = 3;
		}
		progressContent.setVisibility(View.VISIBLE);
		progressBar.setProgress(percent);
		progressResult.setText(String.format(Locale.getDefault(), "%d / %d", currentCount, memberCount));
	}

	/**
	 * Views of the mention-everyone header row, filled by showAtAllView.
	 */
	public class HVHolder {
		public TextView tv_count;
		public TextView tv_tips;
	}

}
