/*
 * Lists moment notification messages from the local message store. Unread messages are read in
 * loadData before onCreate marks all as read and posts MOMENTS_DYNAMIC_NOTIFY, so that order keeps
 * them visible on this screen. When unread messages exist, a footer swaps in the read list. A tap
 * checks with the server that the moment still exists before opening it, a long press deletes one
 * message, and the right button clears the list.
 */
package com.alrelin.ui.moments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.MomentsDynamicMsgStore;
import com.alrelin.api.data.moments.MomentsDynamicMsgInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.MomentsDynamicDetailRequest;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.moments.MomentsMsgListAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

public class MomentsMsgListActivity extends WJBaseActivity
{
	private ListView mMsgListView;

	private MomentsMsgListAdapter mAdapter;
	private View btnCheckMoreMsg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moments_msg_list);
		initViews();
		initEvents();
		loadData();
		MomentsDynamicMsgStore.shareInstance().makeAllAsRead();
		BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.MOMENTS_DYNAMIC_NOTIFY));
	}
	private void initViews() {
		immersiveActionBar.setDisplayHomeAsUp();
		immersiveActionBar.setRightBtn(R.string.empty, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showClearAllMsgDialog();
			}
			
		});
		immersiveActionBar.setTitleBar(R.string.title_activity_chat);
		mMsgListView = (ListView) findViewById(R.id.msgList);
	}
	
	private void initEvents() {
		// Positions count header views, so they are shifted to adapter indexes and anything
		// outside the adapter's range is ignored.
		mMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				int pos = position - mMsgListView.getHeaderViewsCount();
				if (pos >= 0 && pos < mAdapter.getCount()) {
					final MomentsDynamicMsgInfo item = mAdapter.getItem(pos);
					// A fresh detail request per tap acts as an existence check; a non-1 status
					// shows an error toast instead of opening the detail screen.
					MomentsDynamicDetailRequest request = new MomentsDynamicDetailRequest();
					request.dynamicId = item.dynamicID;
					request.execute();
					request.setOnResponseListener(new OnResponseListener.SimpleResponseListener(){
						@Override
						public void onSuccess(BaseResponse response) {
							 if (response.getStatus() != 1){
								 UIHelper.ToastErrorMessage(MomentsMsgListActivity.this, "该内容已被删除");
							 }else{
								 UIHelper.startMomentsDynamicDetailActivity(MomentsMsgListActivity.this, item.dynamicID);
							 }
						
						}
					});
				}
			}
			
		});
		
		mMsgListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				int pos = position - mMsgListView.getHeaderViewsCount();
				if (pos >= 0 && pos < mAdapter.getCount()) {
					final MomentsDynamicMsgInfo item = mAdapter.getItem(pos);
					PopupDialogWidget popupWidget = new PopupDialogWidget(MomentsMsgListActivity.this);
					popupWidget.setMessage(R.string.action_delete_moment_msg);
					popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener(){
						@Override
						public void onEventClick(PopupObject object) {
							// Removes the item from the adapter and deletes the message from the
							// store.
							mAdapter.removeItem(item);
							mAdapter.notifyDataSetChanged();
							MomentsDynamicMsgStore.shareInstance().deleteByMsgId(item.msgid);
						}
					});
					popupWidget.showPopupWindow();
					return true;
				}
				return false;
			}
			
		});
	}

	private void loadData() {
		// The unread list wins when non-empty; otherwise the read list is shown directly and no
		// footer is created, leaving btnCheckMoreMsg null.
		ArrayList<MomentsDynamicMsgInfo> items = MomentsDynamicMsgStore.shareInstance().getAllUnReadList();
		if (items != null && items.size() > 0){
			btnCheckMoreMsg = getLayoutInflater().inflate(R.layout.moments_msg_list_footer, null);
			// The footer is added before setAdapter, which ListView on older Android versions
			// requires.
			mMsgListView.addFooterView(btnCheckMoreMsg);
			btnCheckMoreMsg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Replaces the adapter rows with the read list and hides the footer, so it
					// works only once per screen visit.
					ArrayList<MomentsDynamicMsgInfo> items = MomentsDynamicMsgStore.shareInstance().getAllReadList();
					mAdapter.setDatas(items);
					mAdapter.notifyDataSetChanged();
					btnCheckMoreMsg.setVisibility(View.GONE);
				}
			});
		}else{
			items = MomentsDynamicMsgStore.shareInstance().getAllReadList();
		}
		mAdapter = new MomentsMsgListAdapter(this);
		mMsgListView.setAdapter(mAdapter);
		mAdapter.setDatas(items);
		mAdapter.notifyDataSetChanged();
		// The error view shows whenever the adapter holds no rows, including after a clear.
		mMsgListView.setEmptyView(findViewById(R.id.error_view));
	}
	
	private void showClearAllMsgDialog() {
		PopupDialogWidget popupWidget = new PopupDialogWidget(this);
		popupWidget.setMessage(R.string.action_clear_moments_msg);
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				// Empties the screen first, then deletes each message returned by getAllReadList
				// by its id; the null check covers the case where no footer was created.
				mAdapter.setDatas(null);
				mAdapter.notifyDataSetChanged();
				ArrayList<MomentsDynamicMsgInfo> items = MomentsDynamicMsgStore.shareInstance().getAllReadList();
				if (items != null && items.size() > 0){
					for (MomentsDynamicMsgInfo item : items){
						MomentsDynamicMsgStore.shareInstance().deleteByMsgId(item.msgid);
					}
				}
				if (btnCheckMoreMsg != null) {
					btnCheckMoreMsg.setVisibility(View.GONE);
				}
			}
		});
		popupWidget.showPopupWindow();
	}
	
}
