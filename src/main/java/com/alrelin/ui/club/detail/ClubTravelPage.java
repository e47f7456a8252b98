/*
 * Shows a club's travel articles in a pull-to-refresh recycler list backed by arrayList. The
 * constructor fills the list from the request's cache and then triggers a refresh. reload sets
 * start to "0", while loadmore sends the request with start as it stands. onSuccess replaces the
 * items after a pull from the start and appends them otherwise. It calls updateUiListener on the
 * first reply and shows an empty view with a write-article button when nothing is left. A failure
 * with no items shows an error state that retries when tapped.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubTravelInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.album.ClubTravelRequest;
import com.alrelin.ui.club.detail.adapter.ClubTravelItemViewFactory;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClubTravelPage extends WJBaseView {
	MultiStateView multiState;
	private ClubTravelRequest clubTravelRequest = new ClubTravelRequest();
	private ClubInfo myArticleInfo;
	private PullToRefreshRecyclerView listView;
	private ClubDetailActivity.UpdateUiListener updateUiListener;
	private View llPage;
	private ArrayList<Object> arrayList = new ArrayList<>();
	/**
	 * Set by the first reply, whatever its status; after that, onResume no longer refreshes and
	 * updateUi is not called again.
	 */
	private boolean isUpdate = false;

	public ClubTravelPage(Context context, ClubInfo myArticleInfo) {
		super(context);
		this.myArticleInfo = myArticleInfo;

		llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_publllist_trave, null);
		multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
		View errorView = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
		if (errorView != null) {
			// Tapping the error view returns to content and starts a new refresh.
			errorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
					listView.manualRefresh();
				}
			});
		}
		listView = (PullToRefreshRecyclerView) llPage.findViewById(R.id.lvRefresh);
		listView.setCanPull(false);
		// Cached items appear before the network answers.
		TableList tableList = clubTravelRequest.loadCache();
		arrayList.addAll(tableList.getArrayList());
		listView.getAdapter().addItemFactory(new ClubTravelItemViewFactory());
		listView.setLayoutManager(new LinearLayoutManager(getContext()));
		listView.addItemDecoration(new DividerItemDecoration.LinearBuilder(getContext()).withDefault().build());
		// onSuccess changes arrayList and then notifies this adapter.
		listView.getAdapter().setDataList(arrayList);
		listView.setOnRefreshListener(new RefreshListener() {

			@Override
			public void onPullDownToRefresh() {
				reload();
			}

			@Override
			public void onPullUpToRefresh() {
				loadmore();
			}
		});

		// The club id must be set before manualRefresh sends the first request.
		clubTravelRequest.club_id = myArticleInfo.clubID;
		clubTravelRequest.setOnResponseListener(this);
		listView.manualRefresh();

	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume refreshes only until the first reply has arrived.
		if (!isUpdate) {
			listView.manualRefresh();
		}
	}

	public void setUpdateUiListener(ClubDetailActivity.UpdateUiListener updateUiListener) {
		this.updateUiListener = updateUiListener;
	}

	/**
	 * ListView adapter that binds ClubTravelInfo rows; setItems clears and refills the list passed
	 * to the constructor, so that caller's list changes too.
	 */
	public class ClubTravelAdapter extends BaseAdapter {
		private List<Object> items;
		private LayoutInflater inflater;
		private Context context;

		public List<Object> getItems() {
			return items;
		}

		public void setItems(ArrayList<Object> items) {
			this.items.clear();
			this.items.addAll(items);
		}

		public ClubTravelAdapter(Context context, ArrayList<Object> items) {
			this.items = items;
			this.inflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when none can be reused; reused rows carry their holder
			// in the view tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.itme_adapter_trave, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ClubTravelInfo info = (ClubTravelInfo) getItem(position);
			// Categories 2, 3 and 4 each pick a badge, and any other value clears the image with
			// resource 0.
			switch (info.category) {
				case 2:
					holder.tabFinalists.setImageResource(R.drawable.tab_information);
					break;
				case 3:
					holder.tabFinalists.setImageResource(R.drawable.tab_excellent_people);
					break;
				case 4:
					holder.tabFinalists.setImageResource(R.drawable.tab_destination);
					break;
				default:
					holder.tabFinalists.setImageResource(0);
					break;
			}
			holder.icon.load160X160Image(info.cover, 0);
			holder.content.setText(info.title);
			holder.userName.setText(info.user.nick);
			holder.updateTime.setText(info.getFormatTime());
			holder.ivAvatar.load80X80Image(info.user.avatar, 0);
			return convertView;
		}
	}

	public void reload() {
		// Start "0" asks for the first page again.
		clubTravelRequest.start = "0";
		clubTravelRequest.execute();
	}

	public void loadmore() {
		clubTravelRequest.execute();
	}

	@Override
	public View getView() {
		return llPage;
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		listView.onRefreshComplete();
		if (arrayList.size() == 0) {
			multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// The mode at reply time decides between replace and append. The list is cleared before
		// the status is checked, so a refresh whose status is not 1 leaves it empty and the empty
		// view shows.
		boolean isRefresh = listView.getCurrentMode() == Mode.PULL_FROM_START;
		if (isRefresh) {
			arrayList.clear();
		}
		listView.onRefreshComplete();
		if (response.getStatus() == 1) {
			TableList list = (TableList) response.getData();
			// Null data returns before the notify and before the empty-view check.
			if (list == null) {
				return;
			}
			boolean hasMore = list.getHasMore();
			listView.setHasMore(hasMore);
			arrayList.addAll(list.getArrayList());
			listView.getAdapter().notifyDataSetChanged();
			if (!isUpdate) {
				isUpdate = true;
				if (updateUiListener != null) {
					updateUiListener.updateUi();
				}
			}
		} else {
			// A status other than 1 keeps the content state and still counts as the first update.
			multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			if (!isUpdate) {
				isUpdate = true;
				if (updateUiListener != null) {
					updateUiListener.updateUi();
				}
			}
			listView.setCanPull(false);
		}
		listView.setCanPull(false);
		// The button casts the context to Activity to open the publish-article screen.
		if (arrayList.size() == 0) {
			ViewGroup viewById = (ViewGroup) Views.findViewById(getView(), R.id.empty_view);
			viewById.setVisibility(View.VISIBLE);
			viewById.findViewById(R.id.btn_write_article).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.startPublishArticle((Activity) getContext(), true);
				}
			});
		}
	}

	/**
	 * Caches a row's child views so getView looks them up once per inflated row.
	 */
	static class ViewHolder {
		public NetImageView icon;
		public TextView content;
		public TextView userName;
		public TextView updateTime;
		public CircleImageView ivAvatar;
		public ImageView tabFinalists;

		public ViewHolder(View view) {
			this.icon = (NetImageView) view.findViewById(R.id.itme_travel_icon);
			this.content = (TextView) view.findViewById(R.id.itme_travel_content);
			this.userName = (TextView) view.findViewById(R.id.itme_travel_userName);
			this.updateTime = (TextView) view.findViewById(R.id.itme_travel_updateTime);
			this.ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
			this.tabFinalists = (ImageView) view.findViewById(R.id.tab_finalists);
		}
	}

	public void setDraglayout(DragTopLayout draglayout) {

	}

}
