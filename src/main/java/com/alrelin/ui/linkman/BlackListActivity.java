/*
 * Shows the user's blacklisted contacts in a pull-to-refresh list with an index strip (# and A to
 * Z) down the right side. onCreate builds the views and the strip, sets the LinkmanRequest to type
 * 6 and triggers a manual refresh. reload sends the request from offset 0. onSuccess fills the
 * shared arrayList, and processAfterTable then rebuilds the letter-to-position map the strip uses
 * to jump. Tapping a row opens a chat with that contact; a long press asks for confirmation and,
 * after a successful delete request, drops the row.
 */
package com.alrelin.ui.linkman;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.DelBlackListRequest;
import com.alrelin.api.http.request.linkman.LinkmanRequest;
import com.alrelin.ui.adapter.BlackListAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 黑名单
 */
public class BlackListActivity extends WJBaseTableActivity implements
		OnResponseListener {

	private BlackListAdapter mAdapter;
	private LinearLayout layoutIndex;
	/**
	 * Maps an index letter to the list position of its heading; filled by initSelector, read by
	 * the strip's touch handler, with # mapped to -1.
	 */
	private HashMap<String, Integer> selector = new HashMap<String, Integer>();
	private String[] indexStr = { "#", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	/**
	 * Pixel height of one index letter, set in getIndexView and reused to turn a touch y into a
	 * letter.
	 */
	private int height;
	private TextView tv_show;

	private LinkmanRequest req = new LinkmanRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);
		init();
		getIndexView();
		initRequest();
	}
	
	/**
	 * Type and listener are set before the refresh is triggered, so the request is configured by
	 * the time it runs.
	 */
	private void initRequest() {
		req.setRequestType(6);
		req.setOnResponseListener(this);
		listView.manualRefresh();
	}
	private void init() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setTitleBar(R.string.black_list);
		immersiveActionBar.setDisplayHomeAsUp();

		layoutIndex = (LinearLayout) findViewById(R.id.letter_index);
		layoutIndex.setBackgroundResource(R.color.color_00000000);
		tv_show = (TextView) findViewById(R.id.letter_float);
		tv_show.setVisibility(View.GONE);

		listView = (PullToRefreshListView) findViewById(R.id.linkman_list);
		mAdapter = new BlackListAdapter(this, arrayList);
		bindPullListViewControl(R.id.linkman_list, mAdapter, true);
		listView.setAdapter(mAdapter);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions count header rows, so they are shifted to adapter positions; a
				// position past the adapter's end returns false, leaving the long press
				// unconsumed.
				position = position - listView.getHeaderViewsCount();
				if (position >= mAdapter.getCount())
					return false;
				final LinkmanInfo linkmanInfo= (LinkmanInfo) mAdapter.getItem(position);
				DeleteBlackList(linkmanInfo);
				return true;
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				position = position - listView.getHeaderViewsCount();
				if (position >= mAdapter.getCount())
					return;
				LinkmanInfo linkmanInfo= (LinkmanInfo) mAdapter.getItem(position);
				UIHelper.startChatActivity(BlackListActivity.this, linkmanInfo.userID);
			}
		});
	}

	@Override
	public void reload() {
		req.start = "0";
		req.execute();
	}

	@Override
	public void loadmore() {  }

	@Override
	public void onSuccess(BaseResponse response) {
		if (1 == response.getStatus()) {
			TableList lists = (TableList) response.getData();
			boolean hasMore = lists.getHasMore();
			// Only a pull from the top replaces the list; any other mode appends the returned rows
			// to those already shown.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START)
				arrayList.clear();
			listView.onRefreshComplete();
			listView.setHasMore(hasMore);
			arrayList.addAll(lists.getArrayList());
			tableAdapter.notifyDataSetChanged();
			processAfterTable(lists);			
		}
	}
	
	@Override
	protected void processAfterTable(TableList lists) {
		super.processAfterTable(lists);
		initSelector(arrayList);
	}

	// 解决建立索引的难题
	private void initSelector(ArrayList<Object> listUser) {
		// Rebuilds selector from the current list; a null or empty list returns early and leaves
		// the previous map in place.
		if (listUser == null || listUser.size() <= 0)
			return;
		selector.clear();
		selector.put(indexStr[0], -1);
		int alphaCount = 1;
		int size = listUser.size();
		int idx = 0;
		int i;
		String alpha;
		// Only entries whose nick is one character count as letter headings. The match scan starts
		// at alphaCount, the slot after the last matched letter, so each letter keeps its first
		// heading and headings are expected in A to Z order. Example: headings A at 0 and C at 5
		// give A→0 (next scan starts at B), then C→5.
		for (i = 0; i < size; i++) {
			LinkmanInfo user = (LinkmanInfo) (listUser.get(i));
			alpha = user.nick;
			if (alpha.length() == 1) {
				idx = alphaCount;
				while (alphaCount < indexStr.length) {
					if (alpha.equals(indexStr[alphaCount])) {
						selector.put(indexStr[alphaCount], i);
						idx = alphaCount + 1;
					}
					alphaCount++;
				}
				alphaCount = idx;
			}

		}
	}

	// 右侧快速索引
	private void getIndexView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Screen height minus 160 dp, split evenly over the 27 index entries; a 1920 px screen at
		// 3x density leaves 1920 − 480 = 1440 px, or 53 px per letter.
		height = (dm.heightPixels - UIHelper.dipToPx(this, 160)) / indexStr.length;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
		for (int i = 0; i < indexStr.length; i++) {
			TextView indexTV = new TextView(this);
			indexTV.setLayoutParams(params);
			indexTV.setText(indexStr[i]);
			indexTV.setPadding(10, 0, 10, 0);
			indexTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
			indexTV.setTextColor(getResources().getColor(R.color.font_desc));
			layoutIndex.addView(indexTV);
		}
		
		layoutIndex.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (selector == null) {
					return true;
				}
				// Integer division of the touch y by the letter height picks the entry: y = 110
				// with height 53 gives 2, i.e. B. Touches outside 0..26 skip the jump and only
				// change the background.
				int idx = (int) (event.getY() / height);
				if (idx > -1 && idx < indexStr.length) {
					String key = indexStr[idx];
					tv_show.setVisibility(View.VISIBLE);
					tv_show.setText(key);
					if (selector.containsKey(key)) {
						int pos = selector.get(key);
						// Header rows are added back so the stored adapter position lands on the
						// matching list row.
						int headCount = listView.getHeaderViewsCount();
						if(headCount > 0)
							listView.setSelectionFromTop(pos + headCount, 0);
						else
							listView.setSelectionFromTop(pos, 0);
					}
				}

				// Down tints the strip, up clears it and hides the floating letter; returning true
				// keeps move events arriving while the finger drags.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					layoutIndex.setBackgroundResource(R.color.color_11606060);
					break;
				case MotionEvent.ACTION_UP:
					layoutIndex.setBackgroundResource(R.color.color_00000000);
					tv_show.setVisibility(View.GONE);
					break;
				}
				return true;
			}
		});
	}
	
	/**
	 * 从列表中移除
	 */
	public void removeItem(LinkmanInfo linkman) {
		if (linkman == null) {
			return;
		}
		// Removes the first element equal to linkman from the shared list; the caller has to
		// notify the adapter afterwards.
		arrayList.remove(linkman);
	}
	/**
	 * 删除黑名单 
	 */
	public void DeleteBlackList(final LinkmanInfo linkmanInfo){
		if (linkmanInfo == null) {
			return;
		}
		PopupDialogWidget popupDialog  = new PopupDialogWidget(this);
		popupDialog.setMessage("确定删除" + linkmanInfo.nick + "?");
		// The delete request is built and sent only after the user confirms in the dialog.
		popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject popupObject) {
				DelBlackListRequest req = new DelBlackListRequest();
				req.setUser_ids(linkmanInfo.userID);
				req.setOnResponseListener(new OnResponseListener.Default(BlackListActivity.this) {
					@Override
					public void onSuccess(BaseResponse response) {
						super.onSuccess(response);
						// The row is removed locally only when the server reports status 1; any
						// other status, or a failure, shows the server's error message instead.
						if (response.getStatus() == 1 ) {
							removeItem(linkmanInfo);
							mAdapter.notifyDataSetChanged();
						}
						else{
							UIHelper.ToastErrorMessage(BlackListActivity.this, response.getError_msg());
						}
					}
					@Override
					public void onFailure(BaseResponse response) {
						super.onFailure(response);
						UIHelper.ToastErrorMessage(BlackListActivity.this, response.getError_msg());
					}
				});
				req.executePost(true);
				addRequest(req);
			}
		});
		popupDialog.showPopupWindow();
	}
	
	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {  }

}
