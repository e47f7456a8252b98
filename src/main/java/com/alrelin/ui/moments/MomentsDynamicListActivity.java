/*
 * Shows the moments feed of the user whose id comes in the "uid" extra, with a list header holding
 * cover, avatar, signature and a publish button. Cached rows and the cached cover are shown first,
 * and then one reused list request refreshes from the server. The processBeforeTable and
 * processAfterTable hooks adjust the header and footer around each table and, on the user's own
 * feed, put a synthetic publish row first. A cover change runs in a fixed order: the picked image
 * is uploaded (sRequestUploadCover), the returned URL is saved (sRequestSetCover), and then it is
 * cached, shown and announced on the event bus.
 */
package com.alrelin.ui.moments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.ContentTypeInfo;
import com.alrelin.api.data.moments.PersonDynamics;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.moments.MomentsPersonCoverRequest;
import com.alrelin.api.http.request.moments.MomentsPersonListRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.adapter.moments.MomentsDynamicListAdapter;
import com.alrelin.ui.main.WJBaseTableActivityNew;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.RelativeLineLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;

import java.util.ArrayList;

public class MomentsDynamicListActivity extends WJBaseTableActivityNew implements
		View.OnClickListener, View.OnLongClickListener {
	private PullToRefreshListViewNew mListView;
	private MomentsDynamicListAdapter mAdapter;
	/**
	 * One instance serves both reload and loadmore; only reload resets its start, so paging
	 * depends on the value the request holds between calls.
	 */
	private MomentsPersonListRequest mRequestList = new MomentsPersonListRequest();

	/**
	 * Request types set on the upload and set-cover requests so that onSuccess can tell their
	 * responses apart; both responses go to this activity's listener.
	 */
	private final static int sRequestUploadCover = 1;
	private final static int sRequestSetCover = 2;

	private EmojiTextView mSign;
	private NetImageView mIvCover;

	private View mBtnPublish;
	private HeadImageView mIvAvatar;
	private RelativeLineLayout topLine;

	/**
	 * Created on the first cover pick and registered once with addRequest, then reused for every
	 * later upload.
	 */
	private UploadImageRequest mRequestUploadImage;
	/**
	 * Created lazily on the first successful upload; its cover field keeps the last URL sent,
	 * which onSuccess reads back once the set-cover response arrives.
	 */
	private MomentsPersonCoverRequest mRequestSetCover;
	private PersonDynamics mDynamics;
	private long mUid;
	/**
	 * Full screen width by 300dp, converted to pixels; every cover load uses this size.
	 */
	private int cover_width;
	private int cover_height;
	/**
	 * True when the viewed uid equals the session user id; it alone decides whether the cover
	 * click, the publish button, the right action-bar button and the synthetic publish row are
	 * enabled.
	 */
	private boolean isMyCircle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUid = getIntent().getLongExtra("uid", 0);
		if (mUid == 0) {
			finish();
		}
		// Computed before setContentView and initViews, which both branch on it.
		isMyCircle = (mUid == WJSession.sharedWJSession().getUserid());
		setContentView(R.layout.activity_moments_dynamic_list);
		cover_width = UIHelper.getScreenPixWidth(this);
		cover_height = UIHelper.dipToPx(MomentsDynamicListActivity.this, 300);
		initViews();
		// arrayList holds the cached rows loaded in initViews, so a non-empty cache hides the
		// publish button before any network response arrives.
		if (null != arrayList && arrayList.size() > 0) {
			mBtnPublish.setVisibility(View.GONE);
			topLine.setDrawLine(true);
		}
	}

	private void initViews() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		if (isMyCircle) {
			immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_thumb, this);
		}
		mListView = (PullToRefreshListViewNew) findViewById(R.id.listView);
		// Inflated with the list as parent but not attached, so the header gets list layout
		// params; addHeaderView then attaches it.
		View header = getLayoutInflater().inflate(
				R.layout.header_activity_moments_dynamic_list,
				mListView.getListView(), false);
		mListView.addHeaderView(header);
		mIvCover = (NetImageView) header.findViewById(R.id.cover);
		mIvAvatar = (HeadImageView) header.findViewById(R.id.avatar);
		mSign = (EmojiTextView) header.findViewById(R.id.moments_personal_sign);
		mBtnPublish = header.findViewById(R.id.btn_publish);
		topLine = (RelativeLineLayout) header.findViewById(R.id.topLine);

		if (isMyCircle) {
			immersiveActionBar.setTitleBar(R.string.my_dynamic_title);
			mBtnPublish.setOnClickListener(this);
			mBtnPublish.setOnLongClickListener(this);
			mIvCover.setOnClickListener(this);
			((TextView) header.findViewById(R.id.tip))
					.setText(R.string.action_touch_to_switch_cover);

		}
		mIvAvatar.setOnClickListener(this);

		mAdapter = new MomentsDynamicListAdapter(this,
				MomentsDynamicListAdapter.getViewTypes());
		// The cache is read before the adapter is bound, so cached rows appear at once; the same
		// list object is handed to the adapter.
		arrayList = mRequestList.loadFromCache(mUid).getArrayList();
		mAdapter.setDatas(arrayList);
		bindPullListViewControl(R.id.listView, mAdapter, true);
		updateCoverFromCache();
		// The uid must be set before the request is registered and the refresh is triggered, or
		// the first fetch would go out without it.
		mRequestList.uid = mUid;
		mRequestList.setOnResponseListener(this);
		addRequest(mRequestList);
		mListView.manualRefresh();
	}

	private void updateCoverFromCache() {
		String url = LocalStore.shareInstance().getUserSpaceCover(mUid);
		updateCover(url);
	}

	private void updateCover(String url) {
		// An empty or null URL is ignored and the current image is kept, so a cached cover
		// survives a response that has no cover.
		if (StringUtils.notEmpty(url)) {
			mIvCover.loadCustomImage(url, cover_width, cover_height, 0);
		}
	}

	@Override
	public ImageView bindRefreshRotateIconView() {
		return (ImageView) findViewById(R.id.pull_refresh_icon);
	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MultiBaseBean baseBean = mAdapter.getItem(position);
		// The synthetic publish row is recognised only by its content type matching the
		// HEADER_PUBLISH ordinal; every other row opens the detail screen for its dynamicID.
		if (baseBean.contentType.contentInfo.mType == MomentsDynamicListAdapter.ViewType.HEADER_PUBLISH
				.ordinal()) {
			startPublishMoment();
		} else {
			UIHelper.startMomentsDynamicDetailActivity(this,
					baseBean.dynamicID);
		}
	}

	@Override
	public void reload() {
		// Resetting start to "0" makes a pull-down fetch the first page again.
		mRequestList.start = "0";
		mRequestList.execute(true);
	}

	@Override
	public void loadmore() {
		mRequestList.execute(true);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// A status other than 1 shows the server's error message for every request type and stops
		// the upload and set-cover chain.
		if (response.getStatus() != 1) {
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		} else {
			switch (response.getRequestType()) {
			case sRequestUploadCover: {
				WJUploadInfo uinfo = (WJUploadInfo) response.getData();
				if (uinfo == null) {
					return;
				}
				// The set-cover request is built once; later uploads only replace its cover URL
				// before it is executed again.
				if (mRequestSetCover == null) {
					mRequestSetCover = new MomentsPersonCoverRequest();
					mRequestSetCover.setOnResponseListener(this);
					mRequestSetCover.setRequestType(sRequestSetCover);
					addRequest(mRequestSetCover);
				}
				mRequestSetCover.cover = uinfo.getUrl();
				mRequestSetCover.execute();
				break;
			}
			case sRequestSetCover: {
				// The cover is cached per uid, shown, and announced with CHANGE_SPACE_COVER only
				// when the URL is non-empty.
				if (StringUtils.notEmpty(mRequestSetCover.cover)) {
					LocalStore sharedLocalStore = LocalStore.shareInstance();
					sharedLocalStore.setUserSpaceCover(mUid,
							mRequestSetCover.cover);
					updateCover(mRequestSetCover.cover);
					BusProvider.getDefault().post(
							new SysMsgEvent(ChatObserverUtils.CHANGE_SPACE_COVER));
				}
				break;
			}
			}
		}
	}

	@Override
	protected void processBeforeTable(TableList table) {
		ArrayList<Object> arrayList = table.getArrayList();
		// Only first-page results change the header; load-more pages pass through untouched.
		if (mListView.getCurrentMode() == PullToRefreshListViewNew.Mode.PULL_FROM_START) {
			if (arrayList == null || arrayList.size() == 0) {
				mSign.setVisibility(View.GONE);
				topLine.setDrawLine(false);
				if (isMyCircle) {
					mBtnPublish.setVisibility(View.VISIBLE);
				}
			} else {
				mBtnPublish.setVisibility(View.GONE);
				mSign.setVisibility(View.VISIBLE);
				topLine.setDrawLine(true);
			}
			// Add the publish header only to a non-empty list
			if (arrayList != null && arrayList.size() > 0) {
				if (isMyCircle) {// 不是自己的动态，不显示发布类型的Header
					ContentTypeInfo contentTypeInfo = new ContentTypeInfo();
					ContentInfo contentInfo = new ContentInfo();
					contentInfo.mType = MomentsDynamicListAdapter.ViewType.HEADER_PUBLISH
							.ordinal();
					contentTypeInfo.contentInfo = contentInfo;

					MultiBaseBean baseBean = new MultiBaseBean();
					baseBean.contentType = contentTypeInfo;
					arrayList.add(0, baseBean);
				}
			}
			mDynamics = (PersonDynamics) table.getExtData("dynamics");
			if (mDynamics != null) {
				if (!isMyCircle)// 查看别人的动态，只显示他们的昵称
					immersiveActionBar.setTitleBar(mDynamics.nick);
			}
			// Runs after the title logic so the header reflects the dynamics block of this first
			// page; it returns early when that block is absent.
			setCoverAndAvatar();
		}
	}

	@Override
	protected void processAfterTable(TableList table) {
		super.processAfterTable(table);
		// The count includes the synthetic publish row, so the user's own non-empty feed always
		// shows the footer text.
		if (mAdapter.getCount() > 0) {
			mListView.setFooterTextViewVisibility(View.VISIBLE);
		} else {
			// Only show Publish-Button when you are in your space,
			if (isMyCircle) {
				mBtnPublish.setVisibility(View.VISIBLE);
			} else {
				mBtnPublish.setVisibility(View.GONE);
			}
			mListView.setFooterTextViewVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// right_btn is wired only when isMyCircle, so the circle menu cannot open from someone
		// else's feed.
		case R.id.right_btn: {
			showCircleDialog();
			break;
		}
		case R.id.left_btn: {
			finish();
			break;
		}
		case R.id.cover: {
			showChangeCoverDialog();
			break;
		}
		case R.id.avatar: {
			UIHelper.startOtherSpaceWjbaActivity(this, mUid);
			break;
		}
		case R.id.btn_publish: {
			startPublishMoment();
			break;
		}
		}
	}

	/**
	 * 发布动态的入口
	 */
	public void startPublishMoment() {
		PopupListDialogWidget popupWidget = new PopupListDialogWidget(this);
		popupWidget.setAdapter(new String[] {
				getResources()
						.getString(R.string.pubdoc_title_label),
				getResources()
						.getString(R.string.now_filming),
				getResources()
						.getString(R.string.selete_from_album_pictures) });
		popupWidget.setTitle(R.string.publish_label);
		popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject object) {
				// Menu index 0 opens the article editor; indexes 1 and 2 open the dynamic
				// publisher with that same number passed as its argument.
				switch (object.getWhat()) {
				case 0:
					UIHelper.startPublishArticle(
							MomentsDynamicListActivity.this,
							false);
					break;
				case 1:
					UIHelper.startPublishMomentsDynamicActivity(
							MomentsDynamicListActivity.this,
							1);
					break;
				case 2:
					UIHelper.startPublishMomentsDynamicActivity(
							MomentsDynamicListActivity.this,
							2);
					break;
				}
			}
		});
		popupWidget.showPopupWindow(android.R.id.content);
	}

	private void showCircleDialog() {
		PopupListDialogWidget popupWidget = new PopupListDialogWidget(this);
		popupWidget.setAdapter(new String[] {
				getString(R.string.data_list),
				getString(R.string.moments_setting) });
		popupWidget
				.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

					@Override
					public void onEventClick(PopupObject object) {
						// Index 0 opens the moments message list and index 1 opens moments
						// settings.
						switch (object.getWhat()) {
						case 0:
							UIHelper.startMomentsMsgListActivity(MomentsDynamicListActivity.this);
							break;
						case 1:
							UIHelper.startMomentsSettingActivity(MomentsDynamicListActivity.this);
							break;
						}
					}
				});
		popupWidget.showPopupWindow(android.R.id.content);
	}

	private void showChangeCoverDialog() {
		PopupListDialogWidgetNew popupListDialog = new PopupListDialogWidgetNew.Builder(this).addItem(getString(R.string.change_act_cover)).build();

		popupListDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// The dialog has one item, so any click starts the single-picture pick-and-crop
				// flow with 1500 by 1500 as arguments.
				ImageSelectorUtils
						.getSinglePictureAndCrop(MomentsDynamicListActivity.this, 1500, 1500);
			}
		});
		popupListDialog.showPopupWindow(android.R.id.content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes only when both the request code and result code 60 match; the image selector
		// check below runs independently of it.
		if (requestCode == MomentsActivity.CALL_BACK_TO_REFRESH && resultCode == 60) {
			mListView.manualRefresh();
		}
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			String path = ImageSelectorUtils.parseSinglePictureActivityResult(
					requestCode, resultCode, data);
			if (StringUtils.notEmpty(path)) {
				if (StringUtils.notEmpty(path)) {
					if (mRequestUploadImage == null) {
						// Tagged sRequestUploadCover so that its success in onSuccess chains into
						// the set-cover request.
						mRequestUploadImage = new UploadImageRequest(2);
						mRequestUploadImage.setOnResponseListener(this);
						mRequestUploadImage.setRequestType(sRequestUploadCover);
						addRequest(mRequestUploadImage);
					}
					mRequestUploadImage.setFilename(path);
					mRequestUploadImage.executePost();
				}
			}
		}
		
	}

	private void setCoverAndAvatar() {
		if (null == mDynamics)
			return;
		// Unlike updateCover, an empty server wallpaper clears the cover image instead of keeping
		// the cached one.
		if (StringUtils.isEmpty(mDynamics.wallPaperCus)) {
			mIvCover.setImageBitmap(null);
		} else {
			updateCover(mDynamics.wallPaperCus);
		}
		mSign.setText(mDynamics.signature);
		mIvAvatar.load160X160Image(mDynamics.avatar,
				getResources().getDimensionPixelOffset(R.dimen.dp_3));
		mIvAvatar.setMedal(mDynamics.medal);
	}

	@Override
	public boolean onLongClick(View view) {
		// Only a long press on the publish button is consumed, opening the text-only publisher;
		// any other view returns false so normal handling continues.
		switch (view.getId()) {
		case R.id.btn_publish:
			UIHelper.startPublishTextMomentsDynamicActivity(this);
			return true;
		}
		return false;
	}
}
