/*
 * Shows one activity dynamic post with its comments: a list header holds the author, text, up to
 * nine photos, a like button and the likers' avatars, and the pull-to-refresh list below holds the
 * comments, with an input bar and emoji panel at the bottom. onCreate reads dynamic_id, prepares
 * the paged comment request, attaches the header and then starts both the comment refresh and the
 * detail request. Liking, commenting and deleting each send their own request and, on success,
 * fetch the detail again so the header shows fresh server data, and also set result 3841 for the
 * calling screen. The detail response is stored in actDynamicInfo, and isLike and ref_comment_id
 * carry the like state and the reply target between handlers.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.activitydynamic.ActDynamicCommentInfo;
import com.alrelin.api.data.activitydynamic.ActDynamicInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activitydynamic.ActDynamicCommentCreateRequest;
import com.alrelin.api.http.request.activitydynamic.ActDynamicCommentDeleteRequest;
import com.alrelin.api.http.request.activitydynamic.ActDynamicCommentListRequest;
import com.alrelin.api.http.request.activitydynamic.ActDynamicDeleteRequest;
import com.alrelin.api.http.request.activitydynamic.ActDynamicDetailRequest;
import com.alrelin.api.http.request.activitydynamic.ActDynamicLikeRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.emoInput.FaceManager;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class ActDynamicDetailActivity extends WJBaseTableActivity {

    private Context context;
    private View headerView;
    private Button btSend;
    private EditText etInput;
    private FacePanelView facePanelView;
    private Handler handler;
    /**
     * Side length in pixels of each square photo cell, so that three cells and four 10dp gaps fill
     * the screen width; set in onCreate before the header is filled.
     */
    private int photoWidth;//图片间距为10dp

    private ActDynamicDetailCommentAdapter adapter;
    /**
     * Latest detail from the server, replaced by every successful detail response; the header,
     * like and comment-count updates all read it, so they must run after a response has arrived.
     */
    private ActDynamicInfo actDynamicInfo;
    /**
     * One request object reused for every page: reload resets its start to "0", and loadmore
     * executes it again without touching the offset.
     */
    private ActDynamicCommentListRequest actDynamicCommentListRequest;
    private long dynamic_id;

    private RelativeLayout rl_praise_users;//点赞版块
    private LinearLayout ll_praise_users;
    private TextView tv_praise;

    private LinearLayout ll_praise;
    private TextView iv_praise_count;

    /**
     * Mirrors actDynamicInfo.isLike after each praise update; the like request sends its negation,
     * so one button both likes and unlikes.
     */
    private boolean isLike = false;
    private TextView tv_comment_tip;

    /**
     * Comment id that the next sent comment replies to; 0 means a top-level comment, and any value
     * above 0 is attached to the create request.
     */
    private long ref_comment_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_navigation_pulllist_with_inputbar);
        immersiveActionBar.setDisplayHomeAsUp();
        context = this;

        setTitleView(R.string.title_dynamic_detail);
        Intent intent = getIntent();
        if (intent != null) {
            dynamic_id = intent.getLongExtra("dynamic_id", 0);
        }
        // Without a post id there is nothing to load, so the screen closes at once; 0 is also the
        // default when the intent carries no extra or is null.
        if (dynamic_id == 0) {
            finish();
            return;
        }
        // Example: on a 1080px screen where 10dp is 30px, (1080 - 4 * 30) / 3 = 320px per photo.
        photoWidth = (UIHelper.getScreenPixWidth(context) - UIHelper.dipToPx(context, 10) * 4) / 3;
        actDynamicCommentListRequest = new ActDynamicCommentListRequest();
        actDynamicCommentListRequest.setDynamic_id(dynamic_id);
        actDynamicCommentListRequest.setOnResponseListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        // The header is added before bindPullListViewControl hands the adapter to the list,
        // because a ListView takes header views most reliably before its adapter is set.
        listView.addHeaderView(getHeaderView());
        adapter = new ActDynamicDetailCommentAdapter(context, arrayList);

        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        eventBind();
        // The comment page and the post detail are requested side by side; the header gets its
        // content only when the detail response (type 0) arrives.
        listView.manualRefresh();
        actDynamicDetailReq(dynamic_id, 0);
    }

    // 活动动态详情
    private void actDynamicDetailReq(long id, final int type) {
        // The type argument chooses how much of the header is rebuilt from the fresh response: 0
        // fills the whole header, 1 only the comment count, and 2 only the like button and liker
        // avatars; any other value stores the data and changes no view.
        ActDynamicDetailRequest request = new ActDynamicDetailRequest();
        request.setDynamic_id(id);
        request.setOnResponseListener(new OnResponseListener() {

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
                    TableList tableList = (TableList) response.getData();
                    // The post detail comes in the table list's extra data under the key
                    // "actDynamic", not in its rows.
                    actDynamicInfo = (ActDynamicInfo) tableList.getExtData("actDynamic");
                    switch (type) {
                        // 1评论
                        case 1:
                            updateCommentTip();
                            break;
                        // 2点赞
                        case 2:
                            updatePraiseState();
                            break;
                        // 0更新使用
                        case 0:
                            updateHeaderView(headerView);
                            break;
                    }
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        });
        request.execute();
    }

    @Override
    public void reload() {
        // A pull-down refresh also drops any pending reply target, so the next comment is
        // top-level again.
        ref_comment_id = 0;
        actDynamicCommentListRequest.setStart("0");
        actDynamicCommentListRequest.execute();
    }

    @Override
    public void loadmore() {
        actDynamicCommentListRequest.execute();
    }

    private View getHeaderView() {
        headerView = LayoutInflater.from(this).inflate(
                R.layout.listitem_act_dynamic_detail_header, null);
        return headerView;
    }

    private void updateHeaderView(View headerView) {
        // Only when the server marks the post as deletable (canDeleteDynamic == 1) does the action
        // bar get a delete button, which first asks for confirmation.
        if (actDynamicInfo.canDeleteDynamic == 1) {
            immersiveActionBar.setRightBtn(R.string.delete, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteActDynamicDlg();
                }
            });
        }
        // 初始化数据
        NetImageView iv_avatar = (NetImageView) headerView.findViewById(R.id.iv_avatar);
        EmojiTextView etv_nick = (EmojiTextView) headerView.findViewById(R.id.etv_nick);
        TextView tv_time = (TextView) headerView.findViewById(R.id.tv_time);
        EmojiTextView etv_content = (EmojiTextView) headerView.findViewById(R.id.etv_content);

        // 点赞部分
        ll_praise = (LinearLayout) headerView.findViewById(R.id.ll_praise);
        tv_praise = (TextView) headerView.findViewById(R.id.tv_praise);
        iv_praise_count = (TextView) headerView.findViewById(R.id.iv_praise_count);

        rl_praise_users = (RelativeLayout) headerView.findViewById(R.id.rl_praise_users);
        ll_praise_users = (LinearLayout) headerView.findViewById(R.id.ll_praise_users);

        // 评论数
        tv_comment_tip = (TextView) headerView.findViewById(R.id.tv_comment_tip);
        // Runs after the like views above are looked up, since updatePraiseState writes to
        // tv_praise, ll_praise and iv_praise_count.
        updatePraiseState();

        ll_praise.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actDynamicLikeReq();
            }
        });

        iv_avatar.load80X80Image(actDynamicInfo.user.avatar, 10);

        etv_nick.setText(actDynamicInfo.user.nick);
        tv_time.setText(DateTimeUtils.getTimeYYYYMMDD(actDynamicInfo.createTime));
        etv_content.setText(actDynamicInfo.content.text);
        iv_praise_count.setText(actDynamicInfo.likeCount + "");
        tv_comment_tip.setText(String.format(getResources().getString(R.string.comment_count),
                actDynamicInfo.commentCount));
        // A negative like count from the server is shown as 0.
        if(actDynamicInfo.likeCount < 0){
            iv_praise_count.setText("0");
        }else{
            iv_praise_count.setText(actDynamicInfo.likeCount + "");
        }
        tv_comment_tip.setText(String.format(getResources().getString(R.string.comment_count),actDynamicInfo.commentCount));
        // 图片部分
        int[] resIds = new int[]{R.id.iv_photo_1, R.id.iv_photo_2, R.id.iv_photo_3, R.id.iv_photo_4,
                R.id.iv_photo_5, R.id.iv_photo_6, R.id.iv_photo_7, R.id.iv_photo_8, R.id.iv_photo_9};

        // Photo i goes into the i-th of the nine fixed image views; each shown cell is resized to
        // photoWidth square and opens the picture viewer at its own index over the whole list.
        final ArrayList<String> images = actDynamicInfo.content.images;
        int req_count = 0;
        if (images != null) {
            req_count = images.size();
            for (int i = 0; i < req_count; i++) {
                final int index = i;
                NetImageView photo = (NetImageView) headerView.findViewById(resIds[i]);
                photo.getLayoutParams().width = photoWidth;
                photo.getLayoutParams().height = photoWidth;
                photo.setVisibility(View.VISIBLE);
                photo.load160X160Image(images.get(i), 0);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.startPictureViewerActivity(context, images, index);
                    }
                });
            }
        }

        // 点赞的用户
        fillLikeUsersInfo(actDynamicInfo.likeUsers, ll_praise_users, rl_praise_users);
    }

    private void updateCommentTip() {
        // Skipped until a detail response has stored actDynamicInfo.
        if (actDynamicInfo != null) {
            tv_comment_tip.setText(String.format(getResources().getString(R.string.comment_count),
                    actDynamicInfo.commentCount));
        }
    }

    private void updatePraiseState() {
        // Posted to the UI thread because it changes views; runOnUiThread runs it right away when
        // the caller is already on that thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The server sends the like state as 1 for liked; the button then offers cancel on
                // a gray background, otherwise it offers like on a red one.
                isLike = actDynamicInfo.isLike == 1;
                if (isLike) {
                    tv_praise.setText(R.string.cancel);
                    ll_praise.setBackgroundResource(R.drawable.bg_gray_corner_5);
                } else {
                    tv_praise.setText(R.string.act_zan);
                    ll_praise.setBackgroundResource(R.drawable.bg_red_corner_5);
                }
                iv_praise_count.setText(actDynamicInfo.likeCount + "");
                // 点赞后，更新点赞用户头像列表
                fillLikeUsersInfo(actDynamicInfo.likeUsers, ll_praise_users, rl_praise_users);
            }
        });
    }

    private void actDynamicLikeReq() {
        ActDynamicLikeRequest request = new ActDynamicLikeRequest();
        request.setDynamic_id(dynamic_id);
        // Sends the opposite of the current state: liking when not liked, unliking when liked.
        request.setFlag(!isLike);
        request.setOnResponseListener(new OnResponseListener.Default(context) {

            @Override
            public void onStart(BaseResponse response) {
                super.onStart(response);
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The local like state is not flipped here; a fresh detail request of type 2
                // reloads isLike, likeCount and likeUsers from the server.
                if (response.getStatus() == 1) {
                    // 刷新点赞
                    actDynamicDetailReq(dynamic_id, 2);
                    // Result 3841 is set so the screen that started this one can tell the post
                    // changed.
                    ActDynamicDetailActivity.this.setResult(3841);
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }

            }
        });
        request.execute(true);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Runs after the base class has handled a comment-list response; on status 1 the header is
     * made visible and the comment count is set from the number of rows loaded so far, not from
     * the server's commentCount.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response != null && response.getStatus() == 1) {
            headerView.setVisibility(View.VISIBLE);
            if (tv_comment_tip != null) {
                tv_comment_tip.setText(String.format(
                        getResources().getString(R.string.comment_count), arrayList.size()));
            }
        }
    }

    private void eventBind() {
        // Any touch on the list hides the keyboard and the emoji panel; returning false lets the
        // list still scroll and handle clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                UIHelper.hideInputMethod(etInput);
                facePanelView.setVisibility(View.GONE);
                return false;
            }
        });

        btSend = (Button) findViewById(R.id.bt_send);

        etInput = (EditText) findViewById(R.id.etInput);
        etInput.requestFocus();

        etInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only while the input holds at least one character.
                if (s.length() > 0) {
                    btSend.setEnabled(true);
                } else {
                    btSend.setEnabled(false);
                }
            }
        });

        findViewById(R.id.ivEmoji).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The emoji button toggles: when the panel is open it brings the keyboard
                        // back, and when closed it hides the keyboard and opens the panel.
                        if (facePanelView.getVisibility() == View.VISIBLE) {
                            UIHelper.showInputMethod(etInput);
                        } else {
                            UIHelper.hideInputMethod(etInput);
                            facePanelView.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        findViewById(R.id.bt_send).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Sends with the current reply target; ref_comment_id stays 0 unless a
                        // comment row was tapped.
                        sendComment(etInput.getText().toString(), ref_comment_id);
                    }
                }
        );

        facePanelView = (FacePanelView) findViewById(R.id.facepanel);
        facePanelView.setOnlyDefaultFace(true);
        facePanelView.setOnItemFaceClick(new FacePanelView.OnItemFaceClick() {
            @Override
            public void onItemClick(FaceItem faceItem) {
                if (faceItem.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI) {
                    // 删除emoji表情
                    if (faceItem.text.equals("[" + context.getResources().getString(R.string.delete) + "]")) {
                        inputGoBack();
                        return;
                    }

                    int index = etInput.getSelectionStart();//获取光标所在位置
                    Editable et = etInput.getText();//获取EditText的文字
                    // The face text is inserted at the cursor, then the whole input is parsed
                    // again into emoji spans at 22dp and the cursor is put back just after the
                    // inserted text.
                    et.insert(index, faceItem.text);
                    String content = etInput.getText().toString();//转成string
                    int size = UIHelper.dipToPx(context, 22);
                    etInput.setText(FaceManager.getInstance().parseText(etInput.getContext(), content, size));
                    etInput.setSelection(index + faceItem.text.length());//重新设置光标位置
                }
            }
        });

        // Hides the emoji panel from a message so the change is made on the main thread's queue
        // rather than inside the resize callback.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                facePanelView.setVisibility(View.GONE);
                return false;
            }
        });

        ResizeLayout layout = (ResizeLayout) findViewById(R.id.AppWidget);
        layout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
            @Override
            public void OnResize(int w, int h, int oldw, int oldh) {
                // A height drop of more than 100px is taken as the soft keyboard opening, so the
                // emoji panel is hidden to avoid showing both; a smaller change or a height
                // increase does nothing.
                int change = oldh - h;
                if (change > 100) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    private void inputGoBack() {
        // Works on the trimmed text, so trailing spaces are dropped together with the removed
        // character.
        String commentStr=etInput.getText().toString().trim();
        if (!StringUtils.isEmpty(commentStr)) {
            int lastStartIndex=commentStr.lastIndexOf("[");
            int lastEndIndex=commentStr.lastIndexOf("]");
            // Removes a whole bracketed token when the text ends with one: "abc[x]" has '[' at 3
            // and ']' at 5, the last index, so it becomes "abc"; for "ab" or "a]" (no '[') only
            // the last character goes, giving "a" and "a".
            if (lastStartIndex<lastEndIndex&&lastStartIndex!=-1&&lastEndIndex==commentStr.length()-1) {
                commentStr = commentStr.substring(0, lastStartIndex);
            }else{
                commentStr = commentStr.substring(0, commentStr.length() - 1);
            }
            int size = UIHelper.dipToPx(context, 22);
            etInput.setText(FaceManager.getInstance().parseText(etInput.getContext(),commentStr,size));
            // The cursor is put at the end, since removal always works from the end of the text.
            etInput.setSelection(commentStr.length());
        }
    }

    private void deleteActDynamicDlg() {
        final PopupDialogWidget popup = new PopupDialogWidget(this);
        popup.setTitle(R.string.remind);
        popup.setMessage(R.string.msg_delete_act_dynamic);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
                // Runs on the popup's event click, so the delete request is sent only after the
                // user confirms.
                actDynamicDeleteReq();
            }
        });
        popup.showPopupWindow();

    }

    private void actDynamicDeleteReq() {
        ActDynamicDeleteRequest request = new ActDynamicDeleteRequest();
        request.setDynamic_id(dynamic_id);
        request.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse response) {

            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // After a successful delete, result 3841 is set before finish so the calling
                // screen can refresh its list.
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(context, R.string.delete_dynamic_success);
                    // 通知刷新列表
                    ActDynamicDetailActivity.this.setResult(3841);
                    ActDynamicDetailActivity.this.finish();
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        });
        request.execute();
    }

    // 动态中点赞用户列表部分
    private void fillLikeUsersInfo(final ArrayList<UserInfo> users, LinearLayout ll_praise_users, RelativeLayout rl_praise_users) {
        // The liker row is hidden when the list is null or empty; otherwise all avatars are
        // removed and rebuilt, so calling this again after each like response shows no duplicates.
        if (users != null && users.size() > 0) {
            rl_praise_users.setVisibility(View.VISIBLE);
            //全部清空重写
            ll_praise_users.removeAllViews();
            for (final UserInfo user : users) {
                View view = addPhoto(user, 0);
                ll_praise_users.addView(view);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping one's own avatar does nothing; any other liker opens that user's
                        // space.
                        if (user.userId == WJSession.sharedWJSession().getUserid()) {
                            return;
                        }
                        UIHelper.startOtherSpaceWjbaActivity(context, user.userId);
                    }
                });

            }
        } else {
            rl_praise_users.setVisibility(View.GONE);
        }
    }

    private View addPhoto(final UserInfo user, int resId) {
        // Each avatar is 36dp square inside a cell 5dp wider and 20px taller, which leaves space
        // between avatars in the row.
        int avatarSize = UIHelper.dipToPx(this, 36);
        int margin_right = UIHelper.dipToPx(this, 5);

        LinearLayout layout = new LinearLayout(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                avatarSize + margin_right, avatarSize + 20);
        layout.setLayoutParams(layoutParams);

        layout.setGravity(Gravity.CENTER);


        NetImageView avatarIv = new NetImageView(context);
        ViewGroup.LayoutParams netimageviewParams = new ViewGroup.LayoutParams(
                avatarSize, avatarSize);
        avatarIv.setLayoutParams(netimageviewParams);
        avatarIv.load160X160Image(user.avatar, 10);
        layout.addView(avatarIv);

        return layout;
    }

    /**
     * Adapter over the comment rows; items is the list handed in from the activity, so rows the
     * base class loads into that list show here once the list is redrawn.
     */
    public class ActDynamicDetailCommentAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<Object> items;
        private LayoutInflater mInflater;
        protected WJProgressDialog dialog;

        public ActDynamicDetailCommentAdapter(Context context2,
                                              ArrayList<Object> items) {
            this.context = context2;
            this.items = items;
            mInflater = LayoutInflater.from(context2);
            dialog = new WJProgressDialog(context2);

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows keep their looked-up views in a ViewHolder stored as the row's tag, so
            // findViewById runs only when a row is first inflated.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.listitem_dynamic_comment, null);

                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                holder.iv_avatar = (NetImageView) view.findViewById(R.id.iv_avatar);
                holder.etv_nick = (EmojiTextView) view.findViewById(R.id.etv_nick);
                holder.tv_comment_time = (TextView) view
                        .findViewById(R.id.tv_comment_time);
                holder.tv_comment_content = (EmojiTextView) view
                        .findViewById(R.id.tv_comment_content);

                holder.v_line = view.findViewById(R.id.v_line);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final ActDynamicCommentInfo info = (ActDynamicCommentInfo) getItem(i);

            holder.iv_avatar.load80X80Image(info.user.avatar, 10);

            String nick = info.user.nick;
            String refNick = info.refUser.nick;
            // Shows the author's nick and, when the comment replies to someone, the replied-to
            // nick after the reply word.
            holder.etv_nick.setText(getCommentNick(nick, refNick));

            holder.tv_comment_time.setText(DateTimeUtils.timeT5(info.createTime));
            holder.tv_comment_content.setText(info.text);

            // The long-click listener is set or cleared on every bind, because a recycled row may
            // still hold the listener from a deletable comment.
            if (info.canDeleteDynamicComment == 1) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return deleteCommentDlg(info);
                    }
                });
            } else {
                view.setOnLongClickListener(null);
            }

            // Tapping any comment makes it the reply target for the next send.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentOtherUser(info);
                }
            });

            return view;
        }

        private Spanned getCommentNick(String nick, String refNick) {
            // Nicks are green and the reply word is gray; the string is built as HTML and turned
            // into styled text by Html.fromHtml.
            String s = "<font color=#3dd1a5>" + nick + "</font>";
            if (refNick != null) {
                s += "<font color=#8d8d8d>" + "回复" + "</font>";
                s += "<font color=#3dd1a5>" + refNick + "</font>";
            }

            return Html.fromHtml(s);
        }

        private boolean deleteCommentDlg(final ActDynamicCommentInfo info) {
            long curUid = WJSession.sharedWJSession().getUserid();
            // Only the comment's author or the post's author may delete it; otherwise false is
            // returned so the long press is not consumed and no dialog opens.
            if (info.user.userId != curUid
                    && actDynamicInfo.user.userId != curUid) {
                return false;
            }

            final PopupDialogWidget popup = new PopupDialogWidget((Activity) context);
            popup.setTitle(R.string.remind);
            popup.setMessage(R.string.msg_delete_act_dynamic_comment);
            popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject object) {
                    actDynamicCommentDeleteReq(info.commentID);
                }
            });
            popup.showPopupWindow();

            // Returning true consumes the long press so it is not also handled as a click.
            return true;
        }

        private void actDynamicCommentDeleteReq(long id) {
            ActDynamicCommentDeleteRequest request = new ActDynamicCommentDeleteRequest();
            request.setComment_id(id);
            request.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse response) {
                }

                @Override
                public void onFailure(BaseResponse response) {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // After a delete, the list is refreshed and the detail is fetched again with
                    // type 1 so the header count matches the server.
                    if (response.getStatus() == 1) {
                        listView.manualRefresh();
                        // 通知刷新列表
                        ActDynamicDetailActivity.this.setResult(3841);
                        //刷新动态详情
                        actDynamicDetailReq(dynamic_id, 1);
                        UIHelper.ToastGoodMessage(context, R.string.delete_comment_succes);
                    } else {
                        UIHelper.ToastErrorMessage(context, response.getError_msg());
                    }
                }
            });
            request.execute();
        }

        private class ViewHolder {

            private EmojiTextView etv_nick;
            private TextView tv_comment_time;
            private NetImageView iv_avatar;
            private TextView tv_praise_count;
            private EmojiTextView tv_comment_content;
            private ImageView iv_icon;
            private TextView tv_comment_count;

            private View v_line;

        }
    }

    /**
     * Sets the input hint to the reply word and the author's nick, stores the comment id as the
     * reply target and opens the keyboard after a 200 delay.
     */
    public void commentOtherUser(ActDynamicCommentInfo info) {
        //添加回复某人的文字
        String hint = String.format("%s：%s", getResources().getString(R.string.reply), info.user.nick);
        etInput.setHint(hint);
        ref_comment_id = info.commentID;
        UIHelper.showInputMethod(etInput, 200);
    }

    /**
     * refUserId holds the comment id being replied to, not a user id; any value of 0 or below
     * sends a top-level comment.
     */
    private void sendComment(String text, long refUserId) {
        final WJProgressDialog proDlg = new WJProgressDialog(this);
        ActDynamicCommentCreateRequest request = new ActDynamicCommentCreateRequest();
        request.setDynamic_id(dynamic_id);
        request.setText(text);
        if (refUserId > 0) {
            request.setRef_comment_id(refUserId);
        }

        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                proDlg.setTitle(R.string.sending_comment);
                proDlg.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                proDlg.dismiss();
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                proDlg.dismiss();
                if (response.getStatus() == 1) {
                    // On success the input and reply hint are cleared, the keyboard and emoji
                    // panel hidden, the comment list refreshed and the header count fetched again
                    // with type 1.
                    etInput.setText("");
                    etInput.setHint("");
                    UIHelper.hideInputMethod(etInput);
                    facePanelView.setVisibility(View.GONE);
                    listView.manualRefresh();
                    // 通知刷新列表
                    ActDynamicDetailActivity.this.setResult(3841);
                    // 发表评论后，刷新动态详情的头部评论数量
                    actDynamicDetailReq(dynamic_id, 1);
                    UIHelper.ToastGoodMessage(context, R.string.comment_success);
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        });
        // Comment text is sent by POST, while the other requests on this screen use execute.
        request.executePost();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji panel and consumes the key; only when the panel is gone
        // does it take the normal back action.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && facePanelView.getVisibility() != View.GONE) {
            facePanelView.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
