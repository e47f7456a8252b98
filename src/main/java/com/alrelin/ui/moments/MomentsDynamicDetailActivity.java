/*
 * Shows one moments dynamic with its praise avatars and a paged comment list, and lets the user
 * praise, comment, reply, delete and open shared content. onCreate reads either a serialized bean
 * or a bare dynamicId from the intent, builds the header and the comment input, and then asks the
 * list view to refresh. reload fetches the dynamic through updateHeaderView, and onSuccess, keyed
 * on the request type tag, rebuilds the header and then requests the first comment page. Praise,
 * comment and delete results edit the shared bean and arrayList in place instead of refetching,
 * and then rebuild the header through setHeaderViewUIContent. When the activity is finishing,
 * onPause posts the bean on the event bus.
 */
package com.alrelin.ui.moments;

import android.content.Context;
import android.content.Intent;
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

import com.alrelin.R;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.MomentsCommentCreateRequest;
import com.alrelin.api.http.request.moments.MomentsCommentDeleteRequest;
import com.alrelin.api.http.request.moments.MomentsDynamicCommentsRequest;
import com.alrelin.api.http.request.moments.MomentsDynamicDeleteRequest;
import com.alrelin.api.http.request.moments.MomentsDynamicDetailRequest;
import com.alrelin.api.http.request.moments.MomentsPraiseActionRequest;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.adapter.moments.MomentsDynamicDetailCommentsAdapter;
import com.alrelin.ui.adapter.moments.MultiMomentAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.ui.moments.views.MultiBaseItem;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.emoInput.FaceManager;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.moments.spanclick.MomentDeleteClick;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;
import com.alrelin.widget.popup.dialog.PopupMomentMore;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 朋友圈详情
 */
public class MomentsDynamicDetailActivity extends WJBaseTableActivity implements
        View.OnClickListener {

    /**
     * Set to this activity in onCreate, so anonymous listeners can use it without a qualified
     * this.
     */
    private Context context;

    /**
     * Holds the header and input views; it is created in initViewAndEvent, which must run before
     * getHeaderView and initCommentInput fill it.
     */
    private ViewHolder vh;

    private View headerView;

    /**
     * Rebuilt on every setHeaderViewUIContent call; it renders only the single bean held in
     * headerArrayList.
     */
    private MultiMomentAdapter adapterForGetDynamicView;
    /**
     * Delegate returned for position 0 of that adapter, cast to MultiBaseItem so its praise
     * layout, content text and click targets can be changed for the detail page.
     */
    private MultiBaseItem dynamicView;
    /**
     * Created lazily in updateHeaderView and reused for every later detail fetch.
     */
    MomentsDynamicDetailRequest dynamicDetailReq;

    /**
     * One dialog shared by the praise, comment-create and comment-delete calls; each listener
     * dismisses it only if isDismiss reports it still showing.
     */
    private WJProgressDialog progressDialog;
    /**
     * The dynamic on screen. It can be null until the first detail response arrives when the
     * activity was opened by id only; it is replaced wholesale by each TYPE_GET_DYNAMIC response.
     */
    private MultiBaseBean bean;
    /**
     * Read from the intent only when no bean was passed, and used by updateHeaderView only while
     * bean is still null; it defaults to 0 if the extra is missing.
     */
    private long dynamicId;
    /**
     * Created once and reused for every comment post; its listener is reassigned on each send.
     */
    private MomentsCommentCreateRequest mCommentCreateRequest;

    private MomentsDynamicDetailCommentsAdapter adapter;
    /**
     * Created eagerly so onCreate can attach this activity as its listener before the first page
     * is requested.
     */
    private MomentsDynamicCommentsRequest commentListReq = new MomentsDynamicCommentsRequest();

    /**
     * Single-element list fed to the header adapter; slot 0 is overwritten rather than appended,
     * so it never grows past one item.
     */
    ArrayList<Object> headerArrayList;

    /**
     * Whether the praise avatar grid shows every liker or only the first 18; it is toggled by the
     * expansion arrow and read again each time showPraise rebuilds the grid.
     */
    boolean isExpansion = false;

    /**
     * When true, a successful detail fetch is followed by a first-page comment request. reload
     * sets it; onActivityResult clears it so a returning child screen refetches the dynamic alone.
     */
    private boolean isRefreshCommentList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is set up first, because the fields used below (listView, arrayList,
        // immersiveActionBar) are not declared in this class.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_moments_dynamic_detail);

        // Listeners are built before any header is created, so the getters return non-null values
        // once items ask for them.
        initPopupMoreListener();

        Intent intent = getIntent();
        // A serialized bean lets the header render at once; otherwise only the id is kept and the
        // header stays empty until reload fetches the dynamic.
        bean = (MultiBaseBean) intent.getSerializableExtra("bean");
        if(bean == null){
            dynamicId = intent.getLongExtra("dynamicId", 0);
        }

        initNavigationBar();
        // Must precede getHeaderView, which writes into vh, and initCommentInput, which shows the
        // progressDialog created here.
        initViewAndEvent();

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        // The header is added before the adapter is bound, so it sits above the comment rows.
        listView.addHeaderView(getHeaderView());
        adapter = new MomentsDynamicDetailCommentsAdapter(this, arrayList);
        commentListReq.setOnResponseListener(this);
        // Binds the comment adapter to the pull-to-refresh list; reload and loadmore below are the
        // paging callbacks this activity supplies for it.
        super.bindPullListViewControl(R.id.lvRefresh, adapter);

        // Runs after listView is assigned because it installs a touch listener on it.
        initCommentInput();

        listView.manualRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only on a real finish, not a mere pause, is the bean broadcast; bean may still be null
        // if the first detail fetch never succeeded, in which case nothing is posted.
        if (isFinishing() && bean != null) {
            // A dynamic that is not itself a repost gets its own id as the transfer id, so
            // receivers always see a non-zero transferDynamicID.
            if (bean.transferDynamicID == 0) {
                bean.transferDynamicID = bean.dynamicID;
            }
            // Carries the locally updated bean, including praise and comment changes made on this
            // screen; this also fires after a successful delete, since that path calls finish.
            BusProvider.getDefault().post(new BusEvent.DynamicEvent(2, bean));
        }
    }

    public PopupMomentMore.OnPopupMomentMoreClickListener mOnPopupMomentMoreClickListener;
    private MomentDeleteClick.OnMomentDeleteClickListener mOnMomentDeleteClickListener;

    private void initPopupMoreListener() {
        // Share opens the repost screen for the given bean, while praise and comment act on this
        // screen's own bean through actionToPraise and setComment.
        mOnPopupMomentMoreClickListener = new PopupMomentMore.OnPopupMomentMoreClickListener() {

            @Override
            public void onShareClick(MultiBaseBean b) {
                UIHelper.startRepostMomentsDynamicActivity(MomentsDynamicDetailActivity.this, 1, b.dynamicID, b, null);
            }

            @Override
            public void onPraiseClick(MultiBaseBean b) {
                actionToPraise();
            }

            @Override
            public void onCommentClick(MultiBaseBean b) {
                // A null comment means a top-level comment on the dynamic rather than a reply.
                setComment(null);
            }
        };

        mOnMomentDeleteClickListener = new MomentDeleteClick.OnMomentDeleteClickListener() {
            @Override
            public void onClick(View v, final MultiBaseBean bean) {
                // Deleting asks for confirmation first; only the second button of the two-button
                // dialog sends the request.
                final PopupDialogWidget widget = new PopupDialogWidget(MomentsDynamicDetailActivity.this);
                widget.setMessage(R.string.sure_to_delete);
                widget.setEventText(R.string.cancel);
                widget.setDoubleEventText(R.string.delete);
                widget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                    @Override
                    public void onDoubleEventClick(PopupObject obj) {
                        MomentsDynamicDeleteRequest dynamicDeleteReq = new MomentsDynamicDeleteRequest();
                        // Uses the bean passed to the click, which shadows the activity's bean
                        // field inside this listener.
                        dynamicDeleteReq.dynamicID = bean.dynamicID;
                        dynamicDeleteReq.setOnResponseListener(new OnResponseListener() {
                            @Override
                            public void onStart(BaseResponse request) {

                            }

                            @Override
                            public void onFailure(BaseResponse failure) {
                                UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, failure.getError_msg());
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // Status 1 is the success code checked by every response handler
                                // in this class; any other status shows the server's error
                                // message.
                                if (response.getStatus() == 1) {
                                    // Announces the deletion on the bus with the deleted bean
                                    // before the screen closes.
                                    BusProvider.getDefault().post(new BusEvent.DynamicEvent(3, bean));
                                    UIHelper.ToastGoodMessage(MomentsDynamicDetailActivity.this, R.string.msg_delete_success);
                                    // 删除成功了，退出当前Activity
                                    Intent intent = new Intent();
                                    // Result code 60 is the same value onActivityResult checks
                                    // for, so a caller using that check reacts to the deletion.
                                    setResult(60, intent);
                                    finish();
                                } else {
                                    UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, response.getError_msg());
                                }
                            }
                        });
                        dynamicDeleteReq.execute(true);
                    }
                });
                widget.showPopupWindow();
            }
        };

    }

    /**
     * Exposes the listener built in initPopupMoreListener; it is null until onCreate has run.
     */
    public PopupMomentMore.OnPopupMomentMoreClickListener getOnPopupMomentMoreClickListener() {
        return mOnPopupMomentMoreClickListener;
    }

    /**
     * Same as above for the delete listener used by the dynamic's delete span.
     */
    public MomentDeleteClick.OnMomentDeleteClickListener getOnMomentDeleteClickListener() {
        return mOnMomentDeleteClickListener;
    }

    private void initViewAndEvent() {
        vh = new ViewHolder();
        progressDialog = new WJProgressDialog(this);
    }

    private void initNavigationBar() {
        // The action bar is stored in a field that is not declared in this class.
        immersiveActionBar=(ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.moments_dynamic_detail);
    }

    /**
     * Requires a non-null bean, since the dynamic id is read from it; every call made here runs
     * after a bean is present.
     */
    private void sendGetDynamicCommentsRequest(String start, int pageSize) {
        // Guards against the field having been cleared, then restamps the type tag and listener on
        // every call because onSuccess dispatches on that tag.
        if(commentListReq == null){
            commentListReq = new MomentsDynamicCommentsRequest();
        }
        commentListReq.setRequestType(TYPE_GET_COMMENT_LIST);
        // An empty start string asks for the first page; 8 is the page size used by both
        // first-page callers.
        commentListReq.start = start;
        commentListReq.count = pageSize;
        commentListReq.dynamicId = bean.dynamicID;
        commentListReq.setOnResponseListener(this);
        commentListReq.execute();
    }

    /**
     * Pull-to-refresh reloads the dynamic first; the comment page is requested from onSuccess only
     * after the new bean arrives, so the comment request always has a dynamic id.
     */
    @Override
    public void reload() {
        isRefreshCommentList = true;
        updateHeaderView();
    }

    @Override
    public void loadmore() {
        // Feeds back the start and count already stored on the shared request, so each further
        // page depends on the values that request holds after the previous one.
        sendGetDynamicCommentsRequest(commentListReq.start, commentListReq.count);
    }

    @Override
    public void onFailure(BaseResponse failure) {
        UIHelper.ToastErrorMessage(this, failure.getError_msg());
        // Ends the refresh animation so the list is not stuck spinning after a failed page.
        listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.getStatus()==1) {
            // The two request type tags are the only way this shared listener tells a detail
            // response from a comment page.
            if (response.getRequestType()==TYPE_GET_DYNAMIC) {
                // Replaces the whole bean, so local edits made before this point are superseded by
                // the server copy.
                bean=(MultiBaseBean) response.getData();
                setHeaderViewUIContent();

                if(isRefreshCommentList){
                    sendGetDynamicCommentsRequest("", 8);
                }

            } else if(response.getRequestType()==TYPE_GET_COMMENT_LIST){
                TableList data=(TableList) response.getData();
                boolean hasMore = data.getHasMore();

                // A pull from the top starts a fresh page list, while a load-more keeps the rows
                // already shown.
                if(listView.getCurrentMode() == Mode.PULL_FROM_START){
                    arrayList.clear();
                }

                listView.onRefreshComplete();
                listView.setHasMore(hasMore);

                // The page is copied into both the adapter rows and bean.comments, so the bean
                // carried back in onPause includes loaded comments.
                CommentInfo[] infos = data.getArrayList().toArray(new CommentInfo[0]);
                arrayList.addAll(Arrays.asList(infos));
                // A bean from the server may have no comment list yet, so one is created before
                // appending.
                if(bean.comments == null){
                    bean.comments = new ArrayList<>();
                }
                bean.comments.addAll(Arrays.asList(infos));

                updateListFooterView();
                // The footer text is set first, then made visible, so the count shown matches
                // arrayList after this page.
                listView.setFooterTextViewVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            listView.onRefreshComplete();
        }
    }

    /**
     * Row clicks are left without action; comment actions go through clickMyselfCommentOperation.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
    }

    private View getHeaderView() {
        // Inflated without a parent so it can be handed to addHeaderView as a free view.
        headerView=LayoutInflater.from(this).inflate(R.layout.listitem_moments_dynamic_detail_header, null);
        vh.rl_PraiseUsers = (RelativeLayout) headerView.findViewById(R.id.rl_praise_users);
        vh.fl_PraiseAvatar = (FlowLayout) headerView.findViewById(R.id.fl_praise_avatar);
        vh.iv_Expansion = (ImageView) headerView.findViewById(R.id.iv_expansion);
        vh.fl_Dynamic = (FrameLayout) headerView.findViewById(R.id.fl_dynamic);
        // With an intent bean the header is filled now; otherwise it stays empty until the detail
        // response calls setHeaderViewUIContent.
        if (bean != null) {
            setHeaderViewUIContent();
        }
        return headerView;
    }

    /**
     * Distinct tags: the first two mark request types for onSuccess, the last two are message
     * codes for handler.
     */
    private final int TYPE_GET_DYNAMIC = 9527;
    private final int TYPE_GET_COMMENT_LIST = 9528;
    private final int SET_FACEPANELVIEW = 9529;
    private final int SET_PRAISE_UI = 9530;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.bt_send:
                // Whitespace-only input is rejected, matching the trim applied again when the
                // comment is sent.
                if (!StringUtils.isEmpty(vh.etInput.getText().toString().trim())) {
                    // The send button's tag tells a reply from a top-level comment; setComment and
                    // a successful send set it.
                    CommentContentInfo is = (CommentContentInfo) v.getTag();
                    if (is == null) {
                        is = new CommentContentInfo();
                        is.refCommentId = 0;
                        is.dynamicId = bean.dynamicID;
                    }
                    sendCommentDynamic(is.dynamicId, is.refCommentId);
                } else {
                    UIHelper.ToastErrorMessage(context, R.string.comment_content_can_not_empty);
                }
                break;
            case R.id.ivEmoji:
                // Toggles the emoji panel; the keyboard is hidden before the panel opens so both
                // are not shown at once.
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

    private void updateHeaderView() {
        if(dynamicDetailReq == null){
            dynamicDetailReq = new MomentsDynamicDetailRequest();
        }
        // Falls back to the intent id only before any bean exists; afterwards the id always comes
        // from the current bean.
        if(bean == null){
            dynamicDetailReq.dynamicId = dynamicId;
        } else {
            dynamicDetailReq.dynamicId = bean.dynamicID;
        }
        dynamicDetailReq.setRequestType(TYPE_GET_DYNAMIC);
        dynamicDetailReq.setOnResponseListener(this);
        dynamicDetailReq.execute(true);
    }

    private void setHeaderViewUIContent() {
        // Slot 0 is set if present, otherwise added, so the list stays at exactly one element
        // across rebuilds.
        if (headerArrayList==null)
            headerArrayList=new ArrayList<>();
        if (headerArrayList.size()>0)
            headerArrayList.set(0, bean);
        else
            headerArrayList.add(bean);

        // A new adapter is built each time so getView renders the current bean from scratch.
        adapterForGetDynamicView=new MultiMomentAdapter(this, MultiMomentAdapter.getDelegates(), headerArrayList);

        // The old header view is dropped before adding the new one, so the frame never holds two
        // copies of the dynamic.
        if (vh.fl_Dynamic.getChildCount()>0) {
            vh.fl_Dynamic.removeAllViews();
        }
        // getView is called with a null convertView, so the adapter builds a fresh view, and
        // getDelegate(0) must then return the item that built it.
        vh.fl_Dynamic.addView(adapterForGetDynamicView.getView(0, null, null));
        dynamicView=(MultiBaseItem) adapterForGetDynamicView.getDelegate(0);

        // Clearing the root click keeps a tap on the header from acting like a tap on a feed row.
        vh.fl_Dynamic.getChildAt(0).setOnClickListener(null);
        // The item's own praise layout is hidden because showPraise draws likers in the detail
        // header instead.
        dynamicView.showPraiseLayout(false);

        // Lifts every line limit and hides the ellipsize button so the full text is always shown
        // here.
        dynamicView.ellipsizeContent = false;
        dynamicView.mContent.setMaxLines(Integer.MAX_VALUE);
        dynamicView.mContent.setMaxEms(1000);
        dynamicView.btnEllipsize.setVisibility(View.GONE);

        // The title row is made inert in the header.
        dynamicView.rl_Title.setOnClickListener(null);

        // Only items with shared content have this layout; for others no share click is wired.
        if(dynamicView.shareContentLayout != null){
            dynamicView.shareContentLayout.setOnClickListener(null);

            // The content type and info are captured when the header is built, while cases 1 and 7
            // read the bean field at click time, which may have been replaced since.
            final int contentType = bean.contentType.ctype;
            final ContentInfo contentInfo = bean.contentType.contentInfo;

            dynamicView.shareContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (contentType) {
                        case 1:
                            // A repost opens its source dynamic only when a transfer id exists and
                            // isOriginal is 0; otherwise the tap does nothing.
                            if(bean.transferDynamicID != 0 && bean.contentType.contentInfo.isOriginal == 0){
                                UIHelper.startMomentsDynamicDetailActivity(context, bean.transferDynamicID);
                            }
                            break;
                        case 5:
                            // A missing album, activity or article shows the not-found toast
                            // instead of opening a screen.
                            if (contentInfo.album!=null) {
                                MomentsDynamicDetailActivity.this.checkAlbum(contentInfo.album);
                            } else {
                                UIHelper.ToastErrorMessage(context, R.string.no_found_repost_content);
                            }
                            break;
                        case 3:
                            if (contentInfo.activity!=null) {
                                UIHelper.startActViewDetail(context, contentInfo.activity.activityID, contentInfo.activity.detailUrl);
                            } else {
                                UIHelper.ToastErrorMessage(context, R.string.no_found_repost_content);
                            }
                            break;
                        case 2:
                            if (contentInfo.artical!=null) {
                                final ArticleInfo artical = contentInfo.artical;
                                MyArticleInfo article = new MyArticleInfo();
                                article.articalID = artical.articleID;
                                article.articalUrl = artical.detailUrl;
                                article.cover = artical.cover;
                                article.createTime= artical.time;
                                article.title = artical.title;
                                article.userID = artical.userID;
                                // The owner of the article gets an editable MyArticleInfo copied
                                // field by field, with canEdit set to 1; anyone else opens it by
                                // id and URL.
                                if (WJSession.sharedWJSession().getUserid() == artical.userID) {
                                    article.canEdit=1;
                                    UIHelper.startWatchArticle(MomentsDynamicDetailActivity.this, article);
                                } else {
                                    UIHelper.startWatchArticle(MomentsDynamicDetailActivity.this, 0, artical.articleID, artical.detailUrl, 1);
                                }
                            } else {
                                UIHelper.ToastErrorMessage(context, R.string.no_found_repost_content);
                            }
                            break;
                        case 7:
                            // Like the others, a missing red packet shows the not-found message.
                            RedPacketInfo redPacket = bean.contentType.contentInfo.redPacket;
                            if (redPacket != null) {
                                UIHelper.startWebBrowser(context, redPacket.detailUrl);
                            } else {
                                UIHelper.ToastErrorMessage(context, R.string.no_found_repost_content);
                            }
                            break;
                        case 10:
                            // A shared link opens only when the URL is not empty; an empty URL is
                            // silently ignored.
                            if (StringUtils.notEmpty(contentInfo.shareUrl)) {
                                UIHelper.startWebBrowser(context, contentInfo.shareUrl);
                            }
                            break;
                    }
                }
            });
        }

        // Drawn last, after the item view, so the praise row reflects the bean now in the header.
        showPraise(bean.likeUsers);
    }

    private void showPraise(final List<WJUserBaseInfo> likeUserList) {
        // An empty or null liker list hides the whole praise row.
        if (likeUserList != null && likeUserList.size() > 0) {
            vh.rl_PraiseUsers.setVisibility(View.VISIBLE);
            final int praiseSize = likeUserList.size();
            // Avatar side is 60/640 of the screen width in pixels with integer division; for a
            // 1080-pixel screen, 1080 * 60 / 640 = 101.
            final int divided = UIHelper.getScreenPixWidth(context) * 60 / 640;
            // The grid is cleared first so each rebuild starts from nothing.
            vh.fl_PraiseAvatar.removeAllViews();
            // Up to 18 likers are shown in full with no expansion arrow; beyond that the arrow
            // decides between all and the first 18.
            if (praiseSize <= 18) {
                vh.iv_Expansion.setVisibility(View.GONE);
                for (int i = 0; i < praiseSize; i++) {
                    NetImageView img = new NetImageView(this);
                    img.setLayoutParams(new LinearLayout.LayoutParams(divided, divided));
                    img.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
                    // Each avatar opens that user's dynamic list; userId is copied into a final
                    // local so each listener keeps its own id.
                    img.load80X80Image(likeUserList.get(i).avatar, 7);
                    final long userId=likeUserList.get(i).getUserID();
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startMomentsDynamicListActivity(context, userId);
                        }
                    });
                    vh.fl_PraiseAvatar.addView(img);
                }
            } else {
                vh.iv_Expansion.setVisibility(View.VISIBLE);
                // The saved expansion state is honored on rebuild, so a header refresh after
                // praising keeps the grid open or closed as the user left it.
                if (isExpansion) {
                    vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_up);
                    for (int i = 0; i < praiseSize; i++) {
                        NetImageView img = new NetImageView(this);
                        img.setLayoutParams(new LinearLayout.LayoutParams(divided, divided));
                        img.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
                        img.load80X80Image(likeUserList.get(i).avatar, 7);
                        final long userId=likeUserList.get(i).getUserID();
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.startMomentsDynamicListActivity(context, userId);
                            }
                        });
                        vh.fl_PraiseAvatar.addView(img);
                    }
                } else {
                    vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_down);
                    // Only the first 18 likers are drawn while collapsed; with 25 likers, 7 stay
                    // hidden until the arrow is tapped.
                    for (int i = 0; i < 18; i++) {
                        NetImageView img = new NetImageView(this);
                        img.setLayoutParams(new LinearLayout.LayoutParams(divided, divided));
                        img.setPadding(0, 0, UIHelper.dipToPx(this, 6), 0);
                        img.load80X80Image(likeUserList.get(i).avatar, 7);
                        final long userId=likeUserList.get(i).getUserID();
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.startMomentsDynamicListActivity(context, userId);
                            }
                        });
                        vh.fl_PraiseAvatar.addView(img);
                    }
                }

                vh.iv_Expansion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding appends likers 18 onward to the 18 already drawn instead of
                        // redrawing; with 25 likers that adds indices 18 to 24.
                        if (!isExpansion) {
                            vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_up);
                            for (int i = 18; i < praiseSize; i++) {
                                NetImageView img = new NetImageView(context);
                                img.setLayoutParams(new LinearLayout.LayoutParams(divided, divided));
                                img.setPadding(0, 0, UIHelper.dipToPx(context, 6), 0);
                                img.load80X80Image(likeUserList.get(i).avatar, 7);
                                final long userId=likeUserList.get(i).getUserID();
                                img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIHelper.startMomentsDynamicListActivity(context, userId);
                                    }
                                });
                                vh.fl_PraiseAvatar.addView(img);
                            }
                        } else {
                            vh.iv_Expansion.setImageResource(R.drawable.gray_arrow_down);
                            // Collapsing must clear the grid and redraw the first 18, since
                            // appended avatars cannot be dropped one by one here.
                            vh.fl_PraiseAvatar.removeAllViews();
                            for (int i = 0; i < 18; i++) {
                                NetImageView img = new NetImageView(context);
                                img.setLayoutParams(new LinearLayout.LayoutParams(divided, divided));
                                img.setPadding(0, 0, UIHelper.dipToPx(context, 6), 0);
                                img.load80X80Image(likeUserList.get(i).avatar, 7);
                                final long userId=likeUserList.get(i).getUserID();
                                img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIHelper.startMomentsDynamicListActivity(context, userId);
                                    }
                                });
                                vh.fl_PraiseAvatar.addView(img);
                            }
                        }
                        // The flag flips after the grid is redrawn, so the branch above always
                        // acts on the old state.
                        isExpansion = !isExpansion;
                    }
                });

            }
        } else {
            vh.rl_PraiseUsers.setVisibility(View.GONE);
        }
    }

    /**
     * Target of the next comment, stored as the send button's tag; a refCommentId of 0 marks a
     * top-level comment, otherwise it is the id of the comment being answered.
     */
    private class CommentContentInfo {
        private long dynamicId;
        private long refCommentId;
    }

    /**
     * Holds the views used after inflation; the header fields are filled by getHeaderView and the
     * input fields by initCommentInput.
     */
    private class ViewHolder {
        private RelativeLayout rl_PraiseUsers;
        private FlowLayout fl_PraiseAvatar;
        private ImageView iv_Expansion;
        private LinearLayout ll_PraiseUsers1, ll_PraiseUsers2, ll_PraiseUserLineTwe;
        private GridViewNotScroll gv_PraiseAvatar;
        private TextView tv_MoreUser;
        private FrameLayout fl_Dynamic;
        private Button btSend;
        private EditText etInput;
        private ImageView ivEmoji;
        private ResizeLayout mResizeLayout;
        private FacePanelView facePanelView;
    }

    private void checkAlbum(UserAlbumInfo ualbum) {
        // A null album does nothing, neither a screen nor a toast.
        if (ualbum==null) {
            return;
        }
        AlbumInfo album = new AlbumInfo();
        album.albumID = ualbum.albumID;
        album.title = ualbum.title;
        // The user's own album ids come from a static holder on MomentsActivity; if that list is
        // null the album is treated as someone else's.
        ArrayList<Long> myAlbumList = MomentsActivity.getMyAlbumLIst.getMyAlbumId();
        boolean isMyAlbum = false;
        if (myAlbumList != null) {
            for (int i = 0; i < myAlbumList.size(); i++) {
                if (ualbum.albumID == myAlbumList.get(i)) {
                    isMyAlbum = true;
                    break;
                }
            }
        }
        if (isMyAlbum) {
            // 去我的相册
            UIHelper.startMyAlbumPhotosListActivity(this, album, 1);
        } else {
            // 去他人相册
            UIHelper.startAlbumPhotosListActivity(this, album, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 60 triggers a refetch, and it reloads the dynamic without reloading
        // comments.
        if (resultCode == 60) {
            isRefreshCommentList = false;
            updateHeaderView();
        }
    }

    private void actionToPraise() {
        MomentsPraiseActionRequest request = new MomentsPraiseActionRequest();
        request.dynamicID = bean.dynamicID;
        // Action 2 is sent when the dynamic is already liked and 1 when not, so each tap asks the
        // server to toggle.
        request.action = (bean.isLike == 1) ? 2 : 1;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse request) {
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse failure) {
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
                UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, failure.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    // The local toggle happens through handler only after the server confirms, so
                    // a failed call leaves isLike and likeCount unchanged.
                    handler.sendEmptyMessage(SET_PRAISE_UI);
                } else {
                    UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, response.getError_msg());
                }
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
            }
        });
        request.execute();
    }

    // 隐藏表情面板、更新点赞界面
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SET_FACEPANELVIEW:
                    vh.facePanelView.setVisibility(View.GONE);
                    break;
                case SET_PRAISE_UI: // 赞Action
                    // Flips isLike first, then adjusts count and liker list to the new state.
                    bean.isLike = (bean.isLike == 1) ? 0 : 1;
                    if(bean.isLike == 1){
                        bean.likeCount += 1;
                        WJUserBaseInfo user = new WJUserBaseInfo();
                        user.avatar = WJSession.sharedWJSession().getAvatar();
                        user.nick = WJSession.sharedWJSession().getNick();
                        user.userID = WJSession.sharedWJSession().getUserid();
                        // A new like puts the current user first in the list, matching
                        // newest-first display; a missing list is created first.
                        if (bean.likeUsers != null && bean.likeUsers.size() > 0) {
                            bean.likeUsers.add(0, user);
                        } else {
                            if (bean.likeUsers == null) {
                                bean.likeUsers = new ArrayList<>();
                            }
                            bean.likeUsers.add(user);
                        }
                    } else {
                        // An unlike removes only the first entry whose id matches the current
                        // user; the count drops by one whether or not a match is found.
                        bean.likeCount -= 1;
                        if (bean.likeUsers != null) {
                            long myId = WJSession.sharedWJSession().getUserid();
                            for (int i = 0; i < bean.likeUsers.size(); i++) {
                                if (bean.likeUsers.get(i).getUserID() == myId) {
                                    bean.likeUsers.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                    // Rebuilding the header redraws the praise grid from the edited likeUsers
                    // list.
                    setHeaderViewUIContent();
                    break;
            }
            return false;
        }
    });

    private void initCommentInput() {

        // Any touch on the list hides the keyboard and emoji panel; returning false lets the list
        // still scroll and handle the touch.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIHelper.hideInputMethod(vh.etInput);
                vh.facePanelView.setVisibility(View.GONE);
                return false;
            }
        });

        vh.btSend = (Button) findViewById(R.id.bt_send);
        vh.btSend.setOnClickListener(this);

        vh.etInput = (EditText) findViewById(R.id.etInput);
        vh.etInput.setHint(R.string.publish_comment);
        vh.ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
        vh.ivEmoji.setOnClickListener(this);

        vh.mResizeLayout = (ResizeLayout) findViewById(R.id.AppWidget);
        vh.facePanelView = (FacePanelView) findViewById(R.id.facepanel);
        vh.facePanelView.setOnItemFaceClick(new FacePanelView.OnItemFaceClick() {
            @Override
            public void onItemClick(FaceItem faceItem) {
                // Only emoji items are handled; other face types are ignored.
                if (faceItem.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI) {
                    // The delete key is the emoji whose text is the bracketed localized delete
                    // string, and it acts as a backspace through inputGoBack.
                    if (faceItem.text.equals("[" + context.getResources().getString(R.string.delete) + "]")) {
                        inputGoBack();
                    } else {
                        int index = vh.etInput.getSelectionStart();
                        Editable editable = vh.etInput.getText();
                        // Inserts the emoji text at the cursor, then reparses the whole text so
                        // every bracketed token renders at 22dp.
                        editable.insert(index, faceItem.text);
                        String content = vh.etInput.getText().toString();
                        int textSize = UIHelper.dipToPx(context, 22);
                        vh.etInput.setText(FaceManager.getInstance().parseText(vh.etInput.getContext(), content, textSize));
                        // Puts the cursor after the inserted text; a cursor at 3 with a
                        // three-character token moves to 6, since setText resets the selection.
                        vh.etInput.setSelection(index + faceItem.text.length());
                    }
                }
            }
        });

        vh.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only while the field holds at least one character,
                // whitespace included; onClick still rejects blank text.
                if (s.length() > 0) {
                    vh.btSend.setEnabled(true);
                } else {
                    vh.btSend.setEnabled(false);
                }
            }
        });

        vh.mResizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
            @Override
            public void OnResize(int w, int h, int oldw, int oldh) {
                // A shrink of more than 100 pixels is taken as the keyboard opening, so the emoji
                // panel is hidden; for oldh 1800 and h 1000 the change is 800.
                int change = oldh - h;
                if (change > 100) {
                    // The hide goes through handler, so it runs as a later message rather than
                    // inside the resize callback.
                    handler.sendEmptyMessage(SET_FACEPANELVIEW);
                }
            }
        });
    }

    private void inputGoBack() {
        // The text is trimmed first, so trailing spaces are dropped along with the deleted
        // character.
        String content = vh.etInput.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            int lastIndex1 = content.lastIndexOf("[");
            int lastIndex2 = content.lastIndexOf("]");
            int endIndex = 0;
            // If the text ends with "]" and a "[" comes before it, the whole bracketed token is
            // removed; "hi[ab]" has "[" at 2 and "]" at 5, the last index, so it becomes "hi".
            if (lastIndex1 != -1 && lastIndex1 < lastIndex2 && lastIndex2 == content.length() - 1) { //emoji
                endIndex = lastIndex1;
            } else {
                // Otherwise one character is cut; "abc" becomes "ab", and a one-character text
                // becomes empty.
                endIndex = content.length() - 1;
            }
            String realStr = content.substring(0, endIndex);
            int textSize = UIHelper.dipToPx(context, 22);
            // The text is reparsed so remaining emoji tokens still render, and the cursor is moved
            // to the end.
            vh.etInput.setText(FaceManager.getInstance().parseText(vh.etInput.getContext(), realStr, textSize));
            vh.etInput.setSelection(realStr.length());
        }
    }

    private void sendCommentDynamic(final long dynamicID, final long refCommentId) {
        if (mCommentCreateRequest == null) {
            mCommentCreateRequest = new MomentsCommentCreateRequest();
        }

        String commentContent = vh.etInput.getText().toString().trim();

        // The trimmed input is passed through UtilTool.toDBC before sending.
        mCommentCreateRequest.commentText = UtilTool.toDBC(commentContent);
        mCommentCreateRequest.dynamicID = dynamicID;
        mCommentCreateRequest.refCommentId = refCommentId;

        mCommentCreateRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse request) {
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse failure) {
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
                UIHelper.ToastErrorMessage(context, failure.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A successful post resets the input and the send tag to a top-level comment, so
                // the next send no longer replies to the earlier target.
                if (response.getStatus() == 1) {
                    vh.etInput.setText("");
                    vh.etInput.setHint(R.string.publish_comment);
                    vh.facePanelView.setVisibility(View.GONE);
                    CommentContentInfo ic = new CommentContentInfo();
                    ic.dynamicId = bean.dynamicID;
                    ic.refCommentId = 0;
                    vh.btSend.setTag(ic);

                    // The created comment from the response is appended locally to both lists and
                    // the count rises by one, so no refetch is needed.
                    CommentInfo comment=(CommentInfo) response.getData();
                    bean.commentCount += 1;
                    if(bean.comments == null){
                        bean.comments = new ArrayList<>();
                    }
                    bean.comments.add(comment);
                    // Rebuilt so the header's comment count matches the new value.
                    setHeaderViewUIContent();

                    arrayList.add(comment);
                    updateListFooterView();
                    adapter.notifyDataSetChanged();

                    UIHelper.ToastGoodMessage(context, R.string.comment_success);
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
            }
        });
        mCommentCreateRequest.executePost();
    }

    /**
     * Dismisses the shared dialog, then reloads the first comment page with the same size of 8.
     */
    private void updateCommentList() {
        if (!progressDialog.isDismiss())
            progressDialog.dismiss();
        sendGetDynamicCommentsRequest("", 8);
    }

    public void setComment(final CommentInfo mCurrentClickComment) {
        CommentContentInfo ic = new CommentContentInfo();
        // With no comment chosen, the next send targets the dynamic itself; focus and keyboard are
        // posted 100 ms later on a new Handler.
        if (mCurrentClickComment == null) {
            ic.dynamicId = bean.dynamicID;
            ic.refCommentId = 0;
            vh.btSend.setTag(ic);
            vh.etInput.setHint(R.string.publish_comment);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    vh.etInput.setFocusable(true);
                    vh.etInput.requestFocus();
                    UIHelper.showInputMethod(vh.etInput);
                }
            }, 100);
        } else {
            // A reply keeps the dynamic id and stores the chosen comment's id, and the hint shows
            // the reply label with the author's nick.
            ic.dynamicId = bean.dynamicID;
            ic.refCommentId = mCurrentClickComment.commentID;
            vh.etInput.setHint(String.format("%s：%s", getResources().getString(R.string.reply), mCurrentClickComment.user.nick));
            vh.btSend.setTag(ic);
            vh.etInput.setFocusable(true);
            vh.etInput.requestFocus();
            UIHelper.showInputMethod(vh.etInput);
        }
    }

    public void clickMyselfCommentOperation(final CommentInfo commentInfo, View v, int position) {
        // 弹出评论操作选择框
        if (position == 1) {
            PopupMomentMenu menu = new PopupMomentMenu(this);
            menu.setInfo(bean, commentInfo);
            menu.setOnPopupMomentMenuClickListener(new PopupMomentMenu.OnPopupMomentMenuClickListener() {
                @Override
                public void onCopyClick(MultiBaseBean dynamic, CommentInfo comment) {
                    UIHelper.copyToClipboard(commentInfo.text);
                    UIHelper.ToastMessage(MomentsDynamicDetailActivity.this, R.string.copy_success);
                }

                @Override
                public void onDeleteClick(MultiBaseBean dynamic, CommentInfo comment) {
                    // Deletes from the activity's bean, while the comment comes from the menu
                    // callback.
                    deleteComment(bean, comment);
                }
            });
            menu.showPopupWindowCenterHorizontal(v);
        } else {
            PopupListDialogWidget widget = new PopupListDialogWidget(MomentsDynamicDetailActivity.this);
            widget.setAdapter(new String[]{"复制"});
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject obj) {
                    switch (obj.getWhat()) {
                        // Index 0 is the single copy item in the list dialog.
                        case 0:
                            UIHelper.copyToClipboard(commentInfo.text);
                            UIHelper.ToastMessage(MomentsDynamicDetailActivity.this, R.string.copy_success);
                            break;
                        case 1:
                            UIHelper.ToastErrorMessage(context, "111111111111111111111");
                            break;
                    }
                }
            });
            widget.showPopupWindow();
        }
    }

    /**
     * 删除某条评论
     *
     * @param dynamic
     * @param comment
     */
    private void deleteComment(final MultiBaseBean dynamic, final CommentInfo comment) {
        // Null input returns without a request or toast.
        if(dynamic == null || comment == null){
            return;
        }

        MomentsCommentDeleteRequest request = new MomentsCommentDeleteRequest();
        request.dynamic = dynamic;
        request.comment = comment;
        request.commentID = comment.commentID;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse request) {
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse failure) {
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
                UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, failure.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    // The count, the bean's comments and the shown list change; the header is
                    // rebuilt for the new count.
                    bean.commentCount -= 1;
                    if (bean.comments != null) {
                        // Removal relies on the equality of CommentInfo, so only the matching
                        // object leaves the list.
                        bean.comments.remove(comment);
                    }
                    arrayList.remove(comment);
                    setHeaderViewUIContent();
                    updateListFooterView();
                    adapter.notifyDataSetChanged();
                } else {
                    UIHelper.ToastErrorMessage(MomentsDynamicDetailActivity.this, response.getError_msg());
                }
                if (!progressDialog.isDismiss())
                    progressDialog.dismiss();
            }
        });
        request.execute();
    }

    private void updateListFooterView() {
        // With comments, the footer formats the count into its message; with none it shows the
        // empty message.
        if(arrayList.size() > 0){
            listView.setFooterText(String.format(context.getResources().getString(R.string.all_comment_loadover), arrayList.size()));
        } else {
            listView.setFooterText(String.format(context.getResources().getString(R.string.dynamic_no_comment)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared dialog may still be showing if a request is pending, so it is dismissed as
        // the activity is destroyed.
        if (!progressDialog.isDismiss())
            progressDialog.dismiss();
    }
}
