/*
 * Lists the articles of one topic column under a header that shows its cover image, title and
 * slogan. onCreate reads column_id from the intent, builds the request and list, shows any cached
 * result, then starts a manual refresh. Pulling down calls reload, which clears start; pulling up
 * calls loadmore, which runs the same request again. On success the list is replaced after a
 * pull-from-start refresh and appended to otherwise, and the header, title, description and
 * has-more flag are updated.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.TopicsDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.infomation.TopicsDetailInfoRequest;
import com.alrelin.ui.adapter.infomation.InfoTopicsDetailAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

public class InfoTopicsDetailActivity extends WJBaseTableActivity implements OnResponseListener {

	private TopicsDetailHeader header;
	private InfoTopicsDetailAdapter adapter;
	private TopicsDetailInfoRequest mInfoRequest;
	private long column_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topics_detail);
		immersiveActionBar.setDisplayHomeAsUp();
		header = new TopicsDetailHeader(this);
		// Defaults to 1 when the intent has no extra; initReq copies it into the request.
		column_id = getIntent().getLongExtra("column_id", 1);
		mInfoRequest = new TopicsDetailInfoRequest();
		// Must run before addHeaderView and setAdapter, because it assigns both listView and
		// adapter.
		initView(column_id);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		initReq();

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
		// Cached data shows first, then manualRefresh inside loadByCache starts the network load.
		loadByCache(column_id);
	}

	private void initView(long column_id) {
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		// The adapter wraps the inherited arrayList, so adding to that list and calling
		// notifyDataSetChanged updates the rows.
		adapter = new InfoTopicsDetailAdapter(this, arrayList);
	}

	private void initReq() {
		mInfoRequest.column_id = column_id;
		mInfoRequest.setOnResponseListener(this);
		addRequest(mInfoRequest);
	}

	private void loadByCache(long column_id) {
		TopicsDetailInfo cache = mInfoRequest.loadCache(column_id);
		if (cache != null) {
			// These cached rows are cleared by the first pull-from-start success, so they are not
			// duplicated.
			arrayList.addAll(cache.articalList);
			adapter.infoDescription = cache.description;
			immersiveActionBar.setTitle(cache.title);
			header.setHeaderData(cache.cover, cache.title, cache.slogan);
		}
		listView.manualRefresh();
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void reload() {
		// An empty start makes the request fetch from the beginning; loadmore runs again with
		// whatever start the request holds.
		mInfoRequest.start = "";
		mInfoRequest.execute();
	}

	@Override
	public void loadmore() {
		mInfoRequest.execute();
	}

	@Override
	public void onFailure(BaseResponse baseResponse) {
		super.onFailure(baseResponse);
		// The refresh state ends on failure too, so the list can be pulled again.
		listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(BaseResponse baseResponse) {
		int status = baseResponse.getStatus();
		if (status == 1) {
			TopicsDetailInfo topicsDetail = (TopicsDetailInfo) baseResponse.getData();
			// A pull-down result replaces the rows; a pull-up result is appended after them.
			if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
				arrayList.clear();
			}
			// A has value of 1 enables further pull-up loading; any other value turns it off.
			listView.setHasMore(topicsDetail.has == 1 ? true : false);
			arrayList.addAll(topicsDetail.articalList);
			adapter.infoDescription = topicsDetail.description;
			adapter.notifyDataSetChanged();
			immersiveActionBar.setTitle(topicsDetail.title);
			header.setHeaderData(topicsDetail.cover, topicsDetail.title, topicsDetail.slogan);
		} else {
			UIHelper.ToastErrorMessage(this, baseResponse.getError_msg());
		}
		// Runs for both status branches, so a non-1 status still ends the refresh state.
		listView.onRefreshComplete();

	}

	class TopicsDetailHeader extends RelativeLayout {

		private NetImageView headerImg;

		private TextView title;
		private TextView slogan;

		private int imageWidth = 0;
		private int imageHeight = 0;
		private Context mcontext;

		public TopicsDetailHeader(Context context) {
			super(context);
			mcontext = context;
			imageWidth = UIHelper.getScreenPixWidth(mcontext);
			// The cover is requested at screen width by 200 dp.
			imageHeight = UIHelper.dipToPx(mcontext, 200.0F);
			initView();
		}

		private void initView() {
			View.inflate(mcontext, R.layout.header_topics_detail, this);

			headerImg = (NetImageView) findViewById(R.id.niv_header_detail_pic);
			title = (TextView) findViewById(R.id.tv_main_title);
			slogan = (TextView) findViewById(R.id.tv_second_title);

		}

		private void setHeaderData(String ImgUrl, String maintitle, String slogantitle) {
			// A null URL falls back to the bundled header drawable.
			if (ImgUrl != null) {
				headerImg.loadCustomImage(ImgUrl, imageWidth, imageHeight, 0);
			} else {
				headerImg.setImageResource(R.drawable.topics_detail_header);
			}
			title.setText(maintitle);
			slogan.setText(slogantitle);
		}
	}

}
