/*
 * Shows the signed-in user's clubs as a pull-to-refresh list so one can be picked, and returns the
 * picked club's id and title to the caller with RESULT_CODE. The cached list is shown first, then
 * each request response either replaces it (pull from start) or extends it (load more). After each
 * build, a fixed entry with club id 0 is kept as the last row. The club stored in LocalStore as
 * the last choice is moved to the top.
 */
package com.alrelin.ui.doc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.userinfo.UserClubRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.doc.BindingClubAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.Arrays;

public class BindingClubActivity extends WJBaseTableActivity implements
		View.OnClickListener, OnResponseListener {
	public static int REQUEST_CODE = 1912;
	public static int RESULT_CODE = 1913;
	private UserClubRequest req = new UserClubRequest();
	private BindingClubAdapter mAdapter;
	/**
	 * -1 means the caller passed no club; it is also set from the tapped row before returning.
	 */
	private long clubId = -1;
	private String clubTitle = "";
	/**
	 * Passed to the request after it may be overridden by the "from" extra.
	 */
	private int from = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		req.setFrom(2);
		setContentView(R.layout.activity_act_template);
		Intent intent = getIntent();
		if (intent != null) {
			clubId = intent.getLongExtra("clubId", -1);
			from = intent.getIntExtra("from", from);
		}
		req.setFrom(from);
		initTitleView();
		initView();
	}

	private void initView() {
		// Cached clubs for the current user fill the list before any response arrives.
		arrayList = req.loadCache(WJSession.sharedWJSession().getUserid()).getArrayList();
		arrayList.add(new UserClubInfo(getResources().getString(R.string.lonely_article_contributer), 0));
		
		// move the last chosen club to the top of the list
		long lastClub = LocalStore.shareInstance().getLastChoseClub();
		// -1 means no choice is stored, so the order is left as it is.
		if (lastClub != -1) {
			for (int i = 0; i < arrayList.size(); ++i) {
				if (((UserClubInfo)arrayList.get(i)).getClubID() == lastClub) {
					// Copy the match to the front, then remove the old copy, now shifted one place
					// down. For example, [A,B,C] with C at i=2 becomes [C,A,B,C], then [C,A,B].
					arrayList.add(0, arrayList.get(i));
					arrayList.remove(i+1);
					break;
				}
			}
		}
		mAdapter = new BindingClubAdapter(getBaseContext(),arrayList,clubId);
		super.bindPullListViewControl(R.id.lvRefresh, mAdapter, false);
		req.setOnResponseListener(this);
		// Starts a refresh as soon as the screen opens, so the cached rows are replaced by fresh
		// data.
		listView.manualRefresh();
		
		 listView.setOnRefreshListener(new RefreshListener() {
			
			@Override
			public void onPullUpToRefresh() {
				loadmore();	
			}
			
			@Override
			public void onPullDownToRefresh() {
				reload();
			}
		});
	}

	private void initTitleView() {
		immersiveActionBar.setVisibility(View.VISIBLE);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(getResources().getString(R.string.article_from));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			// A result is set only when no club was passed in and the top row is the remembered
			// club. Otherwise the screen closes with no result set.
			if (LocalStore.shareInstance().getLastChoseClub() != -1 && clubId == -1
					&& ((UserClubInfo)arrayList.get(0)).getClubID() == LocalStore.shareInstance().getLastChoseClub()) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("clubTitle", ((UserClubInfo)arrayList.get(0)).getTitle());
				bundle.putLong("clubId", ((UserClubInfo)arrayList.get(0)).getClubID());
				intent.putExtras(bundle);
				setResult(RESULT_CODE, intent);
			}
			finish();
		}
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// Only status 1 is read as data; any other status ends the refresh and shows the server's
		// error message.
		if (result.getStatus() == 1) {
			TableList tableList = (TableList) result.getData();

			boolean hasMore = tableList.getHasMore();

			// A pull from the start replaces the list. A load-more drops the fixed entry and
			// appends to the list.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList.clear();
			} else {
				// Walks backwards so that removing a row does not shift the rows not yet checked.
				// The id-0 entry is dropped here so it can be added again after the new page.
				for (int i = arrayList.size() - 1; i >= 0; --i) {
					if (((UserClubInfo)arrayList.get(i)).getClubID() == 0) {
						arrayList.remove(i);
					}
				}
			}
			listView.onRefreshComplete();
			listView.setHasMore(hasMore);

			UserClubInfo[] items = tableList.getArrayList().toArray(
					new UserClubInfo[0]);

			arrayList.addAll(Arrays.asList(items));
			// Appended after the new items so the fixed entry stays last.
			arrayList.add(new UserClubInfo(getResources().getString(R.string.lonely_article_contributer), 0));
			
			// Repeats the move-to-top from initView, because the list was rebuilt.
			long lastClub = LocalStore.shareInstance().getLastChoseClub();
			if (lastClub != -1) {
				for (int i = 0; i < arrayList.size(); ++i) {
					if (((UserClubInfo)arrayList.get(i)).getClubID() == lastClub) {
						arrayList.add(0, arrayList.get(i));
						arrayList.remove(i+1);
						break;
					}
				}
			}
			mAdapter.notifyDataSetChanged();

		} else {
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(this, result.getError_msg());
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mAdapter.updateUi(view);
		Intent intent = new Intent();
		Bundle bundle =new Bundle();
		clubId	= ((UserClubInfo) arrayList.get(position)).getClubID();
		bundle.putString("clubTitle", ((UserClubInfo)arrayList.get(position)).getTitle());
		bundle.putLong("clubId", ((UserClubInfo)arrayList.get(position)).getClubID());
		intent.putExtras(bundle);
		setResult(RESULT_CODE, intent);
		finish();
	}

	@Override
	public void reload() {
		// Start 0 asks for the first page.
		sendRequest(0);
	}

	@Override
	public void loadmore() {
		// Uses whatever start offset the request holds now.
		sendRequest(req.getStart());
	}

	private void sendRequest(int start) {
		if (req == null) {
			req = new UserClubRequest();
		}
		req.setStart(start);
		req.setOnResponseListener(this);
		req.execute();
	}

}
