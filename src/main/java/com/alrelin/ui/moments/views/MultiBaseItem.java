/*
 * Binds one moments-feed entry, given as a MultiBaseBean, onto a row that shows the author card,
 * post text, a time line with counts, likes, comments and an optional shared-activity card, and
 * routes taps and long presses from those views. onBindData is the entry point: it caches the bean
 * and its content, then calls checkContentSize, setTimeWidget, addComment and showClubName, and
 * finally initEvent registers this object as the row's click and long-click listener. Views that
 * only some layouts contain may be null and are checked before use; the avatar, nick, content and
 * fold button are used unchecked, so every layout must have them. All rows share comment views
 * through one static pool: views removed from a row's comment container go back into it, and
 * addComment takes from it when a row needs more comment lines.
 */
package com.alrelin.ui.moments.views;

import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.moments.GridPhotosAdapter;
import com.alrelin.ui.moments.MomentsActivity;
import com.alrelin.ui.moments.MomentsDynamicDetailActivity;
import com.alrelin.utils.MyCustomViewUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.HttpTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;
import com.alrelin.widget.moments.CommentTextView;
import com.alrelin.widget.moments.PraiseWidget;
import com.alrelin.widget.moments.spanclick.CommonSpanTextClick;
import com.alrelin.widget.moments.spanclick.MomentDeleteClick;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;
import com.alrelin.widget.popup.dialog.PopupMomentMore;

import java.util.ArrayList;
import java.util.List;

public class MultiBaseItem extends ItemViewDelegate implements View.OnClickListener, View.OnLongClickListener, ViewGroup.OnHierarchyChangeListener {

    /**
     * Item bound by the latest onBindData; the click handlers and popups read it later, so they
     * act on whatever item this row shows at the moment of the click.
     */
    public MultiBaseBean bean;

    /**
     * 名片
     */
    protected HeadImageView personalAvatar;
    protected TextView personalNick;

    /**
     * 分享内容
     */
    public HttpTextView mContent;
    /**
     * Number of lines the post text shows while folded; the fold button only appears when the
     * measured text needs more than this.
     */
    private static final int CONTENT_MAX_LINE = 5;
    public TextView btnEllipsize;
    /**
     * Line count of the post text measured at the current width by checkContentSize; the fold
     * toggle expands to exactly this many lines.
     */
    private int realTextLine;

    public RelativeLayout shareContentLayout;
    protected HttpTextView shareText;

    /**
     * 时间
     */
    protected TextView mTime;

    /**
     * 更多
     */
    protected RelativeLayout mMore;
    public ImageView moreView;

    /**
     * 分享的活动
     */
    protected NetImageView actAvatar;
    protected EmojiTextView actTitle;
    protected TextView actTime;
    protected TextView actClub;
    protected LinearLayout actLayout;
    protected View actLine;

    /**
     * 赞的人
     */
    protected PraiseWidget praiseWidget;

    protected View praiseLine;
    protected ViewGroup praiseLayout;

    /**
     * 多图
     */
    protected GridViewNotScroll photosGrid;

    /**
     * 评论集合
     */
    protected LinearLayout commentLayout;
    public ContentInfo mContentInfo;

    public PopupMomentMore popupMomentMore;
    public PopupMomentMenu popupMomentMenu;


    /**
     * 是否屏蔽点击分享内容跳转到分享的动态详情
     */
    public boolean shieldShareLayout = false;

    /**
     * 是否可以收缩
     */
    public boolean ellipsizeContent = true;
    private int commentListHash;
    public RelativeLayout rl_Title;
    //无分享内容时对应的内容上边距
    protected int contenDismissMarginTop;

    /**
     * Looks up every child by id once. Ids missing from the inflated layout leave the field null,
     * which is why later code null-checks the share, time, more, activity and club views.
     */
    public MultiBaseItem(View itemView) {
        super(itemView);

        personalAvatar = (HeadImageView) itemView.findViewById(R.id.moment_avatar);
        personalNick = (TextView) itemView.findViewById(R.id.moment_nick);

        mContent = (HttpTextView) itemView.findViewById(R.id.moment_content);
        btnEllipsize = (TextView) itemView.findViewById(R.id.btn_ellipsize);
        shareContentLayout = (RelativeLayout) itemView.findViewById(R.id.moment_content_layout);
        shareText = (HttpTextView) itemView.findViewById(R.id.moment_share_content);

        mTime = (TextView) itemView.findViewById(R.id.moment_time);
        mMore = (RelativeLayout) itemView.findViewById(R.id.moment_more);
        moreView = (ImageView) itemView.findViewById(R.id.moment_image_more);

        actAvatar = (NetImageView) itemView.findViewById(R.id.moment_share_activity_iv_avatar);
        actTitle = (EmojiTextView) itemView.findViewById(R.id.moment_share_activity_etv_nick);
        actTime = (TextView) itemView.findViewById(R.id.moment_share_activity_tv_time);
        actClub = (TextView) itemView.findViewById(R.id.moment_share_from_club);
        actLayout = (LinearLayout) itemView.findViewById(R.id.moment_add_act);
        actLine = itemView.findViewById(R.id.line);

        praiseWidget = (PraiseWidget) itemView.findViewById(R.id.moment_praise);
        praiseLine = itemView.findViewById(R.id.moment_praise_line);
        praiseLayout = (ViewGroup) itemView.findViewById(R.id.moment_praise_layout);

        photosGrid = (GridViewNotScroll) itemView.findViewById(R.id.moment_gridview);

        commentLayout = (LinearLayout) itemView.findViewById(R.id.moment_comment_layout);

        rl_Title = (RelativeLayout) itemView.findViewById(R.id.moment_name);

        // Stored as a negative pixel value, so adjustContentPadding can pull the share block up
        // over the space that empty post text would leave.
        contenDismissMarginTop = -WJApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_28);

    }

    @Override
    public void onBindData(final int position, final Object object) {

        // The popups are created on the first bind and then reused for every item this row shows.
        if (popupMomentMore == null) {
            popupMomentMore = new PopupMomentMore(mContext);
        }
        if (popupMomentMenu == null) {
            popupMomentMenu = new PopupMomentMenu(mContext);
        }
        bean = (MultiBaseBean) object;
        mContentInfo = bean.contentType.contentInfo;
        if (mTime != null) {
            // LinkMovementMethod lets the clickable delete span that setTimeWidget appends receive
            // taps.
            mTime.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //转发的动态显示原作者和原文
        if (mContentInfo != null && mContentInfo.isOriginal == 0 && shareText != null) {
            WJUserBaseInfo user = mContentInfo.repostedUser;
            if (user != null) {
                // For a repost (isOriginal == 0), shareText shows the original author's nick as a
                // clickable span followed by the original text; with no reposted user, the text is
                // cleared so a recycled row does not keep the previous item's text.
                shareText.setEmojiText(MyCustomViewUtil.
                        getSpanText(user.getNick() + ":",
                                new CommonSpanTextClick(mContext, user.userID), mContentInfo.text));
            } else {
                shareText.setText("");
            }
        }
        personalAvatar.load160X160Image(bean.user.avatar, 5);
        personalAvatar.setMedal(bean.user.medal);
        personalNick.setText(bean.user.getNick());

        // Runs before the padding and time line are set; the post text itself comes from
        // getContentText.
        checkContentSize();

        String contentText = mContentInfo.isOriginal == 0 ? mContentInfo.repostText : mContentInfo.text;

        // Uses the same choice as getContentText: repost commentary for reposts, own text
        // otherwise. An empty value moves the share block up by the negative margin.
        adjustContentPadding(shareContentLayout, StringUtils.isEmpty(contentText));
        String time = DateTimeUtils.timeT5(bean.createTime);
        int like = bean.likeCount;
        int comment = bean.commentCount;
        int transfer = bean.transferCount;

        int auth = bean.canDeleteDynamic;

        // Only values 0 and 1 rewrite the time line. With 1, the delete listener is taken from
        // MomentsActivity when that is the host and from MomentsDynamicDetailActivity otherwise.
        switch (auth) {
            case 0:
                setTimeWidget(time, like, comment, transfer, null);
                break;
            case 1:
                if (mContext instanceof MomentsActivity) {
                    setTimeWidget(time, like, comment, transfer, ((MomentsActivity) mContext)
                            .getOnMomentDeleteClickListener());
                } else {
                    setTimeWidget(time, like, comment, transfer, ((MomentsDynamicDetailActivity) mContext)
                            .getOnMomentDeleteClickListener());
                }
                break;
            default:
                break;
        }

        // The praise widget shows only when at least one liker exists; a null or empty list hides
        // it.
        if (bean.likeUsers != null && bean.likeUsers.size() > 0) {
            praiseWidget.setVisibility(View.VISIBLE);
            praiseWidget.setDataByArray(bean.likeUsers);
        } else {
            praiseWidget.setVisibility(View.GONE);

        }
        addComment(bean.comments);
        // Shows the praise block when at least one list has entries and the divider only when both
        // do. For example, 2 likes and 0 comments gives a visible block with no divider; if either
        // list is null, the whole block is hidden.
        if (bean.likeUsers != null && bean.comments != null) {
            if (bean.likeUsers.size() == 0 && bean.comments.size() == 0) {
                praiseLayout.setVisibility(View.GONE);
            } else if (bean.likeUsers != null && bean.likeUsers.size() != 0
                    && bean.comments != null && bean.comments.size() != 0) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseLine.setVisibility(View.VISIBLE);
            } else {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseLine.setVisibility(View.GONE);
            }
        } else {
            praiseLayout.setVisibility(View.GONE);
        }

        //布局中有活动视图时才绑定活动信息
        if (!hasViewsNull(
                actAvatar,
                actTime,
                actTitle,
                actLayout)) {
            ActBaseInfoInfo act = mContentInfo.activity;
            // The activity card shows only for a real activity (non-null, nonzero id) and for any
            // content type except 3; otherwise it is hidden so a recycled row does not show an old
            // card.
            if (act != null && act.activityID != 0 && bean.contentType.ctype != 3) {
                actLayout.setVisibility(View.VISIBLE);
                actAvatar.load160X160Image(act.cover, 0);
                actTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(act.beginTime));
                actTitle.setEmojiText(act.title);
                actLayout.setOnClickListener(this);
            } else {
                actLayout.setVisibility(View.GONE);
            }
        }

        // Receives the card's club label view, which may be null in layouts without it;
        // showClubName then does nothing.
        showClubName(actClub, bean);
        // Listeners are set again on each bind; this object is the handler for all of them.
        initEvent();
    }


    /**
     * 计算内容的行数，决定是否折叠；宽度为0时等布局完成后再计算
     */
    protected void checkContentSize() {
        // The text is never null here, so both branches below can pass it straight to the view.
        final String text = getContentText();

        // With folding off, the full text shows and the fold button's visibility is left as it
        // was.
        if (!ellipsizeContent) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            mContent.setEmojiText(text);
            return;
        }

        // Before the first layout pass the measured width is 0, so the line count cannot be
        // computed yet.
        int width = mContent.getMeasuredWidth();
        realTextLine = 0;

        // The listener removes itself on its first callback and reruns this method once the view
        // has a width. Until then realTextLine stays 0, so the button is hidden for now.
        if (width == 0) {
            final ViewTreeObserver viewTreeObserver = mContent.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    checkContentSize();
                }
            });
        } else {
            // Lays the text out off-screen with the view's own paint at the measured width, with
            // no extra line spacing, to count the lines the TextView would need.
            DynamicLayout d = new DynamicLayout(text, mContent.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            realTextLine = d.getLineCount();
        }
        // Example: text that lays out to 8 lines shows the button and is limited to 5 lines; text
        // of 3 lines hides the button and is limited to 3.
        btnEllipsize.setVisibility(realTextLine <= CONTENT_MAX_LINE ? View.GONE : View.VISIBLE);

        // Every measurement resets the button to its expand label, so a recycled row always starts
        // folded.
        btnEllipsize.setText(R.string.label_full_text);
        btnEllipsize.setEllipsize(TextUtils.TruncateAt.END);
        mContent.setMaxLines(realTextLine <= CONTENT_MAX_LINE ? realTextLine : CONTENT_MAX_LINE);
        mContent.setEmojiText(text);
    }

    /**
     * For reposts (isOriginal == 0), returns the reposter's added text rather than the original,
     * and returns an empty string instead of null.
     */
    protected String getContentText() {
        String text = mContentInfo.isOriginal == 0 ? mContentInfo.repostText : mContentInfo.text;
        return text == null ? "" : text;
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id for the fixed views; comment rows have no case here and are
        // handled by the instanceof check after the switch.
        switch (v.getId()) {
            case R.id.moment_add_act:
                ActBaseInfoInfo act = bean.contentType.contentInfo.activity;
                //调用活动详情。
                UIHelper.startActViewDetail(mContext, act.activityID, act.detailUrl);
                break;
            case R.id.moment_avatar:
            case R.id.moment_nick:
                UIHelper.startMomentsDynamicListActivity(mContext, bean.user.getUserID());
                break;
            case R.id.moment_content:
                if (mContext instanceof MomentsActivity) {
                    UIHelper.startMomentsDynamicDetailActivity(mContext, bean);
                }
                break;
            case R.id.moment_content_layout:
                if (mContext instanceof MomentsActivity) {
                    // Content type 5 is an album share and opens the album photo list. Other
                    // shares open the reposted post, unless shieldShareLayout is set. Both only
                    // happen when hosted in MomentsActivity.
                    if (bean.contentType.ctype == 5) {//相册的分享动态跳转到相册照片列表
                        checkAlbum(bean.contentType.contentInfo.album);
                    } else if (!shieldShareLayout) {//跳转到分享的动态详情
                        UIHelper.startMomentsDynamicDetailActivity(mContext, bean.transferDynamicID);
                    }
                }
                break;
            case R.id.moment_more:
                popupMomentMore.setMultiBaseBean(bean);
                if (mContext instanceof MomentsActivity) {
                    popupMomentMore.setOnPopupMomentMoreClickListener(((MomentsActivity) mContext).getOnPopupMomentMoreClickListener());
                } else if (mContext instanceof MomentsDynamicDetailActivity) {
                    popupMomentMore.setOnPopupMomentMoreClickListener(((MomentsDynamicDetailActivity) mContext).getOnPopupMomentMoreClickListener());
                }
                popupMomentMore.showPopupWindowCenter(moreView);

                break;
            case R.id.btn_ellipsize://展开或者收起
                // The toggle's state is read from the button's current label: the collapse label
                // means the text is expanded now, so it folds back to 5 lines.
                if (btnEllipsize.getText().equals(WJApplication.getAppContext().getString(R.string.label_pack_up))) {
                    mContent.setMaxLines(CONTENT_MAX_LINE);
                    btnEllipsize.setText(R.string.label_full_text);
                } else {
                    // Expands to the last measured line count instead of removing the limit.
                    mContent.setMaxLines(realTextLine);
                    btnEllipsize.setText(WJApplication.getAppContext().getString(R.string.label_pack_up));
                }
                break;
            case R.id.moment_share_content://点击分享的内容跳转到分享的动态详情
                if (mContext instanceof MomentsActivity) {
                    UIHelper.startMomentsDynamicDetailActivity(mContext, bean.transferDynamicID);
                }
                break;
        }
        // Comment rows are CommentTextView instances created in addComment, with this object as
        // their listener.
        if (v instanceof CommentTextView) {
            CommentTextView tem = (CommentTextView) v;
            // When the view's flag is false, this click is not handled here. The flag is set back
            // to true afterwards either way, so the next click on the row is handled.
            if (tem.getWorldClick()) {
                CommentInfo c = tem.getData();
                if (c == null) {
                    return;
                }
                if (mContext instanceof MomentsActivity) {
                    // Both branches open the same comment menu: the first for the viewer's own
                    // comment when it is marked deletable, the second for any other comment by the
                    // viewer. A comment by someone else instead stores it as the reply target and
                    // opens the input bar in mode 2.
                    if (c.canDelete == 1 && c.user.userID == WJSession.sharedWJSession().getUserid()) {
                        popupMomentMenu.setInfo(bean, c);
                        popupMomentMenu.setOnPopupMomentMenuClickListener(((MomentsActivity) mContext).getOnPopupMomentMenuClickListener());
                        popupMomentMenu.showPopupWindowCenterHorizontal(v);
                    } else if (c.user.userID == WJSession.sharedWJSession().getUserid()) {
                        popupMomentMenu.setInfo(bean, c);
                        popupMomentMenu.setOnPopupMomentMenuClickListener(((MomentsActivity) mContext).getOnPopupMomentMenuClickListener());
                        popupMomentMenu.showPopupWindowCenterHorizontal(v);
                    } else {
                        bean.mInputCommentInfo = c;
                        ((MomentsActivity) mContext).showCommentInputBar(bean, 2);
                    }
                }

            }
            // Runs after the handling above and also when the flag was false.
            tem.setWorldClick(true);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on a comment row always returns true and consumes the event, even when the
        // host is not MomentsActivity and no menu is shown.
        if (v instanceof CommentTextView) {
            CommentTextView tem = (CommentTextView) v;
            CommentInfo c = tem.getData();
            if (mContext instanceof MomentsActivity) {
                popupMomentMenu.setInfo(bean, c);
                popupMomentMenu.setOnPopupMomentMenuClickListener(((MomentsActivity) mContext).getOnPopupMomentMenuClickListener());
                popupMomentMenu.showPopupWindowCenterHorizontal(v);
            }
            return true;
        } else if (v.getId() == R.id.moment_content) {
            // A long press on the post text offers copying its text.
            showCopyContentDialog();
            return true;
        }
        return false;
    }

    private void showCopyContentDialog() {
        PopupListDialogWidget dialog = new PopupListDialogWidget(mContext);
        // The single menu entry "copy" is at index 0, which is the value checked in the callback
        // below.
        String[] publicAttr = new String[]{mContext.getString(R.string.copy)};
        dialog.setAdapter(publicAttr);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                if (popupObject.getWhat() == 0) {
                    // Copies the text as the content view currently holds it, read at the moment
                    // the entry is tapped.
                    UIHelper.copyToClipboard(mContent.getText().toString());
                    UIHelper.ToastMessage(mContext, R.string.copy_success);
                }
            }
        });
        dialog.showPopupWindow(android.R.id.content);
    }

    /**
     * Called at the end of onBindData. Optional views get listeners only when the layout contains
     * them.
     */
    public void initEvent() {
        personalAvatar.setOnClickListener(this);
        personalNick.setOnClickListener(this);

        if (mMore != null) {
            mMore.setOnClickListener(this);
        }

        if (shareContentLayout != null) {
            shareContentLayout.setOnClickListener(this);
        }
        if (shareText != null) {
            shareText.setOnClickListener(this);
        }
        mContent.setOnLongClickListener(this);
        mContent.setOnClickListener(this);

        btnEllipsize.setOnClickListener(this);

    }

    /**
     * Fixed-capacity stack of detached comment views. put pushes and returns false once all slots
     * are full, so the caller's view is not kept; get pops the most recent view or returns null
     * when empty.
     */
    static class CommentTextPool {

        private CommentTextView[] pool;
        private int size;
        /**
         * Index of the top filled slot, or -1 when empty. After filling a pool of 15, it is 14 and
         * put refuses further views.
         */
        private int curPointer = -1;

        public CommentTextPool(int size) {
            this.size = size;
            pool = new CommentTextView[size];
        }

        /**
         * Clears the slot it returns, so the pool holds no reference to a view that is back in
         * use.
         */
        public synchronized CommentTextView get() {
            if (curPointer == -1 || curPointer > pool.length) {
                return null;
            } else {
                CommentTextView tem = pool[curPointer];
                pool[curPointer] = null;
                curPointer = curPointer - 1;
                return tem;
            }
        }

        public synchronized boolean put(CommentTextView commentTextView) {
            // Pushes at curPointer + 1 only while a free slot remains. For example, with
            // curPointer 13 and capacity 15 the view goes into slot 14.
            if (curPointer == -1 || curPointer < pool.length - 1) {
                pool[++curPointer] = commentTextView;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Drops all references and marks the pool empty; later gets return null until views are
         * put back.
         */
        public void clearPool() {
            for (int i = 0; i < pool.length; i++) {
                pool[i] = null;
            }
            curPointer = -1;
        }
    }

    /**
     * Static, so one pool of 15 views is shared by every row instance and lasts as long as the
     * class stays loaded.
     */
    private static final CommentTextPool COMMENT_TEXT_POOL = new CommentTextPool(15);

    /**
     * Reuses the comment container's existing children: it adds pooled or new views to reach the
     * list size, removes extras, then rebinds every row by index.
     */
    public void addComment(List<CommentInfo> list) {
        if (null != list && list.size() > 0) {
            commentLayout.setVisibility(View.VISIBLE);
            // The hierarchy listener must be in place before removeViews below, because it is how
            // removed rows return to the pool.
            commentLayout.setOnHierarchyChangeListener(this);
            int count = commentLayout.getChildCount();
            // Example: 2 existing rows and 5 comments add 3 rows, taken from the pool first and
            // created new only when the pool is empty.
            if (count < list.size()) {
                int extra = list.size() - count;
                for (int i = 0; i < extra; i++) {
                    CommentTextView tem = COMMENT_TEXT_POOL.get();

                    if (null == tem) {
                        tem = new CommentTextView(mContext);
                    }

                    tem.setOnClickListener(this);
                    tem.setOnLongClickListener(this);
                    commentLayout.addView(tem);
                }
            } else if (count > list.size()) {
                // Example: 5 rows and 2 comments remove the 3 rows from index 2 on; each removal
                // fires onChildViewRemoved and goes to the pool.
                commentLayout.removeViews(list.size(), count - list.size());
            }
            // Rows are reused in order, so every child gets new comment data even if it showed
            // another comment before.
            for (int index = 0; index < list.size(); index++) {
                CommentTextView tem = ((CommentTextView) commentLayout.getChildAt(index));
                if (tem != null) {
                    tem.setCommentText(list.get(index));
                }
            }

        } else {
            // An empty or null list only hides the container; its children stay attached and are
            // not returned to the pool.
            commentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true as soon as one argument is null; with no arguments it returns false.
     */
    public boolean hasViewsNull(View... views) {
        for (View item : views) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }

    public void showPraiseLayout(boolean show) {
        if (show) {
            praiseLayout.setVisibility(View.VISIBLE);
        } else {
            praiseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the time line as the time followed by each count that is above zero, each joined with
     * two spaces. With a listener, the delete label is added as a clickable span; without one, it
     * is plain text.
     */
    private void setTimeWidget(String time, int like, int comment, int transefer, MomentDeleteClick.OnMomentDeleteClickListener listener) {
        mTime.setMovementMethod(LinkMovementMethod.getInstance());

        String title = mContext.getResources().getString(R.string.delete);
        // Example: like 3, comment 0, transfer 2 gives the time, then the praise text with 3, then
        // the transfer text with 2, and no comment text.
        int[] useFulInt = new int[]{like, comment, transefer};

        if (listener != null) {
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        time = useFulInt[i] > 0 ? time + "  " +
                                mContext.getResources().getString(R.string.moment_praise, useFulInt[i]) : time;
                        break;
                    case 1:
                        time = useFulInt[i] > 0 ? time + "  " +
                                mContext.getResources().getString(R.string.moment_comment, useFulInt[i]) : time;
                        break;
                    case 2:
                        time = (useFulInt[i] > 0) ? time + "  " +
                                mContext.getResources().getString(R.string.moment_transefer, useFulInt[i]) : time;
                        break;
                    default:
                        break;
                }
            }
            // The clickable delete span is built around the bound bean, so the listener receives
            // the item this row showed when it was bound.
            mTime.setText(MyCustomViewUtil.getSpanTextEnd2(title,
                    new MomentDeleteClick(mContext, 0xff517fae, bean, listener), time));

        } else {
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        time = useFulInt[i] > 0 ? time + "  " +
                                mContext.getResources().getString(R.string.moment_praise, useFulInt[i]) : time;
                        break;
                    case 1:
                        time = useFulInt[i] > 0 ? time + "  " +
                                mContext.getResources().getString(R.string.moment_comment, useFulInt[i]) : time;
                        break;
                    case 2:
                        time = useFulInt[i] > 0 ? time + "  " +
                                mContext.getResources().getString(R.string.moment_transefer, useFulInt[i]) : time;
                        break;
                    default:
                        break;
                }
            }
            mTime.setText(time);
        }
    }

    /**
     * The parameters are only null-checked; the follow flag and club title are read from the field
     * bean.
     */
    private void showClubName(TextView clubTV, MultiBaseBean bean) {
        if (clubTV != null && bean != null) {
            // Users already followed get no club label.
            if (this.bean.isFollowing == 1) {//如果已经关注就隐藏标签
                clubTV.setVisibility(View.GONE);
                return;
            }
            String clubName = "";
            // A missing club or an empty title hides the label.
            if (this.bean.club != null) {
                clubName = this.bean.club.title;
            }
            if (StringUtils.notEmpty(clubName)) {
                clubTV.setVisibility(View.VISIBLE);
                clubTV.setText(clubName);
            } else {
                clubTV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    /**
     * Fires for each child that removeViews in addComment takes off the comment container; only
     * comment views are put into the pool.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof CommentTextView) {
            processRemovedComment((CommentTextView) child);
        }
    }

    private void processRemovedComment(CommentTextView view) {
        // If the pool is already full, put returns false and the view is simply dropped.
        COMMENT_TEXT_POOL.put(view);
    }

    /**
     * 根据内容是否为空调整上边距
     *
     * @param view
     * @param isEmpty 内容是否为空 为空则使用负的上边距
     */
    protected void adjustContentPadding(View view, boolean isEmpty) {
        if (view == null) {
            return;
        }

        // Assumes the view's layout params support margins; only the top margin changes.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (!isEmpty) {//有内容
            params.topMargin = 0;
        } else {//无内容
            // The margin is negative, so the view moves up over the gap that the empty text area
            // would leave.
            params.topMargin = contenDismissMarginTop;
        }

        view.setLayoutParams(params);
    }

    /**
     * @param gridView
     * @param photos   List<String> 图片路径
     */
    protected void bindPhotoGrid(GridViewNotScroll gridView, List<String> photos) {
        // With a null grid or list, nothing changes, including the grid's current visibility.
        if (gridView == null || photos == null) {
            return;
        }

        if (photos.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            GridPhotosAdapter adapter = (GridPhotosAdapter) gridView.getAdapter();
            if (adapter == null) {
                adapter = new GridPhotosAdapter();
                gridView.setAdapter(adapter);
            }
            // Column count by photo count: 1 to 3 photos use that many columns, 4 photos use a 2
            // by 2 grid, and 5 or more use 3 columns.
            gridView.setNumColumns(photos.size() <= 3 ? photos.size() : photos.size() == 4 ? 2 : 3);

            // The adapter is created on first use and reused on later binds; only its data is
            // refreshed.
            adapter.refreshListData(photos);
        }
    }

    /**
     * 判断是否是自己的相册，跳转到对应的相册照片列表
     *
     * @param photos 相册数据
     */
    public void checkAlbum(UserAlbumInfo photos) {
        if (photos == null) {
            return;
        }
        // Only the album id and title are copied; they are all the list screen receives.
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.albumID = photos.albumID;
        albumInfo.title = photos.title;
        boolean isMy = false;
        // Compares the shared album against the viewer's own album ids kept by MomentsActivity; a
        // match opens the owner's photo list, anything else opens the general one.
        ArrayList<Long> longs = MomentsActivity.getMyAlbumLIst.getMyAlbumId();
        if (longs != null) {
            for (int i = 0; i < longs.size(); i++) {
                if (photos.albumID == longs.get(i)) {
                    isMy = true;
                    break;
                }
            }
        }
        if (isMy) {
            UIHelper.startMyAlbumPhotosListActivity(mContext, albumInfo, 1);
        } else {
            UIHelper.startAlbumPhotosListActivity(mContext, albumInfo, 1);
        }

    }

    /**
     * Empties the shared comment-view pool for every row; always returns true.
     */
    public static boolean clearCommentTextPool() {
        COMMENT_TEXT_POOL.clearPool();
        return true;
    }
}
