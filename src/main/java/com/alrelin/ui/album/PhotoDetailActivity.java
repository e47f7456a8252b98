/*
 * Shows one album photo with its uploader, upload time, view, like and comment counts, the avatars
 * of users who liked it and a paged comment list, and lets the user like it, comment or reply,
 * copy or delete comments, and save, move, copy or delete the photo. onCreate reads the photo id
 * and PhotoInfo from the intent, builds request objects that all report back to onSuccess and
 * onFailure here, paints any cached detail and comments first, then starts a refresh. Responses
 * are routed by the request-type constant stamped on each request. ViewHolder is filled in three
 * steps (initView, getHeaderView, initCommentInput), so code that touches its views must run after
 * all three. close hands the PhotoInfo, updated with fresh counts, back to the caller with result
 * code 100.
 */
package com.alrelin.ui.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.moments.PraiseInfo;
import com.alrelin.api.data.photo.Photo;
import com.alrelin.api.data.photo.PhotoDetailInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.album.AlbumPhotoCopyRequest;
import com.alrelin.api.http.request.album.AlbumPhotoDeleteRequest;
import com.alrelin.api.http.request.album.AlbumPhotoMoveRequest;
import com.alrelin.api.http.request.photo.PhotoCommentCreateRequest;
import com.alrelin.api.http.request.photo.PhotoCommentDeleteRequest;
import com.alrelin.api.http.request.photo.PhotoCommentListRequest;
import com.alrelin.api.http.request.photo.PhotoDetailRequest;
import com.alrelin.api.http.request.photo.PhotoLikeRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.adapter.moments.MomentsDynamicDetailCommentsAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.emoInput.FaceManager;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.moments.spanclick.MomentDeleteClick;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;
import com.alrelin.widget.popup.dialog.PopupMore;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class PhotoDetailActivity extends WJBaseTableActivity implements View.OnClickListener {
	/**
	 * Last detail object from a successful REQ_DETAIL response; cached detail only paints the
	 * views and does not set this field, so it stays null until the network answers, and the
	 * "more" popup receives whatever is here.
	 */
	private PhotoDetailInfo mPhotoDetailInfo;
	private ViewHolder vh;
	
	private PhotoDetailRequest mPhotoDetailRequest;
	
	/**
	 * Whether the liker avatars beyond the first 18 are shown; flipped by each tap on the arrow in
	 * showPraise.
	 */
	boolean isExpansion = false;//是否展开
	
	private AlbumPhotoDeleteRequest mPhotoDeleteRequest;
	private PhotoLikeRequest mPhotoLikeRequest;
	private PhotoCommentCreateRequest mCommentCreateRequest;
	private PhotoCommentDeleteRequest mCommentDeleteRequest;
	private PhotoCommentListRequest mCommentListRequest;
	
	private MomentsDynamicDetailCommentsAdapter mAdapter;
	private PopupMomentMenu mMomentMenu;
	
	private PopupListDialogWidget mListDialogWidget;
	private PopupDialogWidget deletePopup;
	
	/**
	 * Chooses between replacing and appending in updateComment: loadmore sets it true, reload sets
	 * it false.
	 */
	private boolean isLoadMore = false;
	
	private long photoId;// 相片的ID
	/**
	 * PhotoInfo passed in by the caller; updateView overwrites its counts and like flag, and close
	 * returns it as the "data" extra.
	 */
	private PhotoInfo mInfo;
	
	private boolean isManager;// 客户端根据权限（是否管理员）
	private int album_type;// 相册类型
	/**
	 * Set in updateView by comparing the uploader's id with the session user id; together with
	 * isManager it picks the menu built in onClick.
	 */
	private boolean isUploader;// 是否是相片作者
	private long uploadUserId;// 作者ID
	private View headerView;// 舞台Header布局
	
	/**
	 * Request-type tags: each request is stamped with one so onSuccess and onFailure can tell the
	 * responses apart.
	 */
	private final static int REQ_COMMENT_LIST=0;
	private PopupMore<PhotoDetailInfo> mMorePopup;
	private PopupMore.OnPopupMoreClickListener mOnPopupMoreClickListener;
	private MomentDeleteClick.OnMomentDeleteClickListener mOnMomentDeleteClickListener;
	
	private static final int REQ_DETAIL = 16;
	private static final int REQ_PRAISE = 17;
	private static final int REQ_DELETE = 18;
	/**
	 * Both the copy and the move request are stamped with this tag, so their results share the
	 * same toasts.
	 */
	private static final int REQ_COPY = 20;
	
	private static final int REQ_COMMENT= 19;
	private static final int REQ_DELETE_COMMENT= 22;//删除评论

	/**
	 * Posted from the resize listener to hide the emoji panel when the layout shrinks for the
	 * keyboard.
	 */
	private static final int SET_FACEPANELVIEW = 21;

	/**
	 * When true, onCreate posts message 10 after 500 ms so the list scrolls and the comment box
	 * opens.
	 */
	private boolean isFromPictureViwer;
	private PopupDialogWidget movePopup;
	private PopupDialogWidget copyPopup;
	
	private AlbumPhotoCopyRequest copyReq;
	private AlbumPhotoMoveRequest moveReq;
	/**
	 * Path of the photo last painted by updateView; read by the "save photo" menu item.
	 */
	private String picUrl;
	
	/**
	 * Callback handler created on the activity's thread, so its messages update views directly:
	 * SET_FACEPANELVIEW hides the emoji panel, 10 scrolls and opens the comment box, 5 opens the
	 * box without scrolling. Returning false lets the Handler's own handleMessage run after it.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case SET_FACEPANELVIEW:
					vh.facePanelView.setVisibility(View.GONE);
					break;
				case 11:
					PullToRefreshListView mListView = listView;
					break;
				case 10://监听评论
					if(listView != null){
						// Last visible row; scrolling by its top minus the list's scroll offset
						// over 300 ms brings it to the top edge, e.g. a row at top 800 with scroll
						// 0 moves the list 800 px.
						View v = listView.getChildAt (listView.getChildCount () - 1);
						int h = 0;
						if (v != null) {//1.listView的子视图的高度
							h = v.getTop();
						}
						listView.smoothScrollBy (h - listView.getScrollY(), 300);//3.执行滚动
						vh.mInputLayout.setVisibility(View.VISIBLE);
						vh.etInput.setFocusable(true);
						vh.etInput.requestFocus();
						vh.etInput.setHint(R.string.publish_comment);
						UIHelper.showInputMethod(vh.etInput);
					}
					break;
				case 5:
					vh.mInputLayout.setVisibility(View.VISIBLE);
					vh.etInput.setFocusable(true);
					vh.etInput.requestFocus();
					vh.etInput.setHint(R.string.publish_comment);
					UIHelper.showInputMethod(vh.etInput);
					break;
				default:
					break;
			}
			return false;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_photo_detail);
		// Caller-supplied permissions and album type; they decide the right-button menu and
		// whether a chosen album leads to move or copy.
		isManager = getIntent().getBooleanExtra("isManager", false);
		album_type = getIntent().getIntExtra("album_type", 0);
		
		// 获取相片的ID
		photoId = this.getIntent().getLongExtra("photoId", 0);
		mInfo = (PhotoInfo) this.getIntent().getSerializableExtra("photoInfo");
		// Without a photo id or PhotoInfo nothing can be requested or returned, so the activity
		// finishes before any views or requests are built; the return keeps the rest of onCreate
		// from running.
		if (photoId == 0) {// photoId为0说明传递过来相片的ID有问题
			this.finish();
			return;
		}
		if (mInfo == null) {
			this.finish();
			return;
		}
		isFromPictureViwer = getIntent().getBooleanExtra("isFromPictureViwer", false);
		uploadUserId = mInfo.uploadUserID;
		// Maximum display size of the photo in pixels; onLoadingComplete caps the image width at
		// imgMaxWidth.
		imgMaxWidth = UIHelper.dipToPx(this, 300);
		imgMaxHeight = UIHelper.dipToPx(this, 180);
		ratio = imgMaxWidth / imgMaxHeight;

		// Order matters: initView creates the ViewHolder, initReq creates requests (and already
		// fires the detail request), and initPopup must precede setListener because the listeners
		// are attached to those popups.
		initNavigationBar();
		initView();
		initReq();
		initPopup();
		setListener();
		
		// The adapter shares the inherited arrayList with updateComment, which edits the list and
		// then notifies the adapter.
		mAdapter = new MomentsDynamicDetailCommentsAdapter(this, arrayList);
		// getHeaderView is evaluated here and fills the header fields of the ViewHolder, which
		// updateView below needs.
		this.bindPullListViewControl(R.id.lvRefresh, getHeaderView() ,mAdapter,true);

		// Cached detail and comments are painted first so the screen is not blank while the
		// network requests run; an empty cached comment list is skipped.
		if (mPhotoDetailRequest.loadCache(photoId) != null) {
			updateView(mPhotoDetailRequest.loadCache(photoId));
		}
		
		if (mCommentListRequest.loadCache(photoId) != null) {
			TableList tableList = mCommentListRequest.loadCache(photoId);
			if(tableList.getArrayList().size()>0){
				updateComment(tableList.getArrayList());
			}
		}
		// Needs listView, which exists only after bindPullListViewControl.
		initCommentInput();
		
		listView.manualRefresh();
		if(isFromPictureViwer){
			handler.sendEmptyMessageDelayed(10, 500);
		}
	}

	private void initNavigationBar() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_thumb, this);
		immersiveActionBar.setTitleBar(R.string.photo_detail);
	}

	private void initView() {
		vh = new ViewHolder();
		vh.mInputLayout = (LinearLayout) findViewById(R.id.input_layout);
	}

	/**
	 * Only the detail request is executed here; the others are configured with a type and this
	 * activity as listener, and their ids are filled in when the user acts. copyReq and moveReq
	 * get their type and listener later in copyPhotoReq and movePhotoReq.
	 */
	private void initReq() {
		mPhotoDetailRequest = new PhotoDetailRequest();
		mPhotoDetailRequest.photoId = photoId;
		mPhotoDetailRequest.setRequestType(REQ_DETAIL);
		mPhotoDetailRequest.setOnResponseListener(this);
		mPhotoDetailRequest.execute();
		
		mPhotoDeleteRequest = new AlbumPhotoDeleteRequest();
		mPhotoDeleteRequest.setRequestType(REQ_DELETE);
		mPhotoDeleteRequest.setOnResponseListener(this);
		
		copyReq = new AlbumPhotoCopyRequest();
		moveReq = new AlbumPhotoMoveRequest();
		
		mPhotoLikeRequest = new PhotoLikeRequest();
		mPhotoLikeRequest.setRequestType(REQ_PRAISE);
		mPhotoLikeRequest.setOnResponseListener(this);
		
		mCommentCreateRequest = new PhotoCommentCreateRequest();
		mCommentCreateRequest.setRequestType(REQ_COMMENT);
		mCommentCreateRequest.setOnResponseListener(this);
		
		mCommentDeleteRequest = new PhotoCommentDeleteRequest();
		mCommentDeleteRequest.setRequestType(REQ_DELETE_COMMENT);
		mCommentDeleteRequest.setOnResponseListener(this);
		
		mCommentListRequest = new PhotoCommentListRequest();
		mCommentListRequest.setRequestType(REQ_COMMENT_LIST);
		mCommentListRequest.setOnResponseListener(this);
	}
	
	private void initPopup() {
		mMorePopup = new PopupMore<PhotoDetailInfo>(this);
		mMomentMenu = new PopupMomentMenu (this);
		mListDialogWidget = new PopupListDialogWidget(this);
		mListDialogWidget.setTitleVisible(false);
		copyPopup = new PopupDialogWidget(this);
		movePopup = new PopupDialogWidget(this);
		deletePopup=new PopupDialogWidget(this);
	}

	private void setListener() {
		mOnPopupMoreClickListener = new PopupMore.OnPopupMoreClickListener() {

			@Override
			public void onPraiseClick(Object object) {
				if (object != null) {
					PhotoDetailInfo detailInfo = (PhotoDetailInfo) object;
					mPhotoLikeRequest.photo_id = detailInfo.mPhotoInfo.mPhoto.photoID;
					mPhotoLikeRequest.flag = (detailInfo.isLike == 1 ? 2 : 1);// 判断是赞还是取消赞
					mPhotoLikeRequest.execute();
				}
			}

			@Override
			public void onCommentClick(Object object) {
				if (object != null) {
					// Opens the comment box after 100 ms; clearing the send button's tag makes
					// onClick post a new comment instead of a reply.
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							
							vh.mInputLayout.setVisibility(View.VISIBLE);
							vh.btSend.setTag(null);
							vh.etInput.setFocusable(true);
							vh.etInput.requestFocus();
							vh.etInput.setHint(R.string.publish_comment);
							UIHelper.showInputMethod(vh.etInput);
						}
					},100);
				}
			}
		};

		mMorePopup.setOnPopupMoreClickListener(mOnPopupMoreClickListener);
		
		mMomentMenu.setOnPopupMenuClickListener(new PopupMomentMenu.OnPopupMenuClickListener() {
			
			@Override
			public void onCopyClick(CommentInfo request) {
				UIHelper.copyToClipboard(request.text);
				UIHelper.ToastMessage(PhotoDetailActivity.this, R.string.copy_success);
			}
			
			@Override
			public void onDeleteClick(CommentInfo request) {
				mCommentDeleteRequest.comment_id = request.commentID;
				mCommentDeleteRequest.execute();
			}
		});
		mListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				// Positions match the menu arrays built in onClick: 0 saves picUrl, 1 opens the
				// album picker, 2 asks before deleting; position 2 exists only in the manager or
				// uploader menu.
				switch (object.getWhat()) {
				case 0:
					UtilTool.savePhoto(PhotoDetailActivity.this, picUrl);
					break;
				case 1:// 我的相册/转移到其他相册
					UIHelper.startMyAlbumActivity(PhotoDetailActivity.this);
					break;
				case 2:
					deletePhotoDlg(photoId);
					break;
				default:
					break;
				}
			}
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 102 carries the album the user picked; without data nothing happens, and a
		// missing id reads as 0.
		if (requestCode == 102) {// 点击添加到我的相册时
			if (data == null)
				return;
			long albumID = data.getLongExtra("SelectedAlbumID", 0);
			// A user album gets a move, activity and club albums get a copy, and any other album
			// type is ignored.
			switch (album_type) {
				case MyAlbumActivity.ALBUM_TYPE_USER:
					movePhotoDlg(albumID);
					break;
				case MyAlbumActivity.ALBUM_TYPE_ACT:
					copyPhotoDlg(albumID);
					break;
				case MyAlbumActivity.ALBUM_TYPE_CLUB:
					copyPhotoDlg(albumID);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void reload() {
		mPhotoDetailRequest.photoId = photoId;
		mPhotoDetailRequest.execute();
		mCommentListRequest.start=0;
		isLoadMore=false;
		mCommentListRequest.photo_id=photoId;
		mCommentListRequest.execute();
	}

	@Override
	public void loadmore() {
		isLoadMore=true;
		mCommentListRequest.execute();
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		if(listView!=null)listView.onRefreshComplete();
		switch (response.getRequestType()) {
		case REQ_DETAIL:
			UIHelper.ToastErrorMessage(PhotoDetailActivity.this,response.getError_msg());
			break;
		case REQ_DELETE:
			UIHelper.ToastErrorMessage(PhotoDetailActivity.this, R.string.msg_delete_failed);
			break;
		case REQ_COPY:
			UIHelper.ToastErrorMessage(PhotoDetailActivity.this, R.string.move_failed);
			break;
			case REQ_COMMENT:
				UIHelper.ToastErrorMessage(PhotoDetailActivity.this, response.getError_msg());
			break;
			case REQ_DELETE_COMMENT:
				UIHelper.ToastErrorMessage(PhotoDetailActivity.this,response.getError_msg());
			break;
			case REQ_COMMENT_LIST:
				UIHelper.ToastErrorMessage(PhotoDetailActivity.this,response.getError_msg());
				break;
		default:
			break;
		}
	}
	/**
	 * Keeps the error toast for a failed detail response to a single showing even if several
	 * arrive before the activity is gone.
	 */
	private boolean hasToastError=false;
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Status 1 means success; among the other statuses only a detail response is handled, by
		// showing its error and finishing.
		if (response.getStatus() == 1) {
			switch (response.getRequestType()) {
			case REQ_DETAIL:
				listView.onRefreshComplete();
				mPhotoDetailInfo = (PhotoDetailInfo) response.getData();
				updateView(mPhotoDetailInfo);
				break;
			// The album change event lets album screens refresh; this path sets result 101 and
			// finishes without close, so the PhotoInfo is not returned.
			case REQ_DELETE://删除相片成功，更新我的相册
				BusProvider.getDefault().post(new BusEvent.AlbumChangeEvent());
				setResult(101);
				finish();
				break;
			case REQ_COPY:
				UIHelper.ToastGoodMessage(PhotoDetailActivity.this, R.string.move_success);
				break;
            case REQ_PRAISE:
				// Liking changes the counts and isLike, so the detail is fetched again to repaint
				// them.
				mPhotoDetailRequest.execute();
				break;
			case REQ_COMMENT:
				// Clears the box and refreshes both the comment list and the counts after a new
				// comment.
				vh.etInput.setText("");
				reload();
				mPhotoDetailRequest.execute();
				UIHelper.ToastGoodMessage(PhotoDetailActivity.this, R.string.comment_success);
			break;
			case REQ_DELETE_COMMENT:
				UIHelper.ToastGoodMessage(PhotoDetailActivity.this, R.string.delete_comment_succes);
				reload();
				mPhotoDetailRequest.execute();
			break;
			case REQ_COMMENT_LIST:
				TableList tableList=(TableList) response.getData();
				updateComment(tableList.getArrayList());
				break;
			default:
				break;
			}
		}
		else if(response.getRequestType()==REQ_DETAIL){
			listView.onRefreshComplete();
			if(!hasToastError)
			UIHelper.ToastErrorMessage(PhotoDetailActivity.this,response.getError_msg());
			hasToastError=true;
			finish();
		}
	}
	private float ratio;
	private int imgMaxWidth;
	private int imgMaxHeight;
	/**
	 * Paints the header from one detail object; a null object changes nothing. The image loads
	 * asynchronously, and the counts and like flag are copied into mInfo so close can return them.
	 */
	private void updateView(final PhotoDetailInfo photoDetailInfo) {
		if (photoDetailInfo == null) {
			return;
		}
		if (photoDetailInfo.mPhotoInfo != null) {
			// 相片详情
			if (photoDetailInfo.mPhotoInfo.mPhoto != null) {
				final Photo photo = photoDetailInfo.mPhotoInfo.mPhoto;
				picUrl = photo.path;
				vh.time.setText(DateTimeUtils.timeT6(photo.createTime));
				ImageLoader.getInstance().loadImage(photo.path, new SimpleImageLoadingListener(){

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						if(loadedImage != null){
							RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vh.pic.getLayoutParams();
							// Width is capped at imgMaxWidth and otherwise kept: with a 600 px
							// cap, a 1080 px image gets 600 and a 400 px image keeps 400.
							if(loadedImage.getWidth() >=  imgMaxWidth){
								lp.width = imgMaxWidth;
							}else{
								lp.width = loadedImage.getWidth();
							}
							vh.pic.setLayoutParams(lp);
							vh.pic.setImageBitmap(ImageUtils.ScaleBitmap(loadedImage,lp.width,(int) (lp.width*ratio)));
						}else{
							// A failed decode shows the error drawable instead of leaving the old
							// image.
							vh.pic.setImageResource(R.drawable.default_error_image);
						}
					}
				});
				
				vh.detail.setText(getDetailText(photo.lookCount, photo.likeCount, photo.commentCount));
				mInfo.commentCount=photo.commentCount;
				mInfo.likeCount=photo.likeCount;
				mInfo.isLike=photoDetailInfo.isLike;
			}

			// 用户信息
			if (photoDetailInfo.mPhotoInfo.mUploadUser != null) {
				final UserInfo user = photoDetailInfo.mPhotoInfo.mUploadUser;
				uploadUserId = user.userId;
				// Only a match with the session user id makes the viewer the uploader, which
				// unlocks the uploader menu.
				isUploader = (user.userId == WJSession.sharedWJSession().getUserid() ? true : false);
				vh.avatar.load160X160ImageRound(user.avatar);
				vh.nick.setText(user.nick);
			}
		}
		// The liker row and its divider line are shown only when at least one like exists.
		if(photoDetailInfo.mPraiseInfos != null && photoDetailInfo.mPraiseInfos.size() > 0){
			vh.rl_PraiseUsers.setVisibility(View.VISIBLE);
			vh.line.setVisibility(View.VISIBLE);
			updateHeaderView(photoDetailInfo.mPraiseInfos);
		}else{
			vh.rl_PraiseUsers.setVisibility(View.GONE);
			vh.line.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 评论列表更新
	 * @param objs
	 */
	private void updateComment(List<Object> objs) {

		// A null list leaves the current comments untouched.
		if (objs == null || objs.size() < 0)
			return;
		// Outside load-more mode the old rows are dropped first, so a reload never duplicates
		// comments.
		if (!isLoadMore)
			arrayList.clear();
		arrayList.addAll(objs);
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Scratch array reused on each call to hold the three counts in display order.
	 */
	int[] count = new int[3];
	/**
	 * Joins the view, like and comment texts, skipping any zero count and ending each part with a
	 * space; e.g. 5 views, 0 likes, 2 comments gives the view text and the comment text, and all
	 * zeros give an empty string.
	 */
	private String getDetailText(int look, int like, int comment) {
		count[0] = look;
		count[1] = like;
		count[2] = comment;
		String detail = "";
		int len = count.length;
		for (int i = 0; i < len; ++i) {
			switch (i) {
			case 0:
				if (count[0] != 0)
					detail = getString(R.string.photo_detail_look, count[0]) + " ";
				break;
			case 1:
				if (count[1] != 0)
					detail += getString(R.string.photo_detail_like, count[1]) + " ";
				break;
			case 2:
				if (count[2] != 0)
					detail += getString(R.string.photo_detail_comment, count[2]) + " ";
				break;
			default:
				break;
			}
		}
		return detail;
	}

	@Override
	public void onBackPressed() {
		// Goes through close so the caller receives the updated PhotoInfo with result 100.
		close();
	}
	
	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	/**
	 * Rebuilds the liker avatars, each a tenth of the screen wide and tagged with the user id that
	 * its click reads to open that user's space. Up to 18 are shown flat; with more, the arrow
	 * toggles between the first 18 and all of them, e.g. 25 likers show 18 and a tap appends the
	 * other 7.
	 */
	private void showPraise(final List<PraiseInfo>  list){
		if (list != null &&list.size() > 0) {
			vh.rl_PraiseUsers.setVisibility(View.VISIBLE);
			final int count = list.size();
			final int avatarSize=UIHelper.getScreenPixWidth(this)/10;
			vh.fl_PraiseAvatar.removeAllViews();
			if (count <= 18) {
				vh.iv_Expansion.setVisibility(View.GONE);
				for(int i=0;i<count;i++){
					NetImageView netImageView=new NetImageView(this);
					netImageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
					netImageView.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
					netImageView.load80X80Image(list.get(i).avatar, 7);
					netImageView.setTag(list.get(i).userId);
					netImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this,(Long) v.getTag());
						}
					});
					vh.fl_PraiseAvatar.addView(netImageView);
				}
			} else {
				vh.iv_Expansion.setVisibility(View.VISIBLE);
				if (isExpansion) {
					vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_up);
					for(int i=0;i<count;i++){
						NetImageView netImageView=new NetImageView(this);
						netImageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
						netImageView.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
						netImageView.load80X80Image(list.get(i).avatar, 7);
						netImageView.setTag(list.get(i).userId);
						netImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this,(Long) v.getTag());
							}
						});
						vh.fl_PraiseAvatar.addView(netImageView);
					}
				} else {
					vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_down);
					for(int i=0;i<18;i++){
						NetImageView netImageView=new NetImageView(this);
						netImageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
						netImageView.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
						netImageView.load80X80Image(list.get(i).avatar, 7);
						netImageView.setTag(list.get(i).userId);
						netImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this,(Long) v.getTag());
							}
						});
						vh.fl_PraiseAvatar.addView(netImageView);
					}
				}
				// Expanding appends avatars 18 to count-1 to the 18 already shown; collapsing
				// clears the layout and rebuilds the first 18, then the flag flips.
				vh.iv_Expansion.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!isExpansion) {
							vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_up);
							for(int i=18;i<count;i++){
								NetImageView netImageView=new NetImageView(PhotoDetailActivity.this);
								netImageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
								netImageView.setPadding(0, 0, UIHelper.dipToPx(PhotoDetailActivity.this, 6), 0);
								netImageView.load80X80Image(list.get(i).avatar, 7);
								netImageView.setTag(list.get(i).userId);
								netImageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this,(Long) v.getTag());
									}
								});
								vh.fl_PraiseAvatar.addView(netImageView);
							}
						} else {
							vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_down);
							vh.fl_PraiseAvatar.removeAllViews();
							for(int i=0;i<18;i++){
								NetImageView netImageView=new NetImageView(PhotoDetailActivity.this);
								netImageView.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));
								netImageView.setPadding(0, 0, UIHelper.dipToPx(PhotoDetailActivity.this, 6), 0);
								netImageView.load80X80Image(list.get(i).avatar, 7);
								netImageView.setTag(list.get(i).userId);
								netImageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this,(Long) v.getTag());
									}
								});
								vh.fl_PraiseAvatar.addView(netImageView);
							}
						}
						isExpansion = !isExpansion;
					}
				});
			}
		} else {
			vh.rl_PraiseUsers.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the list header, fills the header fields of the ViewHolder and sends avatar, nick
	 * and "more" taps to onClick; it must run before updateView touches those views.
	 */
	private View getHeaderView() { // 头部
		headerView = LayoutInflater.from(this).inflate(R.layout.header_photo_detail, null);
		vh.rl_PraiseUsers=(RelativeLayout)headerView.findViewById(R.id.rl_praise_users);
		vh.line=headerView.findViewById(R.id.line1);
		vh.fl_PraiseAvatar=(FlowLayout)headerView.findViewById(R.id.fl_praise_avatar);
		vh.iv_Expansion=(ImageView)headerView.findViewById(R.id.iv_expansion);
		vh.fl_Dynamic=(FrameLayout)headerView.findViewById(R.id.fl_dynamic);
		vh.avatar=(NetImageView)headerView.findViewById(R.id.avatar);
		vh.nick=(EmojiTextView)headerView.findViewById(R.id.nick);
		vh.time=(TextView)headerView.findViewById(R.id.time);
		vh.pic=(NetImageView)headerView.findViewById(R.id.pic);
		vh.detail=(TextView)headerView.findViewById(R.id.detail);
		vh.moment_more = (RelativeLayout) headerView.findViewById(R.id.moment_more);
		vh.moment_image_more = (ImageView) headerView.findViewById(R.id.moment_image_more);
		vh.avatar.setOnClickListener(this);
		vh.nick.setOnClickListener(this);
		vh.moment_more.setOnClickListener(this);
		return headerView;
	}

	private void updateHeaderView(final List<PraiseInfo> list) {
		showPraise(list);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			close();
			break;
		case R.id.right_btn:
			String[] menu;
			// The uploader gets "move to other album", a manager who is not the uploader gets
			// "move to my album", both with delete; everyone else sees only save and move. The
			// order must match the positions handled in setListener.
			if (isManager || isUploader) {// 管理员或相片的作者
				if (isUploader) {// 是相片作者
					menu = new String[] { getString(R.string.save_photo), getString(R.string.move_to_other_album), getString(R.string.delete_photo) };
				} else {
					menu = new String[] { getString(R.string.save_photo), getString(R.string.move_to_my_album), getString(R.string.delete_photo) };
				}
			} else {
				menu = new String[] { getString(R.string.save_photo), getString(R.string.move_to_my_album) };
			}
			mListDialogWidget.setAdapter(menu);
			mListDialogWidget.showPopupWindow();
			break;
		case R.id.moment_more:
			// Hands the current detail to the popup, whose praise and comment callbacks cast it
			// back to PhotoDetailInfo.
			mMorePopup.setData(mPhotoDetailInfo);
			mMorePopup.showPopupWindowCenter(vh.moment_image_more);
			break;
		case R.id.avatar:
		case R.id.nick:
			UIHelper.startOtherSpaceWjbaActivity(PhotoDetailActivity.this, uploadUserId);
			break;
			case R.id.bt_send:
				// Text that is only spaces is rejected, although the text watcher enables the
				// button for any non-empty text.
				if (StringUtils.isEmpty(vh.etInput.getText().toString().trim())) {// 避免输入空格
					UIHelper.ToastErrorMessage(PhotoDetailActivity.this, R.string.comment_content_can_not_empty);
					return;
				}
				// The tag is null for a new comment and holds the target comment after setComment,
				// which turns the send into a reply via refComment_id.
				final CommentInfo request = (CommentInfo) v.getTag();
				if (request == null) {//说明是评论
					mCommentCreateRequest.photo_id=photoId;
					mCommentCreateRequest.refComment_id=0;
					String content = vh.etInput.getText().toString().trim();
					mCommentCreateRequest.content = UtilTool.toDBC(content);
					mCommentCreateRequest.executePost();
				} else {//说明是回复
					mCommentCreateRequest.photo_id=photoId;
					mCommentCreateRequest.refComment_id=request.commentID;
					String content = vh.etInput.getText().toString().trim();
					mCommentCreateRequest.content = UtilTool.toDBC(content);
					mCommentCreateRequest.executePost();
				}

				// The input bar closes as soon as the request is sent; the result arrives later in
				// onSuccess or onFailure.
				vh.mInputLayout.setVisibility(View.GONE);
				UIHelper.hideInputMethod(vh.etInput);
			break;
		case R.id.ivEmoji:
			// Toggles the emoji panel, hiding the keyboard first so the two do not share the
			// screen.
			if (vh.facePanelView.getVisibility() == View.VISIBLE) {
				vh.facePanelView.setVisibility(View.GONE);
			} else {
				UIHelper.hideInputMethod(vh.etInput);
				vh.facePanelView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}

	}

	private void initCommentInput() {
		// Any touch on the list closes the keyboard, the emoji panel and the input bar; returning
		// false lets the list still scroll.
		listView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				UIHelper.hideInputMethod(vh.etInput);
				vh.facePanelView.setVisibility(View.GONE);
				vh.mInputLayout.setVisibility(View.GONE);
				return false;
			}
		});
		
		vh.btSend = (Button) findViewById(R.id.bt_send);
		vh.btSend.setOnClickListener(this);

		vh.etInput = (EditText) findViewById(R.id.etInput);
		vh.etInput.setHint(R.string.publish_comment);
		
		vh.ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
		vh.ivEmoji.setOnClickListener(this);
		
		vh.mResizeLayout =  (ResizeLayout) findViewById(R.id.AppWidget);
		vh.facePanelView = (FacePanelView) findViewById(R.id.facepanel);
		
		vh.facePanelView.setOnItemFaceClick(new FacePanelView.OnItemFaceClick() {
			@Override
			public void onItemClick(FaceItem object) {
				if (object.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI) {
					// The delete key of the face panel is recognised by its text, the delete
					// string wrapped in square brackets, and removes the last face or character.
					String delete = "[" + getResources().getString(R.string.delete) + "]";
					if (object.text.equals(delete)) {
						inputGoBack();
					} else {
						// Inserts the face text at the cursor, re-parses the whole text into face
						// spans and puts the cursor after the insert, e.g. cursor 3 and a
						// 4-character code leave it at 7.
						int i = vh.etInput.getSelectionStart();// 获取光标所在位置
						Editable edit = vh.etInput.getText();// 获取EditText的文字
						edit.insert(i, object.text);// 光标所在位置插入文字
						
						String text=vh.etInput.getText().toString();
						int textSize = UIHelper.dipToPx(PhotoDetailActivity.this, 22);
						vh.etInput.setText(FaceManager.getInstance().parseText(vh.etInput.getContext(),text, textSize));
						vh.etInput.setSelection(i+object.text.length());
					}
				}
			}
		});
		//监听输入状态，控制发送按钮是否可用
		vh.etInput.addTextChangedListener(new SimpleTextWatcher() {
			// Send is enabled only while the box holds at least one character.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()>0) {
					vh.btSend.setEnabled(true);
				}else {
					vh.btSend.setEnabled(false);
				}
			}
		});
		
		/* 软键盘状态监听 */
		vh.mResizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				// A height drop of more than 100 px is treated as the keyboard opening, e.g. 1800
				// to 1000 gives 800, and the emoji panel is hidden through the handler.
				int change = oldh - h;
				if (change > 100) {
					handler.sendEmptyMessage(SET_FACEPANELVIEW);
				}
			}
		});
	}
	/**
	 * 回删表情
	 */
	private void inputGoBack() {
		// Works on the trimmed text: if it ends with "]" and has a "[" before that, the whole
		// bracketed code is removed, e.g. "hi[abc]" becomes "hi"; otherwise one character goes,
		// e.g. "hello" becomes "hell". The cursor moves to the end.
		String str = vh.etInput.getText().toString().trim();
		if (!StringUtils.isEmpty(str)) {
			String remainingText = "";
			int lastOpenIndex = str.lastIndexOf("[");
			int lastCloseIndex = str.lastIndexOf("]");
			if (lastOpenIndex != -1 && lastOpenIndex < lastCloseIndex && lastCloseIndex == str.length() - 1) {

				remainingText = str.substring(0, lastOpenIndex);
			} else {
				remainingText = str.substring(0, str.length() - 1);
			}
			int textSize = UIHelper.dipToPx(PhotoDetailActivity.this, 22);
			vh.etInput.setText(FaceManager.getInstance().parseText(vh.etInput.getContext(), remainingText, textSize));
			vh.etInput.setSelection(remainingText.length());
		}
	}

	/**
	 * 点击评论条目“更多”
	 * @param request
	 * @param v
	 */
	public void clickToShowPopupMore(CommentInfo request, View v){
		// Anchors the per-comment menu under the tapped view; its copy and delete callbacks are
		// set in setListener.
		mMomentMenu.setInfo(request);
		mMomentMenu.showPopupWindowCenterHorizontal(v);
	}
	
	public void setComment(CommentInfo request){
		// Reply mode: the hint names the user being answered and the comment is stored on the send
		// button, where onClick reads it as the reply target.
		vh.mInputLayout.setVisibility(View.VISIBLE);
		vh.etInput.setHint(String.format("%s：%s",getResources().getString(R.string.reply),request.user.nick));
		vh.btSend.setTag(request);
		vh.etInput.setFocusable(true);
		vh.etInput.requestFocus();
		UIHelper.showInputMethod(vh.etInput);
	}
	
	private void close() {
		Intent intent = new Intent();
		// Result 100 carries the PhotoInfo with the counts and like flag last copied in by
		// updateView.
		intent.putExtra("data", mInfo);
		setResult(100, intent);
		finish();
	}
	
	private void copyPhotoDlg(final long albumID) {
		copyPopup.setTitle(R.string.remind);
		copyPopup.setMessage(R.string.msg_move_photo_to_my_album);
		// The listener is replaced on each call, so confirming always uses the album chosen last.
		copyPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				copyPhotoReq(albumID);
			}
		});
		copyPopup.showPopupWindow();
	}

	private void copyPhotoReq(long albumID) {
		copyReq.setAlbum_id(albumID);
		// The request takes the photo id as a string; here it holds just this one id.
		copyReq.setPhoto_ids(photoId + "");
		copyReq.setRequestType(REQ_COPY);
		copyReq.setOnResponseListener(this);
		copyReq.execute(true);
	}
	
	private void movePhotoDlg(final long albumID) {
		movePopup.setTitle(R.string.remind);
		movePopup.setMessage(R.string.msg_move_photo);
		movePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				movePhotoReq(albumID);
			}
		});
		movePopup.showPopupWindow();
	}

	private void movePhotoReq(long albumID) {
		moveReq.setPhoto_ids(photoId + "");
		moveReq.setAlbum_id(albumID);
		moveReq.setRequestType(REQ_COPY);
		moveReq.setOnResponseListener(this);
		moveReq.execute();
	}
	/**
	 * The parameter shadows the photoId field; the caller passes the field, so both hold the same
	 * id.
	 */
	private void deletePhotoDlg(final long photoId) {
		deletePopup.setTitle(R.string.remind);
		deletePopup.setMessage(R.string.sure_to_delete_photo);
		deletePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			
			@Override
			public void onEventClick(PopupObject object) {
				mPhotoDeleteRequest.setPhoto_ids(photoId + "");
				mPhotoDeleteRequest.execute(true);
			}
		});
		deletePopup.showPopupWindow();
	}
	
	/**
	 * Header fields are filled in getHeaderView, the input-bar fields in initView and
	 * initCommentInput; all are null before those run.
	 */
	private class ViewHolder {
		/* header View */
		private RelativeLayout rl_PraiseUsers;
		private FlowLayout fl_PraiseAvatar;
		private ImageView iv_Expansion;
		private FrameLayout fl_Dynamic;
		private RelativeLayout moment_more;/* 相片更多操作 */
		private ImageView moment_image_more;

		/* end Header View */
		private NetImageView avatar;/* 用户头像 */
		private EmojiTextView nick;/* 用户昵称 */
		private TextView time;/* 相片上传时间 */
		private NetImageView pic;/* 相片图片 */
		private TextView detail;/* 主要显示相片看多少，赞多少，评论多少 */
		private View line;

		/* 输入栏 */

		private LinearLayout mInputLayout;
		private ImageView ivEmoji;
		private EditText etInput;
		private Button btSend;
		private ResizeLayout mResizeLayout;
		private FacePanelView facePanelView;
	}

}
