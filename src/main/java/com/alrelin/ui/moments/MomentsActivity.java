/*
 * Hosts a pull-to-refresh feed of moment posts for the session user, topped by a header with a
 * cover image, the user's avatar and an unread-message banner. The list is seeded from a cached
 * MomentsListRequest, then reloaded over the network. Comment, praise, delete, cover-upload and
 * refresh requests all report to one shared listener, which patches the in-memory beans and calls
 * notifyDataSetChanged. Event-bus subscriptions keep the list and header in step with posts
 * created, edited or removed elsewhere. One bottom comment bar with an emoji panel serves every
 * comment: the bean being answered rides on the send button's tag, and unsent text is kept in
 * inputDraft when the bar is dismissed.
 */
package com.alrelin.ui.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.MomentsDynamicMsgStore;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.MomentsDynamicMsgInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumListRequest;
import com.alrelin.api.http.request.moments.MomentsCommentCreateRequest;
import com.alrelin.api.http.request.moments.MomentsCommentDeleteRequest;
import com.alrelin.api.http.request.moments.MomentsDynamicDeleteRequest;
import com.alrelin.api.http.request.moments.MomentsListRequest;
import com.alrelin.api.http.request.moments.MomentsPersonCoverRequest;
import com.alrelin.api.http.request.moments.MomentsPraiseActionRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.adapter.moments.MultiMomentAdapter;
import com.alrelin.ui.main.WJBaseTableActivityNew;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.ui.moments.views.MultiBaseItem;
import com.alrelin.utils.DoubleClickChecker;
import com.alrelin.utils.MomentAdapterUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.emoInput.FaceManager;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.moments.spanclick.MomentDeleteClick;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;
import com.alrelin.widget.popup.dialog.PopupMomentMore;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * listView, arrayList, tableAdapter, immersiveActionBar and addRequest are used here without being
 * declared, so they come from the base class. arrayList is the same list object the adapter wraps,
 * so edits to it appear after notifyDataSetChanged.
 */
public class MomentsActivity extends WJBaseTableActivityNew implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * 更新封面
     */
    private static final int REQUEST_TYPE_SET_COVER = 20;
    /**
     * 品论
     */
    private static final int REQUEST_TYPE_CREATE_COMMENT = 30;
    /**
     * 点赞
     */
    private static final int REQUEST_TYPE_PRAISE_ACTION = 40;
    /**
     * 删除评论
     */
    private static final int REQUEST_TYPE_DELETE_COMMENT = 50;
    /**
     * 上下拉刷新
     */
    private static final int REQUEST_TYPE_REFRESH = 55;
    /**
     * 上传图片
     */
    private static final int REQUEST_TYPE_UPLOAD_COVER = 10;

    /**
     * The shared listener's onSuccess switches on getRequestType(), so every code given to a
     * request that reports there must differ from the others.
     */
    private static final int REQUEST_TYPE_GET_LIST = 0;

    /**
     * Tags the single-post delete; its success branch removes the bean from arrayList.
     */
    private static final int REQUEST_TYPE_DYNAMIC_DEL = 70;

    /**
     * Used as a request code in onActivityResult: a RESULT_OK return under this code only triggers
     * a list refresh.
     */
    public static final int CALL_BACK_TO_REFRESH = 60;

    /**
     * 更多栏目里品论的区分标示符
     */
    public static final int COMMENT_FROM_MORE = 23;
    /**
     * 品论的区分标示符
     */
    public static final int COMMENT_FROM_COMMENT = 2;
    /**
     * Static, so all instances share this one request. Each onCreate overwrites its paging fields
     * and executes it again, and no response listener is attached to it here.
     */
    public static AlbumListRequest getMyAlbumLIst = new AlbumListRequest();
    /**
     * Built over arrayList, so direct list edits and adapter.getDatas() point at the same data.
     */
    public MultiMomentAdapter adapter;
    private MomentsHolder viewHolder;
    private RequestHolder mRequestHolder;
    private View headerView;
    private InterFaceHolder mInterFaceHolder;
    /**
     * Created once in initRefreshResponListener and attached to every lazily built request, so it
     * must exist before any of them is created.
     */
    private OnResponseListener refreshOnResponseListener;
    /**
     * Target cover size: the full screen width in pixels by 300dp, passed to loadCustomImage in
     * uploadHeaderView.
     */
    private int wall_height;
    private int wall_width;

    /**
     * 保持上次读取的封面
     */
    private String lastWallPic = "";

    /**
     * 被输入框遮住的草稿
     */
    private String inputDraft = "";
    /**
     * Kept for the anonymous listeners that need a Context without writing MomentsActivity.this.
     */
    private Context context;

    /**
     * Latest message summary from MomentsDynamicMsgStore; it is refreshed on every updateMessage
     * call.
     */
    private MomentsDynamicMsgInfo msgBean;

    /**
     * Shown in onStart and dismissed in onSuccess/onFailure, but only for responses whose
     * isShowProgress() is true.
     */
    private WJProgressDialog dialog;
    /**
     * 评论输入框
     */
    private TextWatcher mTextWatcher;

    /**
     * Runs on the main thread. onCreate registers before it posts MOMENTS_HAVE_DYNAMIC_NOTIFY, so
     * this instance also receives that startup post and fills the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
	switch (event.type) {
	case ChatObserverUtils.MOMENTS_DYNAMIC_NOTIFY:
	case ChatObserverUtils.MOMENTS_HAVE_DYNAMIC_NOTIFY:
	    updateMessage();
	    break;

	case ChatObserverUtils.CHANGE_SPACE_COVER:
	    // Reads the cover from LocalStore, which the REQUEST_TYPE_SET_COVER branch writes before
	    // posting CHANGE_SPACE_COVER, so the stored value is already current here.
	    uploadHeaderView(LocalStore.shareInstance().getUserSpaceCover(WJSession.sharedWJSession().getUserid()));
	    break;
	default:
	    break;
	}
    }

    /**
     * Type 1 inserts the post at the top, 2 replaces the post with the same dynamicID, and 3
     * removes it. A null payload or any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.DynamicEvent event) {

	if (event.dynamic == null) {
	    return;
	}
	switch (event.type) {
	case 1:
	    createDynamic(event.dynamic);
	    break;
	case 2:
	    updateDynamic(event.dynamic);
	    break;
	case 3:
	    removeDynamic(event.dynamic);
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_moments);

	// The holders must exist before the init methods below, because those methods fill them.
	viewHolder = new MomentsHolder();
	mInterFaceHolder = new InterFaceHolder();
	mRequestHolder = new RequestHolder();

	context = this;
	dialog = new WJProgressDialog(this);

	wall_width = UIHelper.getScreenPixWidth(this);
	wall_height = UIHelper.dipToPx(this, 300);

	// Only wires the action bar. Its right-button click is routed through onClick to showPopup,
	// and its long press through onLongClick.
	initNavigationBar();
	initPopupListener();

	initCommentInput();

	// Creates the shared listener before any request can be built with it.
	initRefreshResponListener();

	// Seeds the list from the cached first page for this user, so content shows before the network
	// answers.
	arrayList = mRequestHolder.mListRequest.loadFromCache(WJSession.sharedWJSession().getUserid()).getArrayList();
	adapter = new MultiMomentAdapter(this, MultiMomentAdapter.getDelegates(), arrayList);
	super.bindPullListViewControl(R.id.lvRefresh, getHeaderView(), adapter, true);

	// The footer stays hidden until a response arrives. onSuccess then shows it, and
	// processAfterTable hides it again when the feed is empty.
	listView.setFooterTextViewVisibility(View.GONE);
	// Starts the first network load through the pull-to-refresh control.
	listView.manualRefresh();

	// Shows the locally stored cover at once. processAfterTable replaces it when the server
	// reports a different one.
	uploadHeaderView(LocalStore.shareInstance().getUserSpaceCover(WJSession.sharedWJSession().getUserid()));

	BusProvider.getDefault().register(this);
	// Clears the stored dynamic avatar for this user, then broadcasts a notify so that listeners,
	// this activity included, refresh their unread indicators.
	LocalStore.shareInstance().setMomentsDynamicAvater(WJSession.sharedWJSession().getUserid(), "");
	BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.MOMENTS_HAVE_DYNAMIC_NOTIFY));
	// Requests the first 15 album entries of type 1 for the current user through the shared static
	// request.
	getMyAlbumLIst.setStart("0");
	getMyAlbumLIst.setCount(15);
	getMyAlbumLIst.setAlbum_type(1);
	getMyAlbumLIst.setRef_id(WJSession.sharedWJSession().getUserid());
	getMyAlbumLIst.execute();
    }

    /**
     * 更新面板
     */
    private void updateMessage() {
	// Displays the banner only when a summary exists and its unread count is above zero. For
	// example, a count of 3 is formatted into count_of_unread and shows the sender's avatar; a
	// count of 0 hides the banner.
	msgBean = MomentsDynamicMsgStore.shareInstance().getRecentMsgBean();

	if (msgBean != null && msgBean.getUnreadCount() > 0) {

	    viewHolder.msgLayout.setVisibility(View.VISIBLE);
	    viewHolder.msgIcon.load80X80Image(msgBean.getUser().avatar, 10);
	    viewHolder.msg.setText(String.format(getResources().getString(R.string.count_of_unread), msgBean.getUnreadCount()));

	} else {
	    viewHolder.msgLayout.setVisibility(View.GONE);

	}
    }

    /**
     * New posts go to index 0, so they appear directly under the header.
     */
    private void createDynamic(MultiBaseBean bean) {
	if (bean == null) {
	    return;
	}
	arrayList.add(0, bean);
	adapter.notifyDataSetChanged();
    }

    /**
     * Skips beans whose content type setMultiAdapterType rejects. Otherwise it replaces only the
     * first entry whose dynamicID matches, and changes nothing when none matches.
     */
    private void updateDynamic(MultiBaseBean bean) {
	if (bean == null) {
	    return;
	}
	if (!MomentAdapterUtils.setMultiAdapterType(bean.contentType)) {
	    return;
	}

	List<?> dataSource = adapter.getDatas();
	int index = 0;
	for (Object object : dataSource) {
	    MultiBaseBean multiBaseBean = (MultiBaseBean) object;
	    if (multiBaseBean.dynamicID == bean.dynamicID) {
		((ArrayList<MultiBaseBean>) dataSource).set(index, bean);
		adapter.notifyDataSetChanged();
		break;
	    }
	    index++;
	}
    }

    /**
     * Removes the first entry with a matching dynamicID.
     */
    private void removeDynamic(MultiBaseBean bean) {
	if (bean == null) {
	    return;
	}

	List<?> dataSource = adapter.getDatas();
	int index = 0;
	for (Object object : dataSource) {
	    MultiBaseBean multiBaseBean = (MultiBaseBean) object;
	    if (multiBaseBean.dynamicID == bean.dynamicID) {
		dataSource.remove(index);
		adapter.notifyDataSetChanged();
		// The loop must stop right after the removal, because continuing a for-each over a list
		// that was just changed would throw ConcurrentModificationException.
		break;
	    }
	    index++;
	}
    }

    private void initNavigationBar() {
	immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
	immersiveActionBar.setDisplayHomeAsUp(this);
	immersiveActionBar.setTitleBar(R.string.my_club_friends);
	immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_camera, this);
	immersiveActionBar.getRightBtn().setOnLongClickListener(this);

	// A single checker per bar: two quick taps on the title bar smooth-scroll the list back to the
	// top.
	final DoubleClickChecker doubleClickChecker = new DoubleClickChecker();
	immersiveActionBar.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if (doubleClickChecker.isDoubleClick()) {
		    listView.smoothScrollToPosition(0);
		}
	    }
	});
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.left_btn:
	    // Hides the keyboard first so it does not stay up over the previous screen after finish().
	    if (getCurrentFocus() != null) {
		UIHelper.hideInputMethod(getCurrentFocus());
	    }
	    finish();
	    break;
	case R.id.right_btn:
	    showPopup();
	    break;
	case R.id.team_header_background:
	    PopupListDialogWidgetNew pldwn = new PopupListDialogWidgetNew.Builder(this)
		    .addItem(this.getString(R.string.change_act_cover)).build();
	    pldwn.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
		@Override
		public void onEventClick(PopupObject popupObject) {
		    // Opens the picker with a 2000×2000 crop. The chosen path returns through
		    // onActivityResult, which starts the cover upload.
		    ImageSelectorUtils.getSinglePictureAndCrop(MomentsActivity.this, 2000, 2000);
		}
	    });

	    pldwn.showPopupWindow(android.R.id.content);
	    break;
	case R.id.team_header_avatar:
	    UIHelper.startMomentsDynamicListActivity(MomentsActivity.this, WJSession.sharedWJSession().getUserid());
	    break;

	case R.id.team_header_msg_layout:
	    UIHelper.startMomentsMsgListActivity(MomentsActivity.this);
	    break;
	case R.id.bt_send:
	    // The tag is the bean set by showCommentInputBar, and commentType records whether this is
	    // a reply to a comment or a new comment on the post.
	    MultiBaseBean bean = (MultiBaseBean) v.getTag();
	    int type = bean.commentType;
	    switch (type) {
	    case COMMENT_FROM_COMMENT:
		commentFromView(bean);
		break;
	    case COMMENT_FROM_MORE:
		commentFromMore(bean);
		break;
	    default:
		break;
	    }
	    // 置默认值为空串
	    inputDraft = "";
	    viewHolder.etInput.setText(inputDraft);
	    break;
	case R.id.ivEmoji:

	    // Toggles between keyboard and emoji panel. When the keyboard opens, the resize listener
	    // hides the panel, so both never stay open together.
	    if (viewHolder.facePanelView.getVisibility() == View.VISIBLE) {
		UIHelper.showInputMethod(viewHolder.etInput);
	    } else {
		UIHelper.hideInputMethod(viewHolder.etInput);
		viewHolder.facePanelView.setVisibility(View.VISIBLE);
	    }

	    break;
	default:
	    break;
	}
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// 收起输入法和表情面板
	UIHelper.hideInputMethod(viewHolder.etInput);
	viewHolder.facePanelView.setVisibility(View.GONE);
	viewHolder.commentInputLayout.setVisibility(View.GONE);

	inputDraft = viewHolder.etInput.getText().toString();

	// Returning false lets the list still handle the touch, so scrolling keeps working while the
	// bar closes.
	return false;
    }

    /**
     * The three entries map by position to what getWhat() returns: 0 opens the article publisher,
     * while 1 and 2 open the moment publisher with modes 1 and 2.
     */
    public void showPopup() {
	PopupListDialogWidget widget = new PopupListDialogWidget(this);
	String[] strings = new String[] { getResources().getString(R.string.pubdoc_title_label),
		getResources().getString(R.string.now_filming), getResources().getString(R.string.selete_from_album_pictures) };
	widget.setAdapter(strings);
	widget.setTitle(R.string.publish_label);
	widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
	    @Override
	    public void onEventClick(PopupObject popupObject) {
		switch (popupObject.getWhat()) {
		case 0:
		    UIHelper.startPublishArticle(MomentsActivity.this, false);
		    break;
		case 1:
		    UIHelper.startPublishMomentsDynamicActivity(MomentsActivity.this, 1);
		    break;
		case 2:
		    UIHelper.startPublishMomentsDynamicActivity(MomentsActivity.this, 2);
		    break;
		default:
		    break;
		}
	    }
	});
	widget.showPopupWindow();
    }

    /**
     * With action true, paging restarts at 0. Responses go to the activity itself, which the base
     * class handles, not to refreshOnResponseListener.
     */
    private void startToGetData(boolean action) {
	if (action) {
	    mRequestHolder.mListRequest.start = 0;
	}
	mRequestHolder.mListRequest.setOnResponseListener(this);
	mRequestHolder.mListRequest.setRequestType(REQUEST_TYPE_GET_LIST);
	mRequestHolder.mListRequest.execute();
    }

    /**
     * Always restarts at page 0 and routes the result to the REQUEST_TYPE_REFRESH branch, which
     * clears the list only when the control is in pull-from-start mode.
     */
    private void reFreshData() {

	mRequestHolder.mListRequest.start = 0;
	mRequestHolder.mListRequest.setOnResponseListener(refreshOnResponseListener);
	mRequestHolder.mListRequest.setRequestType(REQUEST_TYPE_REFRESH);
	mRequestHolder.mListRequest.execute();

    }

    /**
     * 评论
     *
     * @param comment
     * @param commentDynamic
     * @param to_comment
     */
    private void createCommentDynamic(String comment, MultiBaseBean commentDynamic, long to_comment) {
	// Builds the request once and registers it with addRequest. Later calls reuse the same object
	// and overwrite its fields, and onSuccess reads commentDynamic back from it to find which post
	// to update.
	if (commentDynamic == null) {
	    return;
	}

	// Blank text stops here with a toast, and no request is sent.
	if (StringUtils.isEmpty(comment)) {
	    UIHelper.ToastErrorMessage(context, R.string.comment_content_can_not_empty);
	    return;
	}

	if (mRequestHolder.mCommentCreateRequest == null) {
	    mRequestHolder.mCommentCreateRequest = new MomentsCommentCreateRequest();
	    mRequestHolder.mCommentCreateRequest.setOnResponseListener(refreshOnResponseListener);
	    mRequestHolder.mCommentCreateRequest.setRequestType(REQUEST_TYPE_CREATE_COMMENT);
	    addRequest(mRequestHolder.mCommentCreateRequest);

	}
	mRequestHolder.mCommentCreateRequest.commentDynamic = commentDynamic;
	mRequestHolder.mCommentCreateRequest.commentText = UtilTool.toDBC(comment);
	mRequestHolder.mCommentCreateRequest.dynamicID = commentDynamic.dynamicID;
	// 0 marks a top-level comment (commentFromMore). A commentID marks a reply to that comment
	// (commentFromView).
	mRequestHolder.mCommentCreateRequest.refCommentId = to_comment;
	mRequestHolder.mCommentCreateRequest.executePost(true);
    }

    /**
     * 赞
     *
     * @param praiseDynamic
     */
    private void actionToPraise(MultiBaseBean praiseDynamic) {
	if (praiseDynamic == null) {
	    return;
	}

	if (mRequestHolder.mPraiseActionRequest == null) {
	    mRequestHolder.mPraiseActionRequest = new MomentsPraiseActionRequest();
	    mRequestHolder.mPraiseActionRequest.setOnResponseListener(refreshOnResponseListener);
	    mRequestHolder.mPraiseActionRequest.setRequestType(REQUEST_TYPE_PRAISE_ACTION);
	    addRequest(mRequestHolder.mPraiseActionRequest);

	}

	// 1 点赞，2 取消点赞
	int action = praiseDynamic.isLike == 0 ? 1 : 2;

	mRequestHolder.mPraiseActionRequest.praiseDynamic = praiseDynamic;
	mRequestHolder.mPraiseActionRequest.dynamicID = praiseDynamic.dynamicID;
	mRequestHolder.mPraiseActionRequest.action = action;

	mRequestHolder.mPraiseActionRequest.execute(true);
    }

    /**
     * 删除评论
     *
     * @param dynamic
     * @param comment
     */
    private void deleteComment(MultiBaseBean dynamic, CommentInfo comment) {
	// Both the post and the comment must be present, because onSuccess needs them to update the
	// list.
	if (dynamic == null) {
	    return;
	}

	if (comment == null) {
	    return;
	}

	if (mRequestHolder.mCommentDeleteRequest == null) {
	    mRequestHolder.mCommentDeleteRequest = new MomentsCommentDeleteRequest();
	    mRequestHolder.mCommentDeleteRequest.setOnResponseListener(refreshOnResponseListener);
	    mRequestHolder.mCommentDeleteRequest.setRequestType(REQUEST_TYPE_DELETE_COMMENT);
	    addRequest(mRequestHolder.mCommentDeleteRequest);
	}

	mRequestHolder.mCommentDeleteRequest.dynamic = dynamic;
	mRequestHolder.mCommentDeleteRequest.comment = comment;
	mRequestHolder.mCommentDeleteRequest.commentID = comment.commentID;
	mRequestHolder.mCommentDeleteRequest.execute(true);
    }

    private void deleteDynamic(MultiBaseBean deleteDynamic) {
	// Lazily built like the other mutating requests. The confirmed bean is stored on the request
	// so onSuccess knows which entry to remove.
	if (mRequestHolder.mDynamicDeleteRequest == null) {
	    mRequestHolder.mDynamicDeleteRequest = new MomentsDynamicDeleteRequest();
	    mRequestHolder.mDynamicDeleteRequest.setOnResponseListener(refreshOnResponseListener);
	    mRequestHolder.mDynamicDeleteRequest.setRequestType(REQUEST_TYPE_DYNAMIC_DEL);
	    addRequest(mRequestHolder.mDynamicDeleteRequest);
	}

	mRequestHolder.mDynamicDeleteRequest.dynamicID = deleteDynamic.dynamicID;
	mRequestHolder.mDynamicDeleteRequest.deleteDynamic = deleteDynamic;

	mRequestHolder.mDynamicDeleteRequest.execute(true);
    }

    /**
     * Row taps are not handled here; interaction goes through the listeners returned by the
     * getters at the end.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);


	// A successful result for CALL_BACK_TO_REFRESH only reloads the list.
	if (requestCode == CALL_BACK_TO_REFRESH && resultCode == Activity.RESULT_OK) {
	    listView.manualRefresh();
	    return;
	}

	// A non-empty path uploads the image, and the upload's success chains into the set-cover
	// request in onSuccess.
	if ( ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
	    String imgPath = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);

	    if (StringUtils.notEmpty(imgPath)) {
		if (mRequestHolder.mRequestUploadImage == null) {
		    mRequestHolder.mRequestUploadImage = new UploadImageRequest(2);
		    mRequestHolder.mRequestUploadImage.setOnResponseListener(refreshOnResponseListener);
		    mRequestHolder.mRequestUploadImage.setRequestType(REQUEST_TYPE_UPLOAD_COVER);
		}
		mRequestHolder.mRequestUploadImage.setFilename(imgPath);
		mRequestHolder.mRequestUploadImage.executePost(true);
	    }
	}

    }

    @Override
    protected void onDestroy() {
	super.onDestroy();

	// Detaches the activity's listeners from these requests so late responses no longer call back
	// into a destroyed activity.
	if (mRequestHolder.mListRequest != null) {
	    mRequestHolder.mListRequest.setOnResponseListener(null);
	}
	if (mRequestHolder.mRequestUploadImage != null) {
	    mRequestHolder.mRequestUploadImage.setOnResponseListener(null);
	}
	if (mRequestHolder.mRequestSetCover != null) {
	    mRequestHolder.mRequestSetCover.setOnResponseListener(null);
	}

	BusProvider.getDefault().unregister(this);
	// Also frees the shared comment-text pool and the image loader's memory cache that this feed
	// filled.
	MultiBaseItem.clearCommentTextPool();

	// 清除图片缓存
	ImageLoader imageLoader = ImageLoader.getInstance();
	imageLoader.clearMemoryCache();
    }

    /**
     * Builds the shared listener only if it does not exist yet, so every request keeps pointing at
     * the same instance.
     */
    private void initRefreshResponListener() {
	if (refreshOnResponseListener == null) {
	    refreshOnResponseListener = new OnResponseListener() {

		@Override
		public void onStart(BaseResponse response) {
		    if (response.isShowProgress()) {
			dialog.show();
		    }
		}

		@Override
		public void onFailure(BaseResponse response) {
		    if (response.isShowProgress()) {
			dialog.dismiss();
		    }

		    UIHelper.ToastErrorMessage(MomentsActivity.this, response.getError_msg());

		    response.getRequestType();

		}

		@Override
		public void onSuccess(BaseResponse response) {
		    if (response.isShowProgress()) {
			dialog.dismiss();
		    }
		    listView.setFooterTextViewVisibility(View.VISIBLE);

		    // Any status other than 1 is shown as an error, and none of the branches below run.
		    if (response.getStatus() != 1) {
			UIHelper.ToastErrorMessage(MomentsActivity.this, response.getError_msg());
			return;
		    }

		    int type = response.getRequestType();

		    switch (type) {
		    // First step of the cover change: the upload returns a URL, which the set-cover
		    // request then saves as the cover.
		    case REQUEST_TYPE_UPLOAD_COVER:
			WJUploadInfo uploadInfo = (WJUploadInfo) response.getData();
			if (uploadInfo == null) {
			    return;
			}

			if (mRequestHolder.mRequestSetCover == null) {
			    mRequestHolder.mRequestSetCover = new MomentsPersonCoverRequest();
			    mRequestHolder.mRequestSetCover.setOnResponseListener(refreshOnResponseListener);
			    mRequestHolder.mRequestSetCover.setRequestType(REQUEST_TYPE_SET_COVER);
			}

			mRequestHolder.mRequestSetCover.cover = uploadInfo.getUrl();
			mRequestHolder.mRequestSetCover.execute();

			break;
		    case REQUEST_TYPE_SET_COVER:
			// Persists the new cover, redraws the header, and broadcasts CHANGE_SPACE_COVER; this
			// activity receives it too and reloads the same value from LocalStore.
			if (StringUtils.notEmpty(mRequestHolder.mRequestSetCover.cover)) {
			    LocalStore.shareInstance().setUserSpaceCover(WJSession.sharedWJSession().getUserid(),
				    mRequestHolder.mRequestSetCover.cover);
			    uploadHeaderView(mRequestHolder.mRequestSetCover.cover);
			    BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CHANGE_SPACE_COVER));
			}
			break;
		    case REQUEST_TYPE_CREATE_COMMENT:
			CommentInfo data = (CommentInfo) response.getData();
			MultiBaseBean commentDynamic = mRequestHolder.mCommentCreateRequest.commentDynamic;
			if (data == null || commentDynamic == null) {
			    return;
			}

			// Lazily creates the list, so a post with no comments can still take its first one.
			if (commentDynamic.comments == null) {
			    commentDynamic.comments = new ArrayList<CommentInfo>();
			}
			commentDynamic.comments.add(data);
			commentDynamic.commentCount++;

			adapter.notifyDataSetChanged();
			break;
		    case REQUEST_TYPE_PRAISE_ACTION:
			MultiBaseBean praiseDynamic = mRequestHolder.mPraiseActionRequest.praiseDynamic;
			if (praiseDynamic == null) {
			    return;
			}

			int action = mRequestHolder.mPraiseActionRequest.action;
			switch (action) {
			// Unlike removes whichever user is at index 0, relying on the like branch having
			// inserted the current user there. For example, likeCount 5 becomes 4.
			case 2:
			    praiseDynamic.isLike = 0;
			    if (praiseDynamic.likeUsers != null && praiseDynamic.likeUsers.size() > 0) {
				praiseDynamic.likeUsers.remove(0);
			    }
			    praiseDynamic.likeCount--;

			    break;
			case 1:
			    // Like puts the current user at the front of likeUsers, matching the removal at
			    // index 0 on unlike, and raises likeCount.
			    praiseDynamic.isLike = 1;
			    if (praiseDynamic.likeUsers == null) {
				praiseDynamic.likeUsers = new ArrayList<WJUserBaseInfo>();
			    }
			    WJUserBaseInfo user = new WJUserBaseInfo();
			    user.userID = WJSession.sharedWJSession().getUserid();
			    user.nick = WJSession.sharedWJSession().getNick();

			    praiseDynamic.likeUsers.add(0, user);
			    praiseDynamic.likeCount++;

			    break;
			default:
			    break;
			}

			adapter.notifyDataSetChanged();
			break;
		    case REQUEST_TYPE_DELETE_COMMENT:
			MultiBaseBean dynamic = mRequestHolder.mCommentDeleteRequest.dynamic;
			CommentInfo comment = mRequestHolder.mCommentDeleteRequest.comment;
			if (dynamic == null || comment == null) {
			    return;
			}

			// The count is lowered only when a comment list exists, so the count and the list
			// change together.
			if (dynamic.comments != null) {
			    dynamic.commentCount--;
			    dynamic.comments.remove(comment);
			    adapter.notifyDataSetChanged();
			}

			break;
		    case REQUEST_TYPE_REFRESH: {
			KLog.i("OnSuccess Type == 0 !!");
			if (1 == response.getStatus()) {
			    KLog.i("OnSuccess Status == 1 !!");

			    TableList cacheTables = (TableList) response.getData();
			    boolean hasMore = cacheTables.getHasMore();
			    processBeforeTable(cacheTables);

			    // A pull from the top replaces the list. Any other mode appends the page, so
			    // load-more keeps earlier rows.
			    if (listView.getCurrentMode() == PullToRefreshListViewNew.Mode.PULL_FROM_START) {
				arrayList.clear();
			    }

			    listView.setHasMore(hasMore);
			    KLog.i(" tableList Size : " + cacheTables.getArrayList().size());
			    arrayList.addAll(cacheTables.getArrayList());
			    KLog.i(" ArrayList Size : " + arrayList.size());

			    tableAdapter.notifyDataSetChanged();
			    processAfterTable(cacheTables);
			} else {
			    processError(response);
			    KLog.i("OnSuccess Status == 0 !!");
			}

		    }
			break;
		    case REQUEST_TYPE_DYNAMIC_DEL:
			MultiBaseBean deleteDynamic = mRequestHolder.mDynamicDeleteRequest.deleteDynamic;
			// Removes the bean through List.remove(Object), so it matches the entry the delete
			// dialog was opened for.
			if(deleteDynamic != null){
			    arrayList.remove(deleteDynamic);
			    adapter.notifyDataSetChanged();
			}

			break;
		    default:
			break;
		    }
		}
	    };
	}

    }

    /**
     * Inflates a new header on each call and rebinds the holder fields to it; onCreate calls it
     * once.
     */
    private View getHeaderView() {
	headerView = LayoutInflater.from(this).inflate(R.layout.activity_moment_header, null);
	viewHolder.cover = (NetImageView) headerView.findViewById(R.id.team_header_background);
	viewHolder.avatar = (HeadImageView) headerView.findViewById(R.id.team_header_avatar);
	viewHolder.msgIcon = (NetImageView) headerView.findViewById(R.id.team_header_msg_avatar);
	viewHolder.msg = (TextView) headerView.findViewById(R.id.team_header_msg_msg);
	viewHolder.msgLayout = (RelativeLayout) headerView.findViewById(R.id.team_header_msg_layout);

	viewHolder.cover.setOnClickListener(this);
	viewHolder.avatar.setOnClickListener(this);
	viewHolder.msgLayout.setOnClickListener(this);
	return headerView;
    }

    /**
     * Only updates the header views; nothing is uploaded. An empty cover clears the image with
     * resource 0, and the avatar loads only when the session has one.
     */
    private void uploadHeaderView(String cover) {
	if (StringUtils.notEmpty(cover)) {
	    viewHolder.cover.loadCustomImage(cover, wall_width, wall_height, 0);
	} else {
	    viewHolder.cover.setImageResource(0);
	}

	if (StringUtils.notEmpty(WJSession.sharedWJSession().getAvatar())) {
	    viewHolder.avatar.load160X160Image(WJSession.sharedWJSession().getAvatar());
	}

	// The medal comes from the list request, so it reflects whatever the latest list response
	// stored there.
	viewHolder.avatar.setMedal(mRequestHolder.mListRequest.medal);
    }

    /**
     * 品论
     */
    private void initCommentInput() {
	viewHolder.commentInputLayout = (LinearLayout) findViewById(R.id.moments_input_layout);
	viewHolder.btSend = (Button) findViewById(R.id.bt_send);
	viewHolder.etInput = (EditText) findViewById(R.id.etInput);
	viewHolder.ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
	viewHolder.mResizeLayout = (ResizeLayout) findViewById(R.id.AppWidget);

	// The send button is enabled only while the field holds at least one character.
	mTextWatcher = new SimpleTextWatcher() {
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
		    viewHolder.btSend.setEnabled(true);
		} else {
		    viewHolder.btSend.setEnabled(false);
		}
	    }
	};
	/**
	 * 评论被遮住时处理
	 */
	viewHolder.handler = new Handler(new Handler.Callback() {

	    @Override
	    public boolean handleMessage(Message msg) {
		// Any message hides the emoji panel. The resize listener sends one when the keyboard
		// pushes the layout up.
		viewHolder.facePanelView.setVisibility(View.GONE);
		return false;
	    }
	});
	/**
	 * 选中表情
	 */
	viewHolder.mOnItemFaceClick = new FacePanelView.OnItemFaceClick() {

	    @Override
	    public void onItemClick(FaceItem item) {

		if (item.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI) {
		    // The delete face is matched by its text, the delete string in square brackets, and
		    // erases one token instead of inserting anything.
		    if (item.text.equals("[" + context.getResources().getString(R.string.delete) + "]")) {
			inputGoBack();
		    } else {
			// Inserts at the cursor, then re-parses the whole text into face spans at 22dp. The
			// cursor is put back after the inserted text: at index 4, inserting a 6-character face
			// text leaves it at 10.
			int index = viewHolder.etInput.getSelectionStart();
			viewHolder.etInput.getText().insert(index, item.text);
			String text = viewHolder.etInput.getText().toString();
			int size = UIHelper.dipToPx(context, 22);

			viewHolder.etInput.setText(FaceManager.getInstance().parseText(viewHolder.etInput.getContext(), text, size));
			viewHolder.etInput.setSelection(index + item.text.length());
		    }
		}
	    }
	};

	mInterFaceHolder.mOnResizeListener = new ResizeLayout.OnResizeListener() {

	    @Override
	    public void OnResize(int w, int h, int oldw, int oldh) {

		// A drop of more than 100 pixels in height is taken as the keyboard opening, for example
		// from 1700 to 1000; small layout changes are ignored.
		if (oldh - h > 100) {
		    viewHolder.handler.sendEmptyMessage(1);
		}

	    }
	};

    }

    /**
     * 展示品论输入框
     *
     * @param bean
     * @param from
     */
    public void showCommentInputBar(MultiBaseBean bean, int from) {

	// Restores any draft saved by onTouch. With no draft, the hint names the comment's author for
	// replies; otherwise it invites a new comment.
	viewHolder.etInput.setText(inputDraft);

	if (StringUtils.isEmpty(inputDraft)) {
	    if (bean.mInputCommentInfo != null && from == COMMENT_FROM_COMMENT) {
		viewHolder.etInput.setHint("回复" + " " + bean.mInputCommentInfo.user.nick);
	    } else {
		viewHolder.etInput.setHint("发表评论");
	    }

	} else {
	    viewHolder.etInput.setSelection(inputDraft.length());
	}

	viewHolder.commentInputLayout.setVisibility(View.VISIBLE);
	// Installs onTouch on the list, so touching the feed closes the bar and keeps the draft.
	listView.setOnTouchListener(MomentsActivity.this);
	viewHolder.etInput.requestFocus();

	viewHolder.etInput.addTextChangedListener(mTextWatcher);

	UIHelper.showInputMethod(viewHolder.etInput);

	viewHolder.ivEmoji.setOnClickListener(this);

	// Records on the bean which kind of comment this is, and the send button carries the bean, so
	// onClick can send without any other state.
	bean.commentType = from;
	viewHolder.btSend.setTag(bean);
	viewHolder.btSend.setOnClickListener(this);

	// The face panel is looked up here, before the resize listener that hides it is attached and
	// before the bar can be used.
	viewHolder.facePanelView =  findViewById(R.id.facepanel);
	viewHolder.facePanelView.setOnlyDefaultFace(true);
	viewHolder.facePanelView.setOnItemFaceClick(viewHolder.mOnItemFaceClick);
	viewHolder.mResizeLayout.setOnResizeListener(mInterFaceHolder.mOnResizeListener);
    }

    private void inputGoBack() {

	// Works on the trimmed text, so trailing spaces are dropped too. Empty text is left unchanged.
	String text = viewHolder.etInput.getText().toString().trim();
	String newText = "";
	if (!StringUtils.isEmpty(text)) {
	    int index_forward = text.lastIndexOf("[");
	    int index_behind = text.lastIndexOf("]");

	    // Removes a whole face token when the text ends with one. For "hi[ab]", "[" is at 2 and
	    // "]" at 5, the last index, giving "hi". Otherwise one character goes: "hi" becomes "h".
	    if (index_forward != -1 && index_forward < index_behind && index_behind == text.length() - 1) {
		newText = text.substring(0, index_forward);
	    } else {
		newText = text.substring(0, text.length() - 1);
	    }
	    int size = UIHelper.dipToPx(context, 22);
	    viewHolder.etInput.setText(FaceManager.getInstance().parseText(viewHolder.etInput.getContext(), newText, size));
	    viewHolder.etInput.setSelection(newText.length());

	}
    }

    private void commentFromMore(MultiBaseBean bean) {

	// Passes 0 as the target comment, so this is a top-level comment on the post.
	createCommentDynamic(viewHolder.etInput.getText().toString(), bean, 0);

	UIHelper.hideInputMethod(viewHolder.etInput);
	viewHolder.commentInputLayout.setVisibility(View.GONE);
    }

    private void commentFromView(MultiBaseBean bean) {

	// Without a target comment, nothing is sent and the bar stays open, although onClick still
	// clears the draft.
	CommentInfo comment = bean.mInputCommentInfo;
	if (comment == null) {
	    return;
	}

	createCommentDynamic(viewHolder.etInput.getText().toString(), bean, comment.commentID);

	UIHelper.hideInputMethod(viewHolder.etInput);
	viewHolder.commentInputLayout.setVisibility(View.GONE);
    }

    @Override
    public ImageView bindRefreshRotateIconView() {
	return (ImageView) findViewById(R.id.pull_refresh_icon);
    }

    @Override
    public void reload() {

	startToGetData(true);

    }

    @Override
    public void loadmore() {
	mRequestHolder.mListRequest.setOnResponseListener(this);
	mRequestHolder.mListRequest.execute();
    }

    @Override
    public boolean onLongClick(View v) {
	// A long press on the camera button opens the text-only publisher and consumes the event.
	if (v.getId() == R.id.right_btn) {
	    UIHelper.startPublishTextMomentsDynamicActivity(MomentsActivity.this);
	    return true;
	}

	return false;
    }

    @Override
    protected void processAfterTable(TableList def) {
	super.processAfterTable(def);

	// lastWallPic starts empty, so the first non-empty cover from the server always updates the
	// header and the local store; later identical values are skipped.
	if (!mRequestHolder.mListRequest.personalWallPic.equals(lastWallPic)) {
	    lastWallPic = mRequestHolder.mListRequest.personalWallPic;
	    uploadHeaderView(lastWallPic);
	    LocalStore.shareInstance().setUserSpaceCover(WJSession.sharedWJSession().getUserid(), lastWallPic);
	}

	if (adapter.getCount() > 0) {
	    // -2 stands for "no content info". It cannot equal MOMENT_EMPTY's ordinal, because
	    // ordinals start at 0, so such a first row keeps the footer visible.
	    int contentType = -2;
	    MultiBaseBean bean = (MultiBaseBean) adapter.getItem(0);
	    if (bean != null) {
		ContentInfo contentInfo = bean.contentType.contentInfo;
		if (contentInfo != null) {
		    contentType = contentInfo.mType;
		}
	    }

	    // The footer shows only when the first row is real content. An empty-placeholder row or an
	    // empty adapter hides it.
	    if (contentType != MultiMomentAdapter.MomentType.MOMENT_EMPTY.ordinal()) {
		listView.setFooterTextViewVisibility(View.VISIBLE);
	    } else {
		listView.setFooterTextViewVisibility(View.GONE);
	    }

	} else {
	    listView.setFooterTextViewVisibility(View.GONE);
	}
    }

    /**
     * 分享
     */
    private void initPopupListener() {
	mInterFaceHolder.mOnPopupMomentMoreClickListener = new PopupMomentMore.OnPopupMomentMoreClickListener() {
	    @Override
	    public void onShareClick(MultiBaseBean bean) {
		UIHelper.startRepostMomentsDynamicActivity(MomentsActivity.this, 1, bean.dynamicID, bean, null);
	    }

	    @Override
	    public void onPraiseClick(MultiBaseBean bean) {
		actionToPraise(bean);
	    }

	    @Override
	    public void onCommentClick(final MultiBaseBean bean) {

		// Opens the bar 150 ms later through the comment handler rather than immediately.
		viewHolder.handler.postDelayed(new Runnable() {

		    @Override
		    public void run() {

			showCommentInputBar(bean, COMMENT_FROM_MORE);

		    }
		}, 150);

	    }
	};

	/**
	 * 删除信息
	 */
	mInterFaceHolder.mPopupMomentMenuClickListener = new PopupMomentMenu.OnPopupMomentMenuClickListener() {
	    @Override
	    public void onCopyClick(MultiBaseBean dynamic, CommentInfo comment) {
		// Copies the comment text to the clipboard and confirms with a toast.
		UIHelper.copyToClipboard(comment.text);
		UIHelper.ToastMessage(MomentsActivity.this, R.string.copy_success);
	    }

	    @Override
	    public void onDeleteClick(MultiBaseBean dynamic, CommentInfo comment) {
		deleteComment(dynamic, comment);
	    }
	};
	/**
	 * 删除面板
	 */
	mInterFaceHolder.mOnMomentDeleteClickListener = new MomentDeleteClick.OnMomentDeleteClickListener() {

	    @Override
	    public void onClick(View view, final MultiBaseBean bean) {
		// Asks for confirmation first; only the delete button calls deleteDynamic with the
		// captured bean.
		PopupDialogWidget pdw = new PopupDialogWidget(MomentsActivity.this);
		pdw.setMessage(R.string.sure_to_delete);
		pdw.setEventText(R.string.cancel);
		pdw.setDoubleEventText(R.string.delete);
		pdw.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {

		    @Override
		    public void onDoubleEventClick(PopupObject popupObject) {
			deleteDynamic(bean);
		    }
		});
		pdw.showPopupWindow();
	    }
	};

    }

    /**
     * These getters hand the listeners built in initPopupListener to code outside this class; they
     * return null until onCreate has run.
     */
    public PopupMomentMore.OnPopupMomentMoreClickListener getOnPopupMomentMoreClickListener() {
	return mInterFaceHolder.mOnPopupMomentMoreClickListener;
    }

    public PopupMomentMenu.OnPopupMomentMenuClickListener getOnPopupMomentMenuClickListener() {
	return mInterFaceHolder.mPopupMomentMenuClickListener;
    }

    public MomentDeleteClick.OnMomentDeleteClickListener getOnMomentDeleteClickListener() {
	return mInterFaceHolder.mOnMomentDeleteClickListener;
    }

    /**
     * View references shared by the header, the comment bar and the emoji panel. getHeaderView and
     * initCommentInput fill most of them, while facePanelView is set only in showCommentInputBar.
     */
    class MomentsHolder {
	public NetImageView cover;
	public HeadImageView avatar;
	public NetImageView msgIcon;
	public TextView msg;
	public RelativeLayout msgLayout;

	public LinearLayout commentInputLayout;
	public Button btSend;
	public EditText etInput;
	public ImageView ivEmoji;
	public ResizeLayout mResizeLayout;
	public FacePanelView facePanelView;
	public Handler handler;
	public FacePanelView.OnItemFaceClick mOnItemFaceClick;
    }

    class RequestHolder {
	/**
	 * Created with the holder in onCreate, so it takes the session user id at that moment and asks
	 * for pages of 15 starting at 0.
	 */
	public MomentsListRequest mListRequest = new MomentsListRequest(WJSession.sharedWJSession().getUserid(), 0, 15);
	/**
	 * 封面上传
	 */
	public UploadImageRequest mRequestUploadImage;
	/**
	 * 封面设置
	 */
	public MomentsPersonCoverRequest mRequestSetCover;
	/**
	 * 品论
	 */
	public MomentsCommentCreateRequest mCommentCreateRequest;
	/**
	 * 点赞
	 */
	public MomentsPraiseActionRequest mPraiseActionRequest;
	/**
	 * 删除品论
	 */
	public MomentsCommentDeleteRequest mCommentDeleteRequest;
	/**
	 * 动态删除
	 */
	public MomentsDynamicDeleteRequest mDynamicDeleteRequest;

    }

    /**
     * Holds the listener instances built during onCreate so the same objects can be reattached and
     * returned by the getters.
     */
    class InterFaceHolder {
	public ResizeLayout.OnResizeListener mOnResizeListener;
	public PopupMomentMore.OnPopupMomentMoreClickListener mOnPopupMomentMoreClickListener;
	public PopupMomentMenu.OnPopupMomentMenuClickListener mPopupMomentMenuClickListener;
	public MomentDeleteClick.OnMomentDeleteClickListener mOnMomentDeleteClickListener;
    }
}
