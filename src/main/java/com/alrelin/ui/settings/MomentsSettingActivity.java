/*
 * Settings screen for the moments feed: a header with a master on/off switch sits above a
 * pull-to-refresh list of clubs, and each club can be subscribed or unsubscribed. The static
 * masterSwitch keeps the switch state across instances. initView shows the clubs cached by req,
 * applies the switch to the header and starts a refresh, and reload sends the club-list request.
 * Tapping the header posts a request with clubId -1 to flip the master switch; tapping a club
 * posts one for that club. In both requests flag 1 means on or subscribe and flag 2 means off or
 * unsubscribe. Taps are ignored while the list refreshes or while canSetting is false.
 */
package com.alrelin.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.SettingClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.MomentsSettingClubListRequest;
import com.alrelin.api.http.request.moments.MomentsSettingRequest;
import com.alrelin.ui.adapter.moments.MomentsSettingClubListAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.Arrays;

public class MomentsSettingActivity extends WJBaseTableActivity implements
        View.OnClickListener {

	/** 朋友圈主开关状态 */
	public static boolean masterSwitch;
	private ViewHolder vh;
	
	private MomentsSettingClubListAdapter adapter;
	/**
	 * A single list request is reused for every refresh, and its cache fills the list before the
	 * first reply.
	 */
	private MomentsSettingClubListRequest req = new MomentsSettingClubListRequest();
    public WJProgressDialog progressDialog ;
	

	// 订阅或取消订阅请求返回前，不允许再次设置
	private boolean canSetting = true;

	private Context context;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that the anonymous listeners in OnItemClick can reach this activity's dialog
        // and refresh state.
        context = this;
        setContentView(R.layout.activity_moments_setting);
        initNavigationBar();
        initView();
    }


    private void initView() {
    	
    	vh = new ViewHolder();
		progressDialog = new WJProgressDialog(this);
		
    	listView = (PullToRefreshListView) findViewById(R.id.lv_club_list);
		// getHeader fills the vh fields, so it must run before masterSwitchContral below, which
		// reads them.
		listView.addHeaderView(getHeader());
	
		// The adapter wraps this same list, and later code clears and refills it in place before
		// calling notifyDataSetChanged.
		arrayList = req.loadCache().getArrayList();
		if(adapter == null)
			adapter = new MomentsSettingClubListAdapter(this, arrayList);
		
		super.bindPullListViewControl(R.id.lv_club_list, adapter, false);
		
		masterSwitchContral(masterSwitch);
		
		req.setOnResponseListener(this);
		listView.manualRefresh();
		
    }
    
    private void initNavigationBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.moments_setting);
    }

	private void sendReq(){
		req.setOnResponseListener(this);
		// The user id is read at send time, so it follows the current session.
		req.user_id = WJSession.sharedWJSession().getUserid();
		req.execute();
	}
	
	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		listView.onRefreshComplete();
		
		
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1){
			// Reapplies the stored switch state; when the switch is off this also empties the
			// list, so only the on branch adds rows.
			masterSwitchContral(masterSwitch);
			
			if(masterSwitch){
				TableList list = (TableList) response.getData();
				// A pull from the top replaces the rows, while other modes append; e.g. three
				// clubs in a reply give three rows after a top pull.
				if(listView.getCurrentMode() == Mode.PULL_FROM_START){
	    			arrayList.clear();
	    		}
				listView.onRefreshComplete();
				
				SettingClubInfo[] data = list.getArrayList()
						.toArray(new SettingClubInfo[0]);
				arrayList.addAll(Arrays.asList(data));
				adapter.notifyDataSetChanged();
			}else{
				vh.tv_Tips.setText(R.string.moments_setting_tip2);
				listViewDisplay(false);
			}
		} else {
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
    	
		// Stops the spinner whichever branch ran above.
		if(listViewIsFreshing())
			listView.onRefreshComplete();
	}


	@Override
	public void loadmore() {}


	@Override
	public void reload() {
		sendReq();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.rl_master_switch:
			// The request asks for the opposite of the current state, and masterSwitch itself
			// changes only after the server confirms.
			if(listView.isRefreshing() || !canSetting)
				return;
			masterSwitchAction(!masterSwitch);
			break;
		default:
			break;
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// Club taps do nothing while the master switch is off, while a club change is pending or
		// while the list refreshes.
		if(!masterSwitch)
			return;
		if(!canSetting)
			return;
		
		if (((MomentsSettingActivity)context).listViewIsFreshing())
			return;
		final SettingClubInfo info = (SettingClubInfo) arrayList.get(position);
		MomentsSettingRequest req = new MomentsSettingRequest();
		req.clubId = info.clubID;
		// Subscribed clubs are sent flag 2 and others flag 1, so each tap toggles; e.g. a club
		// with hasSubscribed true becomes false once the reply has status 1.
		if (info.hasSubscribed) {
			req.flag = 2;
		} else {
			req.flag = 1;
		}
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				// canSetting goes false when the request starts and is restored on failure and on
				// every reply, so only one club change runs at a time.
				canSetting = false;
				((MomentsSettingActivity)context).progressDialog.show();
			}
		
			@Override
			public void onFailure(BaseResponse response) {
				canSetting = true;
				if(!((MomentsSettingActivity)context).progressDialog.isDismiss())
					((MomentsSettingActivity)context).progressDialog.dismiss();
				UIHelper.ToastErrorMessage(context, response.getError_msg());

			}

			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getStatus() == 1) {
					canSetting = true;
					// The item is flipped in place and written back at the same position, then the
					// adapter redraws.
					info.hasSubscribed = !info.hasSubscribed;
					arrayList.set(position, info);
					adapter.notifyDataSetChanged();
				}else{
					canSetting = true;
					UIHelper.ToastErrorMessage(context, response
							.getError_msg());
				}
				
				// The dialog is closed whether the server accepted or rejected the change.
				if(!((MomentsSettingActivity)context).progressDialog.isDismiss())
					((MomentsSettingActivity)context).progressDialog.dismiss();
			}
		});
		req.executePost(true);
	}

	// 得到头部布局
	private View getHeader() {
		RelativeLayout rl_header = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.moments_setting_header, null);

		// The holder keeps the header views so that masterSwitchContral can update them, and the
		// switch area sends its clicks to onClick.
		vh.iv_MasterSwitch = (ImageView) rl_header.findViewById(R.id.iv_master_switch);
		vh.tv_Tips = (TextView)rl_header.findViewById(R.id.tv_tips);
		vh.rl_MasterSwitch = (RelativeLayout) rl_header.findViewById(R.id.rl_master_switch);
		vh.rl_MasterSwitch.setOnClickListener(this);
		
		return rl_header ;
	}
	
	// 控制主开关
	private void masterSwitchAction(final boolean isChecked){
		MomentsSettingRequest req = new MomentsSettingRequest();
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();

			}

			@Override
			public void onFailure(BaseResponse response) {
				
				if(!progressDialog.isDismiss())
					progressDialog.dismiss();
				UIHelper.ToastErrorMessage(MomentsSettingActivity.this, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getStatus() == 1) {
					// On status 1 the new state is stored; switching on refreshes the club list,
					// and masterSwitchContral then updates the header and the list.
					masterSwitch = isChecked;
					
					if(masterSwitch){
						listView.manualRefresh();
					}
					masterSwitchContral(masterSwitch);
				}else{
					UIHelper.ToastErrorMessage(MomentsSettingActivity.this, response
							.getError_msg());
				}
				
				if(!progressDialog.isDismiss())
					progressDialog.dismiss();
			}
		});
		
		if (isChecked) {
			req.flag = 1;
		} else {
			req.flag = 2;
		}
		// clubId -1 marks this as the master switch request rather than one for a single club.
		req.clubId = -1;

		req.executePost(true);
	}
	
	// 按主开关状态更新提示文字、开关图标和列表
	private void masterSwitchContral(boolean masterSwitch){
		// Both branches pass the same state on, so listViewDisplay shows the list when it is on
		// and clears it when it is off.
		if(masterSwitch){
			vh.tv_Tips.setText(R.string.moments_setting_tip1);
			vh.iv_MasterSwitch.setImageResource( R.drawable.toggle_on);
			listViewDisplay(masterSwitch);
		}else{
			vh.tv_Tips.setText(R.string.moments_setting_tip2);
			vh.iv_MasterSwitch.setImageResource(R.drawable.toggle_off);
			listViewDisplay(masterSwitch);
		}
	}
	
	// 主开关开启时显示列表，关闭时清空列表
	private void listViewDisplay(boolean display) {
		if (display) {
			listView.setVisibility(View.VISIBLE);
			listView.setFooterTextViewVisibility(View.VISIBLE);
		} else {
			// Switching off empties the data but keeps the view, so the header with the switch
			// stays on screen; rows return only after a new refresh.
			arrayList.clear();
			adapter.notifyDataSetChanged();
			listView.setFooterTextViewVisibility(View.GONE);
		}
	}
	
	public boolean listViewIsFreshing() {
		return listView.isRefreshing();
	}
	
	private class ViewHolder {
		ImageView iv_MasterSwitch;	// 主开关
		TextView tv_Tips;	// 提示文字
		RelativeLayout rl_MasterSwitch; //主开关区域
	}
    
}
