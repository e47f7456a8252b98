/*
 * Lists the cached groups behind a search header. Tapping a ClubGroupInfo row returns its GID with
 * type 2 and closes the screen. The search row opens another screen whose result is forwarded
 * unchanged. When the cache is empty, no header or adapter is set, so the list stays blank.
 */
package com.alrelin.ui.shareselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.linkman.GroupRequest;
import com.alrelin.ui.adapter.ShareSelectAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊选择
 * 
 */
@SuppressLint("InflateParams")
public class GroupChatSelectActivity extends WJBaseActivity implements OnClickListener {

	private ShareSelectAdapter adapter;
	/**
	 * Groups from all cached sublists, flattened in order; shared with the adapter.
	 */
	private ArrayList<Object> arrayList = new ArrayList<Object>();// 群聊的Json类

	// UI
	private ListView groupChatList;
	private View headerView;
	private LinearLayout searchLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_groupchat);

		initView();
		
		// A null cache skips all setup, including item clicks.
		TableList tableList = GroupRequest.loadCache();
		if(tableList != null){
			arrayList.clear();
			
			// Each cache element is itself a list of groups, so the sublists are appended one
			// after another.
			ArrayList<List<ClubGroupInfo>> lists = (ArrayList) tableList.getArrayList();
			for (List<ClubGroupInfo> list : lists) {
				arrayList.addAll(list);
			}
			
			headerView = LayoutInflater.from(this).inflate(R.layout.listitem_item_header_searchview, null);
			searchLayout = (LinearLayout) headerView.findViewById(R.id.searchLayout);
			searchLayout.setOnClickListener(this);
			// Added before setAdapter, which ListView required before Android 4.4.
			groupChatList.addHeaderView(headerView);
			
			adapter = new ShareSelectAdapter(this,arrayList,5);
			groupChatList.setAdapter(adapter);
			
			initWidgetEvent();
		}
	}

	private void initView() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		groupChatList = (ListView) findViewById(R.id.group_chat_list);
		initTitle();
	}

	private void initTitle() {
		immersiveActionBar.setTitleBar(R.string.title_activity_select_groupchat);
		immersiveActionBar.setDisplayHomeAsUp(this);
	}

	private void initWidgetEvent() {

		View searchView = headerView.findViewById(R.id.searchLayout);
		searchView.setOnClickListener(this);
		
		groupChatList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int mposition, long id) {

				// The search header takes slot 0, so it is subtracted; tapping the header gives -1
				// and is ignored.
				int position = mposition - groupChatList.getHeaderViewsCount();

				if (position >= 0 && position < adapter.getCount()){
					Object  item = adapter.getItem(position);

					if (item instanceof ClubGroupInfo){
						ClubGroupInfo selectUser = (ClubGroupInfo) item;
						Intent i = new Intent();
						i.putExtra("ID", selectUser.GID);
						// Type 2 marks a group pick, where the contact screen returns 1.
						i.putExtra("type", 2);
						setResult(Activity.RESULT_OK, i);
						finish();
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.left_btn) {
			goBack();
		}else if (id == R.id.searchLayout){
			UIHelper.startSearchOtherActivity(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the search screen's result straight through to the caller, then closes.
		setResult(resultCode, data);
		finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		finish();
	}


	@Override
	public void onStart(BaseResponse response) {
		super.onStart(response);
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		if (response.getStatus() == 1){
			response.getStatus();
		}
	}

}
