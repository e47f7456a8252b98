/*
 * Shows the list of posts for one event under a header that describes the event. onCreate reads a
 * ClubActInfo from the "ClubActInfo" intent extra and closes the screen if it is missing.
 * Otherwise it builds the paged list request, the header view and the adapter, then starts the
 * first refresh. Each reload resets paging, runs the list request and, separately, fetches fresh
 * event info. That info replaces the info field and redraws the header, the title button and the
 * empty-state views, all on the UI thread. Results from screens opened here can trigger a list
 * reload or a header refetch, which is then reported back to this screen's caller.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.activitydynamic.ActDynamicInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activitydynamic.ActDynamicListRequest;
import com.alrelin.api.http.request.activitydynamic.ClubDetailActInfoRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 赛事动态列表页面
 */
public class ActDynamicListActivity extends WJBaseTableActivity {

	/**
	 * Holds this activity; the listeners and the adapter's level-badge click use it to start
	 * screens and show toasts.
	 */
	private Context context;
	private ActDynamicListRequest req;
	private ActDynamicAdapter adapter;
	private View headerView;
	private TextView tv_publish_first_dynamic;
	private TextView tv_tip;
	private View below_tv_tip;
	private TextView tv_no_dynamic_tip;
	/**
	 * Starts as the event passed in the intent; getHeaderViewData overwrites it with each
	 * successful fetch, and click listeners that read the field see the newest value.
	 */
	private ClubActInfo info = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_pulllist);
		UIHelper.setTitleBarLeftBtn(immersiveActionBar, this);
		context = this;
		setTitleView(R.string.activity_dynamic);

		Intent in = getIntent();
		if (in != null) {
			info = (ClubActInfo) in.getSerializableExtra("ClubActInfo");
		}
		// With no event, finish() is called before req and the views are set up, so nothing else
		// in this class runs against null state.
		if (info == null) {
			finish();
		} else {
			// One request object is kept for the screen's lifetime; reload resets its start to "0"
			// and loadmore reruns it as is.
			req = new ActDynamicListRequest();
			req.setAct_id(info.actID);
			req.setOnResponseListener(this);

			initTitleBtn(info);
			listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);

			// The header stays hidden until updateUi makes it visible, which happens only after a
			// successful list or header response.
			headerView = getHeaderView();
			headerView.setVisibility(View.GONE);
			listView.addHeaderView(headerView);

			adapter = new ActDynamicAdapter(this, arrayList);
			super.bindPullListViewControl(R.id.lvRefresh, adapter);

			listView.manualRefresh();
		}
	}

	/**
	 * The listener captures the info passed in, so this is called again after each header refresh
	 * to use the new canCreateDynamic. A value of 0 shows the reminder; any other value opens the
	 * publish screen.
	 */
	private void initTitleBtn(final ClubActInfo info) {

		immersiveActionBar.setRightBtnVisible(View.VISIBLE);
		immersiveActionBar.setRightBtnIcon(R.drawable.ba_edit_icon, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (info.canCreateDynamic == 0) {
					singupTipDlg();
				} else {
					UIHelper.startPublishActDynamicActivity(ActDynamicListActivity.this, info.actID);
				}
			}
		});
	}

	/**
	 * Reminder with its cancel button hidden and an empty click handler, so it only informs. This
	 * differs from signupTipDlg, whose click opens the event detail page.
	 */
	private void singupTipDlg() {

		PopupDialogWidget popup = new PopupDialogWidget(this);
		popup.setTitle(R.string.remind);
		popup.setMessage(R.string.msg_please_singup_act);
		popup.setHiddenCancel(true);
		popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {

			}
		});
		popup.showPopupWindow();
	}

	/**
	 * Fetches event details for the header on its own, apart from the list request; the views are
	 * changed inside runOnUiThread because the response callback may not arrive on the main
	 * thread.
	 */
	private void getHeaderViewData() {

		ClubDetailActInfoRequest req = new ClubDetailActInfoRequest();
		req.setAct_id(info.actID);
		req.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse response) {

			}

			@Override
			public void onFailure(BaseResponse response) {
				UIHelper.ToastErrorMessage(context, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {

				if (response.getStatus() == 1) {
					TableList tablelist = (TableList) response.getData();
					// The new event object comes from the "act_info" extra data of the returned
					// TableList.
					info = (ClubActInfo) tablelist.getExtData("act_info");
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							updateHeaderView(headerView, info);
							initTitleBtn(info);
							updateUi();
						}
					});
				} else {
					UIHelper.ToastErrorMessage(context, response.getError_msg());
				}
			}
		});
		req.execute();
	}

	/**
	 * Binds the header to one event. applyStatus 0 shows "not applied" with no icon; any other
	 * value shows the checked icon. groupID 0 blanks the second tile's count, shows the
	 * deleted-group icon and clears its click listener. A positive groupID shows groupUserCount
	 * and makes the tile clickable.
	 */
	private void updateHeaderView(View v, final ClubActInfo info) {

		RelativeLayout rl_act_desc = (RelativeLayout) v.findViewById(R.id.rl_act_desc);
		RelativeLayout rl_album_1 = (RelativeLayout) v.findViewById(R.id.rl_album_1);
		RelativeLayout rl_album_2 = (RelativeLayout) v.findViewById(R.id.rl_album_2);
		NetImageView iv_avatar = (NetImageView) v.findViewById(R.id.iv_avatar);
		EmojiTextView etv_nick = (EmojiTextView) v.findViewById(R.id.etv_nick);
		TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
		TextView tv_signup_count = (TextView) v.findViewById(R.id.tv_signup_count);
		TextView tv_praise_count = (TextView) v.findViewById(R.id.tv_praise_count);
		ImageView iv_album_1 = (ImageView) v.findViewById(R.id.iv_album_1);
		TextView tv_album_1_name = (TextView) v.findViewById(R.id.iv_album_1_name);
		TextView iv_album_1_count = (TextView) v.findViewById(R.id.iv_album_1_count);
		ImageView iv_album_2 = (ImageView) v.findViewById(R.id.iv_album_2);
		TextView tv_album_2_name = (TextView) v.findViewById(R.id.iv_album_2_name);
		TextView iv_album_2_count = (TextView) v.findViewById(R.id.iv_album_2_count);

		// Calling this first makes the header visible and brings its empty-state views in line
		// with the list before the fields are filled.
		updateUi();

		iv_avatar.setRoundPx(10);
		iv_avatar.load160X160Image(info.cover,10);
		etv_nick.setText(info.title);
		tv_time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(info.beginTime));
		if (info.applyStatus == 0) {
			tv_signup_count.setText(R.string.not_apply);
			tv_signup_count.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			tv_signup_count.setText(R.string.over_apply);
			tv_signup_count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_checked, 0, 0, 0);
		}
		tv_praise_count.setText(info.likeCount + "");
		System.out.println("ggggggggggggg-----" + info.albumCount);
		iv_album_1_count.setText(info.albumCount + "");
		if (info.groupID == 0) {
			iv_album_2_count.setText("");
			iv_album_2_count.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_group_deleted, 0, 0, 0);
		} else {
			iv_album_2_count.setText(info.groupUserCount + "");
			iv_album_2_count.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// Builds an AlbumInfo from the event's own album id, cover, title and albumCount, then
		// opens the photo list with mode 2.
		rl_album_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlbumInfo albumInfo = new AlbumInfo();
				albumInfo.albumID = info.albumID;
				albumInfo.cover = info.cover;
				albumInfo.title = info.title;
				albumInfo.photoCount = info.albumCount;
				UIHelper.startMyAlbumPhotosListActivity(context, albumInfo, 2);
			}
		});

		if (info.groupID > 0) {
			rl_album_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Only the event owner or a user with applyStatus 1 can enter the group chat;
					// anyone else gets the sign-up dialog.
					if (info.ownerUID == WJSession.sharedWJSession().getUserid() || info.applyStatus == 1) {
						UIHelper.startGroupChat((Activity) context, info.groupID);
					} else {
						signupTipDlg();
					}
				}
			});
		} else {
			rl_album_2.setOnClickListener(null);
		}

		rl_act_desc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				ActivityDetailInfo adi = new ActivityDetailInfo();
				adi.activityId = (int) info.actID;
				UIHelper.startActViewDetail(context, (int) info.actID, info.detailUrl);
			}
		});
	}

	/**
	 * Reminder with a visible cancel button; any event click from the popup opens the event detail
	 * page using the current info field.
	 */
	private void signupTipDlg() {

		PopupDialogWidget popup = new PopupDialogWidget(this);
		popup.setTitle(R.string.remind);
		popup.setMessage(R.string.msg_signup_tip);
		popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {

				UIHelper.startActViewDetail(context, (int) info.actID, info.detailUrl);
			}
		});
		popup.showPopupWindow();
	}

	/**
	 * Switches the header between two states by list size. With an empty arrayList, the footer
	 * text, tip and divider are hidden and the no-post tip and publish-first button are shown;
	 * with one or more items, the reverse. It relies on the views bound in getHeaderView.
	 */
	private void updateUi() {
		headerView.setVisibility(View.VISIBLE);
		if (arrayList.size() <= 0) {
			listView.setFooterTextViewVisibility(View.GONE);
			tv_tip.setVisibility(View.GONE);
			below_tv_tip.setVisibility(View.GONE);
			tv_no_dynamic_tip.setVisibility(View.VISIBLE);
			tv_publish_first_dynamic.setVisibility(View.VISIBLE);
		} else {
			listView.setFooterTextViewVisibility(View.VISIBLE);
			tv_tip.setVisibility(View.VISIBLE);
			below_tv_tip.setVisibility(View.VISIBLE);
			tv_no_dynamic_tip.setVisibility(View.GONE);
			tv_publish_first_dynamic.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result 3841 is passed on to this screen's caller and reloads the list.
		switch (resultCode) {
		case 3841:
			setResult(3841);
			listView.manualRefresh();
			break;
		}
		// Request 2304 refetches the header and returns result 4 with "update" set to true in its
		// extras.
		if (requestCode == 2304) {
			getHeaderViewData();
			Intent in = new Intent();
			Bundle bundle = new Bundle();
			bundle.putBoolean("update", true);
			in.putExtras(bundle);
			setResult(4, in);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Opens the detail screen for the tapped post, chosen by its position in arrayList.
		ActDynamicInfo info = (ActDynamicInfo) arrayList.get(position);
		UIHelper.startActDynamicDetailActivity(context, info.dynamicID);
	}

	/**
	 * Start "0" restarts paging from the first page; the header is refetched on every
	 * pull-to-refresh as well.
	 */
	@Override
	public void reload() {
		req.setStart("0");
		req.execute();

		getHeaderViewData();
	}

	/**
	 * Runs the same request without resetting start, so it continues from wherever the request's
	 * paging state stands.
	 */
	@Override
	public void loadmore() {
		req.execute();
	}

	@Override
	public void onSuccess(BaseResponse response) {

		// After the base class has handled the response, status 1 re-syncs the empty-state views.
		super.onSuccess(response);

		if (response.getStatus() == 1) {
			updateUi();
		}
	}

	/**
	 * Inflates the header and stores the tip views that updateUi toggles. The publish-first button
	 * follows the same canCreateDynamic rule as the title button, but it reads the info field when
	 * clicked.
	 */
	private View getHeaderView() {
		View v = LayoutInflater.from(this).inflate(R.layout.listitem_act_dynamic_header, null);
		tv_tip = (TextView) v.findViewById(R.id.tv_tip);
		tv_no_dynamic_tip = (TextView) v.findViewById(R.id.tv_no_dynamic_tip);
		below_tv_tip = v.findViewById(R.id.below_tv_tip);
		tv_publish_first_dynamic = (TextView) v.findViewById(R.id.tv_publish_first_dynamic);
		tv_publish_first_dynamic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (info.canCreateDynamic == 0) {
					singupTipDlg();
				} else {
					UIHelper.startPublishActDynamicActivity(ActDynamicListActivity.this, info.actID);
				}
			}
		});
		return v;
	}

	/**
	 * Renders each post with the author, counts, text and up to three square photo thumbnails; it
	 * also handles clicks on the level badge.
	 */
	public class ActDynamicAdapter extends BaseAdapter implements OnClickListener {

		private LayoutInflater mInflater;
		private ArrayList<Object> items;
		protected WJProgressDialog dialog;
		private int photoWidth;

		public ActDynamicAdapter(Activity context, ArrayList<Object> items) {
			this.items = items;
			mInflater = LayoutInflater.from(context);
			dialog = new WJProgressDialog(context);
			// Three photos share the screen width after four 10dp gaps. If 10dp is 30px on a
			// 1080px screen, each photo is (1080 - 120) / 3 = 320px.
			photoWidth = (UIHelper.getScreenPixWidth(context) - UIHelper.dipToPx(context, 10) * 4) / 3;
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
			ViewHolder vh = null;

			// Recycled rows reuse the ViewHolder stored in the tag, so the findViewById lookups
			// happen once per inflated row.
			if (convertView == null) {
				vh = new ViewHolder();

				convertView = mInflater.inflate(R.layout.listitem_act_dynamic_item, null);

				vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
				vh.iv_level = (ImageView) convertView.findViewById(R.id.iv_level);
				vh.etv_nick = (EmojiTextView) convertView.findViewById(R.id.etv_nick);
				vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				vh.tv_comment_count = (TextView) convertView.findViewById(R.id.tv_comment_count);
				vh.tv_praise_count = (TextView) convertView.findViewById(R.id.tv_praise_count);
				vh.etv_content = (EmojiTextView) convertView.findViewById(R.id.etv_content);
				vh.iv_photo_1 = (NetImageView) convertView.findViewById(R.id.iv_photo_1);
				vh.iv_photo_2 = (NetImageView) convertView.findViewById(R.id.iv_photo_2);
				vh.iv_photo_3 = (NetImageView) convertView.findViewById(R.id.iv_photo_3);
				vh.tv_photo_count_tip = (TextView) convertView.findViewById(R.id.tv_photo_count_tip);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			ActDynamicInfo info = (ActDynamicInfo) getItem(position);
			vh.iv_avatar.load160X160Image(info.user.avatar,10);
			vh.iv_level.setImageResource(LevelUtil.getUserLevelResId(info.user.badge));
			// The badge URL is kept in the view's tag so the shared onClick can read it without
			// knowing the row.
			vh.iv_level.setOnClickListener(this);
			vh.iv_level.setTag(info.user.badgeUrl);
			vh.etv_nick.setText(info.user.nick);
			vh.tv_time.setText(DateTimeUtils.getTimeYYYYMMDD(info.createTime));
			vh.tv_comment_count.setText(info.commentCount + "");
			vh.tv_praise_count.setText(info.likeCount + "");
			vh.etv_content.setText(info.content.text);
			// A thumbnail is shown only if its index exists. The count tip appears once there are
			// three or more images: with 5 images, three thumbnails show and the tip is formatted
			// with 5.
			ArrayList<String> images = info.content.images;
			int size = images.size();
			if (size > 0) {
				vh.iv_photo_1.setVisibility(View.VISIBLE);
				vh.iv_photo_1.load160X160Image(images.get(0),0);
			} else {
				vh.iv_photo_1.setVisibility(View.GONE);
			}
			if (size > 1) {
				vh.iv_photo_2.setVisibility(View.VISIBLE);
				vh.iv_photo_2.load160X160Image(images.get(1),0);
			} else {
				vh.iv_photo_2.setVisibility(View.GONE);
			}
			if (size > 2) {
				vh.iv_photo_3.setVisibility(View.VISIBLE);
				vh.iv_photo_3.load160X160Image(images.get(2),0);
				vh.tv_photo_count_tip.setVisibility(View.VISIBLE);
				vh.tv_photo_count_tip.setText(String.format(getResourcesData(R.string.all_phose_size_tip), size));
			} else {
				vh.iv_photo_3.setVisibility(View.GONE);
				vh.tv_photo_count_tip.setVisibility(View.GONE);
			}
			// Sizes are set on every bind, so recycled rows always get the square photoWidth.
			setPhotoWidth(vh);
			return convertView;
		}

		private void setPhotoWidth(ViewHolder vh) {
			vh.iv_photo_1.getLayoutParams().width = photoWidth;
			vh.iv_photo_1.getLayoutParams().height = photoWidth;
			vh.iv_photo_2.getLayoutParams().width = photoWidth;
			vh.iv_photo_2.getLayoutParams().height = photoWidth;
			vh.iv_photo_3.getLayoutParams().width = photoWidth;
			vh.iv_photo_3.getLayoutParams().height = photoWidth;
		}
		
		private class ViewHolder {
			private NetImageView iv_avatar;
			private ImageView iv_level;
			private EmojiTextView etv_nick;
			private TextView tv_time;
			private TextView tv_comment_count;
			private TextView tv_praise_count;
			private EmojiTextView etv_content;
			private NetImageView iv_photo_1;
			private NetImageView iv_photo_2;
			private NetImageView iv_photo_3;
			private TextView tv_photo_count_tip;
		}
		
		/**
		 * Only the level badge is handled; it opens the level-info web page at the URL stored in
		 * the badge's tag.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_level:
				String url = (String) v.getTag();
				UIHelper.startWeb4LevelInfo(context, url);
				break;
			default:
				break;
			}
		}
	}
}
