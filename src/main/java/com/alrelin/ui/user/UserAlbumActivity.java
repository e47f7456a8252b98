/*
 * Shows a user's albums in a pull-to-refresh list, with a header avatar, a title and a total photo
 * count summed over the loaded albums. onCreate inflates the layout and lets initView build the
 * views and an AlbumAdapter over the inherited arrayList. It then reads the MeInfo from the
 * USER_ALBUM extra, configures the UserAlbumRequest and starts the first refresh. reload and
 * loadmore execute that one request. processAfterTable switches between the empty view and the
 * list once results arrive, and tapping an item opens that album's photo list.
 */
package com.alrelin.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.request.userinfo.UserAlbumRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

public class UserAlbumActivity extends WJBaseTableActivity {
	/**
	 * Extra key under which callers pass the MeInfo whose albums are shown.
	 */
	public static final String USER_ALBUM = "useralbum";
	
	class ViewHolder {
		public CircleImageView mHeadView;// 头像
		public PullToRefreshListView mListView;
		public TextView mPhotoCount;// 照片总数
		public RelativeLayout mBackGround;//背景
		public RelativeLayout mEmpty;//空view
		public RelativeLayout mPhotoCountLayout;
	}

	private ViewHolder vh;
	private AlbumAdapter mAdapter;
	private String title;
	/**
	 * Stays 0 when the extra has no MeInfo, and the request is then sent with user id 0.
	 */
	private long mID;
	private UserAlbumRequest request = new UserAlbumRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_useralbum_other);

		// initView must run before the extra is read, because the header avatar and the title bar
		// filled below are looked up there.
		initView();

		Bundle bundle = getIntent().getExtras();
		MeInfo meInfo = (MeInfo) bundle.getSerializable(USER_ALBUM);
		if (meInfo != null) {
			title = meInfo.nickName;
			mID = meInfo.userID;
			vh.mHeadView.load160X160Image(meInfo.avatar, 0);
			immersiveActionBar.setTitle(title);
		}
		// The request gets its user id, album type and listener before manualRefresh, so the first
		// load already carries them.
		request.setUserID(mID);
		request.setAlbumtype(UserAlbumRequest.ALBUM_TYPE_USER);
		request.setOnResponseListener(this);
		vh.mListView.manualRefresh();
	}

	private void initView() {
		vh = new ViewHolder();
		immersiveActionBar = (ImmersiveActionBar) this.findViewById(R.id.title_bar);
		vh.mBackGround = (RelativeLayout) this.findViewById(R.id.album_other_bg);
		vh.mHeadView = (CircleImageView) this.findViewById(R.id.album_other);
		vh.mEmpty = (RelativeLayout) this.findViewById(R.id.album_empty);
		vh.mListView = (PullToRefreshListView) this.findViewById(R.id.album_other_list);
		vh.mPhotoCount = (TextView) this.findViewById(R.id.useralbum_count);
		vh.mPhotoCountLayout = (RelativeLayout) this.findViewById(R.id.useralbum_layout);
		initTitleBar();

		mAdapter = new AlbumAdapter(this, arrayList);
		vh.mListView.setAdapter(mAdapter);
		bindPullListViewControl(R.id.album_other_list, mAdapter);
	}

	private void initTitleBar() {
		
		immersiveActionBar.setDisplayHomeAsUpLight();
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserAlbumInfo info = mAdapter.getItem(position);
		// Builds an AlbumInfo for the photo list screen, copying only the title, cover, photo
		// count and id from the list entry.
		AlbumInfo albumInfo = new AlbumInfo();
		albumInfo.title = info.title;
		albumInfo.cover = info.coverAddr;
		albumInfo.photoCount = info.photoCount;
		albumInfo.albumID = info.albumID;
		UIHelper.startAlbumPhotosListActivity(UserAlbumActivity.this, albumInfo, 1);
	}

	@Override
	public void reload() {
		request.setStart(0);
		request.execute();
	}

	@Override
	public void loadmore() {
		// Sets start to its own current value, so the page fetched depends on whatever offset the
		// request already holds.
		request.setStart(request.getStart());
		request.execute();
	}

	@Override
	protected void processAfterTable(TableList mTableList) {
		super.processAfterTable(mTableList);
		// With no results, the list is hidden and the empty view is shown; the count layout is
		// left as it is.
		if (arrayList == null || arrayList.size() == 0) {
			vh.mEmpty.setVisibility(View.VISIBLE);
			vh.mListView.setVisibility(View.GONE);
		} else {
			vh.mEmpty.setVisibility(View.GONE);
			vh.mPhotoCountLayout.setVisibility(View.VISIBLE);
			vh.mListView.setVisibility(View.VISIBLE);
			// Sums photoCount over every loaded album; for example, albums with 3, 5 and 0 photos
			// show 8.
			try {
				int  num = 0;
				// arrayList holds Object, so the raw double cast lets it be iterated as
				// UserAlbumInfo; an entry of another type throws ClassCastException, which is
				// caught below.
				for(UserAlbumInfo info : (ArrayList<UserAlbumInfo>) (ArrayList) arrayList){
					num+=info.photoCount;
				}
				vh.mPhotoCount.setText(String.valueOf(num));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	class AlbumAdapter extends BaseAdapter {
		private Context mContext;
		/**
		 * Holds the reference passed in, which is the activity's arrayList at construction, so
		 * rows added to that list show up without copying.
		 */
		private ArrayList<Object> userAlbumInfos;
		private LayoutInflater inflater;

		public AlbumAdapter(Context mContext, ArrayList<Object>userAlbumInfos) {
			this.mContext = mContext;
			this.userAlbumInfos = userAlbumInfos;
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// A null list yields zero rows instead of throwing.
			return userAlbumInfos != null ? userAlbumInfos.size() : 0;
		}

		@Override
		public UserAlbumInfo getItem(int position) {
			// Casts the stored Object; an entry that is not a UserAlbumInfo throws
			// ClassCastException.
			return (UserAlbumInfo) userAlbumInfos.get(position);
		}

		@Override
		public long getItemId(int arg0) {
			// The row position doubles as the item id.
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			PhotoVH vh;
			// Inflates a row and caches its child views in a PhotoVH tag only for a new row;
			// recycled rows reuse the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.act_item_my_album, null);
				vh = new PhotoVH();
				vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				vh.tv_name = (EmojiTextView) convertView.findViewById(R.id.tv_name);
				vh.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
				convertView.setTag(vh);
			} else {
				vh = (PhotoVH) convertView.getTag();
			}
			UserAlbumInfo info = getItem(position);

			vh.iv_avatar.load160X160Image(info.coverAddr, 0);
			vh.tv_name.setText(info.title);
			// The count text is photoCount followed by the R.string.piece text, for example 12
			// followed by that unit.
			vh.tv_count.setText(info.photoCount+getResources().getString(R.string.piece));

			return convertView;
		}

		class PhotoVH {
			public NetImageView iv_avatar;
			public EmojiTextView tv_name;
			public TextView tv_count;
		}
	}
}
