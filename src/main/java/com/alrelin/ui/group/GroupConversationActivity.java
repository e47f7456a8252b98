/*
 * Runs the chat screen for one group: it pages stored group messages into a MessageListProxy,
 * takes incoming packets and delivery updates from the event bus, and sends text, voice, image,
 * GIF and card messages. Every send path goes through newMessageContent, which adds the message to
 * the list and the store in the sending state before the chat manager pushes it. Group info comes
 * from the local cache first and is then refreshed by a request. The pinned item comes from the
 * local store or a request, and all of these responses are told apart by request type in
 * onSuccess. Incoming messages are held in messageCached and only reach the list when an
 * UpdateUIEvent arrives. onCreate registers with the bus and onDestroy unregisters, so the bus
 * handlers only run in between.
 */
package com.alrelin.ui.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.UIUpdateManager;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.chat.protocol.content.ContentBase;
import com.alrelin.api.chat.protocol.content.ContentGifFace;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.protocol.content.ContentText;
import com.alrelin.api.chat.protocol.content.ContentVoice;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.group.TopInfo;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.group.GroupChatGetTopRequest;
import com.alrelin.api.http.request.group.GroupChatSetTopRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.chat.InputBar;
import com.alrelin.ui.chat.MessageListProxy;
import com.alrelin.ui.chat.MessageMenu;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.ConversationCacheUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.VoicePlayer;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.gif.GifManager;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.msglistview.MessageListViewBase;
import com.alrelin.widget.msglistview.data.MsgActData;
import com.alrelin.widget.msglistview.data.MsgArticalData;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgImageData;
import com.alrelin.widget.msglistview.data.MsgRedPacketData;
import com.alrelin.widget.msglistview.data.MsgShareData;
import com.alrelin.widget.msglistview.data.MsgSportTopData;
import com.alrelin.widget.msglistview.data.MsgTextData;
import com.alrelin.widget.msglistview.data.MsgVoiceData;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback for list paging and row filling, input bar events, layout resizes,
 * handler messages and the message long-press menu, so one instance carries all state for the
 * group in groupId.
 */
public class GroupConversationActivity extends WJBaseActivity implements MessageListViewBase.OnLoadMoreListener,
        InputBar.OnInputBarEvent, ResizeLayout.OnResizeListener, Handler.Callback, MessageMenu.onMessageMenuItemClick,
        MessageListProxy.FillDataListener {

    /**
     * The three requests below are reused objects; the request type set on each before it runs (1,
     * 2, 3) is the key onSuccess and onFailure switch on.
     */
    private GroupBasicInfoRequest groupInfoRequest = new GroupBasicInfoRequest();
    private GroupChatSetTopRequest chatSetTopRequest = new GroupChatSetTopRequest();
    private GroupChatGetTopRequest chatGetTopRequest = new GroupChatGetTopRequest();

    /**
     * Stays 0 until onCreate reads the "key_group_id" extra; it is then used as the receiver id
     * for sends, as the store and cache key, and to filter bus events.
     */
    public long groupId = 0;
    private InputBar inputBar = null;
    private MessageListView lvMessage;

    /**
     * Null until the cache or request type 1 supplies it; title, input bar visibility, club icon
     * and badge filling all skip their work while it is null.
     */
    private WJGroupBaseInfo groupInfo = null;
    /**
     * topInfo is the pinned item shown in the banner. topType holds its kind, or the kind just
     * requested, so that an error response to a pin request can pick the matching toast.
     */
    private TopInfo topInfo = null;
    private int topType = -1;
    /**
     * Built in initMessageList, which onCreate calls before anything else touches the list.
     */
    private MessageListProxy messageListProxy = null;

    /**
     * loadData asks the store for PAGE_SIZE + 1 rows; the extra row only signals that an older
     * page exists and is never shown.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Filled by onMessage and drained by the UpdateUIEvent handler, so incoming messages reach the
     * list in batches instead of one list update per packet.
     */
    private List<ContentMessage> messageCached = Collections
            .synchronizedList(new ArrayList<ContentMessage>());

    /**
     * Upper bound for the next page query; it starts at Long.MAX_VALUE so the first page is the
     * newest, and loadData only ever lowers it.
     */
    private long lastId = Long.MAX_VALUE;

    /**
     * Created in onCreate; it carries message 1 from OnResize to handleMessage.
     */
    private Handler handler;

    private ViewHolder vh;
    /**
     * Message chosen for forwarding; it is kept here between the menu tap and the result of the
     * people chooser in onActivityResult.
     */
    private MsgBaseData msgData;

    private boolean warnFlag;

    /**
     * Ties the emoji indicator's create and destroy hooks to this activity's lifecycle through the
     * listeners the constructor adds.
     */
    private EmojiIndicator indicator = new EmojiIndicator(this);

    public GroupConversationActivity() {
        addListener(Event.CREATE, indicator.Create);
        addListener(Event.DESTROY, indicator.Destroy);
    }

    /**
     * Delivered on the main thread. The integer type in the event selects the branch: new packets,
     * send status changes, a reload, or a pinned-item change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent msgEvent) {
        int msgType = msgEvent.type;
        Bundle extras = msgEvent.bundle;

        // Parses the raw packet bytes into a message. A message is kept only if its sender id
        // equals this group, and only if its content type is in the list below.
        if (msgType == 1 && extras != null) {
            byte[] pkglist = extras.getByteArray("packet");
            ContentMessage messageContent = ContentMessage
                    .MessageWithPacket(pkglist);
            long sid = messageContent.getSid();
            if (sid == groupId) {
                if (messageContent == null
                        || messageContent.getContent() == null) {
                    return;
                }
                // content types that are shown in the conversation
                switch (messageContent.getContent().getMtype()) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 16:
                        // Not added to the list here; it waits in messageCached until the next
                        // UpdateUIEvent flushes the whole batch.
                        messageCached.add(messageContent);
                        break;

                }
            } else if (sid == 14L) {
                // A packet whose sid is 14 does not enter the list; it only re-runs the input bar
                // check against the groupInfo already held.
                hideOrShowInputbar();
            }
        } else if (msgType == 2 && extras != null) {
            int status = extras.getInt("status");
            if (status == MessageState.MSG_SEND_UNREAD.ordinal()) {
                messageListProxy.changeMsgSendStatus(
                        extras.getLong("clientmsgid"), extras.getLong("msgid"),
                        extras.getInt("status"));
            } else if (status == MessageState.MSG_SEND_READ.ordinal()) {
                messageListProxy.changeMsgReadStatus(extras.getLong("sid"),
                        extras.getLong("lastmsgid"), extras.getInt("status"));

            } else if (status == MessageState.MSG_SEND_FAIL.ordinal()) {
                messageListProxy.changeMsgSendStatus(
                        extras.getLong("clientmsgid"), extras.getLong("msgid"),
                        extras.getInt("status"));
            }
        } else if (msgType == 99) {
            // Clears this user's unread @ flag for the group, then runs loadData, which reads
            // using the current lastId.
            LocalStore.shareInstance().setAtUserFlag(
                    WJSession.sharedWJSession().getUserid(), groupId, 0);
            loadData();

        } else if (msgType == 41 && extras != null) {
            // Pinned-item change. Events for other groups are ignored. A topType of 0 clears the
            // pin and hides the banner; any other value replaces the held TopInfo and redraws the
            // banner.
            TopInfo topInfo = (TopInfo) extras.getSerializable("info");
            if (topInfo.groupId != groupId) {
                return;
            }
            this.topInfo = topInfo;
            topType = topInfo.topType;
            if (topType == 0) {
                this.topInfo = null;
                updateTopView();
            } else {
                if (this.topInfo.groupId == groupId) {
                    updateTopView();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UIUpdateManager.UpdateUIEvent event) {
        // Both this handler and onMessage run on the main thread, so the add-then-clear pair does
        // not interleave with new additions from onMessage.
        if (messageCached.size() > 0) {
            messageListProxy.addLastBatch(messageCached, false, 0, 2);
            messageCached.clear();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.GroupManagerModeChangeEvent event) {
        // Updates the manage mode on the info object the input bar already holds, mapping any
        // nonzero mode to 1. It then drops that group's cached basic info, so the next loadCache
        // does not return the old mode.
        long groupId = event.groupId;
        WJGroupBaseInfo oldInfo = inputBar.getInfo();
        if (oldInfo != null && oldInfo.GID == groupId) {
            oldInfo.manageMode = event.mode == 0 ? 0 : 1;
            inputBar.setInfo(oldInfo, false);
            GroupBasicInfoRequest.removeCache(oldInfo.GID);
        }
    }


    /**
     * Order matters here: the list proxy must exist before cached info is attached and before
     * loadData runs, and the input bar is created only after the first page has loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        initMessageList();
        Intent intent = getIntent();
        UserInfo user = null;
        if (intent != null) {
            // The group id defaults to 0 when the extra is missing. The current chat uid
            // registered with the application is reset to 0 in onDestroy.
            groupId = intent.getLongExtra("key_group_id", 0);
            WJApplication.setCurrentChatUid(groupId);
            user = (UserInfo) intent.getSerializableExtra("user");
        } else {
            finish();
        }
        if (groupId > 0) {
            // 将未读@变为已读
            LocalStore.shareInstance().setAtUserFlag(
                    WJSession.sharedWJSession().getUserid(), groupId, 0);
        }

        // Cached info lets the title and icons appear at once; request type 1 below refreshes it,
        // and onSuccess applies the result.
        groupInfo = GroupBasicInfoRequest.loadCache(groupId);

        // Type 1 routes the response to the group-info case of onSuccess, and onFailure drops
        // failures of this type without the default handling.
        groupInfoRequest.setRequestType(1);
        groupInfoRequest.setOnResponseListener(this);
        groupInfoRequest.setGroupID(groupId);
        addRequest(groupInfoRequest);
        groupInfoRequest.execute();

        if (groupInfo != null) {
            setTitleView(groupInfo.title);
            immersiveActionBar.setTitleRightIcon(0);
            updateNofityIcon();
            initClubHomeIcon();

            messageListProxy.groupInfo = groupInfo;
        }

        // The right action-bar button opens the group space; hideOrShowInputbar hides it when the
        // user may not post.
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_person,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.startGroupSpace(
                                GroupConversationActivity.this, groupId, true);
                    }
                });
        // Up navigation closes the keyboard and finishes, and saves the unsent input text as a
        // draft for this group.
        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.hideInputMethod(view);
                finish();
                saveChatCopy();
            }
        });

        // The first call runs with lastId at Long.MAX_VALUE, so it shows the newest PAGE_SIZE
        // stored messages and scrolls to the end.
        loadData();

        handler = new Handler(this);
        ResizeLayout resizeLayout = (ResizeLayout) findViewById(R.id.rlPage);
        resizeLayout.setOnResizeListener(this);

        // The input bar wraps the page layout and is bound to the message list; it receives group
        // info only once info is known, here from the cache or later in onSuccess.
        inputBar = new InputBar(findViewById(R.id.rlPage), 2,
                this);
        inputBar.bindToContent(lvMessage);

        if (groupInfo != null) {
            inputBar.setInfo(groupInfo, true);
            // The "user" extra preselects an @ mention, but only when cached info exists at this
            // point.
            if (user != null) {
                inputBar.selectAtResult(user);
            }
        }
        inputBar.setOnInputBarEvent(this);

        GifManager.shareInstance().start();

        BusProvider.getDefault().register(this);

        vh = new ViewHolder();
        vh.top_notice_banner = findViewById(R.id.top_notice_banner);
        vh.top_notice_banner_text = (TextView) findViewById(R.id.top_notice_banner_text);
        vh.imgTop = (NetImageView) findViewById(R.id.imgTop);
        // Restores the pinned item from the JSON kept in the local store for this user and group;
        // a parse error is printed and leaves topInfo null.
        if (topInfo == null) {
            String toptTxt = LocalStore.shareInstance().getGroupTop(WJSession
                    .sharedWJSession().getUserid(), groupId);
            if (StringUtils.notEmpty(toptTxt)) {

                try {
                    JSONObject topJB = new JSONObject(toptTxt);
                    topInfo = new TopInfo(topJB);
                    updateTopView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // The server is asked for the pinned item only when nothing was restored locally; its
        // answer arrives as request type 3.
        if (topInfo == null) {
            chatGetTopRequest();
        }

    }

    // 请求置顶消息
    private void chatSetTopRequest(String msg, long groupId, int type) {
        topType = type;
        chatSetTopRequest.setRequestType(2);
        chatSetTopRequest.setOnResponseListener(this);

        chatSetTopRequest.content = msg;
        chatSetTopRequest.groupID = groupId;
        chatSetTopRequest.type = type;
        chatSetTopRequest.executePost(true);

    }

    // 获取置顶消息
    private void chatGetTopRequest() {

        chatGetTopRequest
                .setRequestType(3);
        chatGetTopRequest.setOnResponseListener(this);

        chatGetTopRequest.groupID = groupId;
        chatGetTopRequest.executePost(false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Another group's chat is built anew from this intent, as onCreate builds it, because
            // the info, messages, title, pinned item and paging held here are the old group's.
            if (intent.getLongExtra("key_group_id", 0) != groupId) {
                setIntent(intent);
                recreate();
                return;
            }
            // For the same group, only the @ preselection from the new intent is applied, together
            // with a refresh of the input bar's info.
            UserInfo user = (UserInfo) intent.getSerializableExtra("user");
            if (groupInfo != null) {
                inputBar.setInfo(groupInfo, false);
                if (user != null) {
                    inputBar.selectAtResult(user);
                }
            }
        }
    }

    /**
     * Shows the muted bell when the group's notifacation field is nonzero. onResume sets the same
     * icon from the never-disturb flag in LocalStore instead, so whichever runs last decides.
     */
    public void updateNofityIcon() {
        if (groupInfo == null) {
            return;
        }
        if (groupInfo.notifacation == 0) {
            immersiveActionBar.setTitleRightIcon(0);
        } else {
            immersiveActionBar.setTitleRightIcon(R.drawable.disabled_bell);
        }
    }

    /**
     * Re-enables the store's async task state that onPause turns off, marks the group read both in
     * the store and toward the server, and re-checks posting rights. Long.MAX_VALUE passed to
     * sendRead puts no upper bound on the message id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ChatMsgStore.shareInstance().SetAsyncTaskState(false);
        ChatMsgStore.shareInstance().AsyncUpdateMsgRead(groupId);
        hideOrShowInputbar();
        WJChatManager.shareInstance().sendRead(groupId, Long.MAX_VALUE);

        // Background and input bar reset are applied on every resume, so a background changed on
        // another screen shows on return.
        addChatBgs();

        if (groupInfo != null) {
            if (LocalStore.shareInstance().getGroupNeverDisturb(groupInfo.GID)) {
                immersiveActionBar.setTitleRightIcon(R.drawable.disabled_bell);
            } else {
                immersiveActionBar.setTitleRightIcon(0);
            }
        }
    }

    /**
     * Looks for a per-group background first and then a per-user one. For user 7 in group 9 it
     * tries chat_bg_7_9.jpg, then chat_bg_7.jpg. When neither file exists or decoding returns
     * null, the background is left as it is.
     */
    private void addChatBgs() {
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.AppWidget);
        String imageUrl = FileUtils.getTempPath()
                + String.format(Locale.getDefault(), "chat_bg_%d_%d.jpg",
                WJSession.sharedWJSession().getUserid(), groupId);
        if (!FileUtils.isExist(imageUrl)) {
            imageUrl = FileUtils.getTempPath()
                    + String.format(Locale.getDefault(), "chat_bg_%d.jpg",
                    WJSession.sharedWJSession().getUserid());
        }
        KLog.i("Bgs Image : " + imageUrl);
        if (FileUtils.isExist(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            if (bitmap != null) {
                contentLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
        if (inputBar != null) {
            inputBar.reset();
        }
    }

    /**
     * Only groups of type 3 get the home button. The id check keeps the method idempotent, since
     * it runs from onCreate and again after each successful info response.
     */
    private void initClubHomeIcon() {
        if (groupInfo == null || groupInfo.groupType != 3) {
            return;
        }
        if (immersiveActionBar.findViewById(R.id.id_club_home) != null) {
            return;
        }

        Button btn = new Button(this);
        btn.setId(R.id.id_club_home);

        // The button is 50dp tall, aligned to the right edge of the action bar and offset 40dp
        // from it, with 8dp side padding around the home icon.
        int h = getResources().getDimensionPixelSize(R.dimen.dp_50);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, h);
        params.rightMargin = getResources().getDimensionPixelOffset(
                R.dimen.dp_40);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn.setLayoutParams(params);

        int p = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        btn.setPadding(p, 0, p, 0);
        btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_abc_home,
                0, 0, 0);
        btn.setBackgroundResource(R.drawable.nav_btn);
        btn.setGravity(Gravity.CENTER);
        immersiveActionBar.addView(btn);

        // The click re-checks groupInfo because the info may be replaced after the button is
        // added. A groupTypeValue of 0 or less opens nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupInfo != null
                        && groupInfo.groupType == 3) {
                    int clubId = groupInfo.groupTypeValue;
                    if (clubId > 0) {
                        UIHelper.startClubDetail(
                                GroupConversationActivity.this,
                                clubId);
                    }
                }
            }
        });

    }

    /**
     * A people-chooser result forwards the message stored in msgData. Choosing this same group
     * (type 2 with a matching id) first asks for confirmation. The early return keeps this branch
     * apart from the ones below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE) {
            long id = data.getLongExtra("ID", 0);
            int type = data.getIntExtra("type", 0);
            if (id > 0 && msgData != null) {
                if (type == 2 && id == groupId) {
                    popupCfmCurGroupDailog(msgData, type);
                } else {
                    forward(id, msgData, type);
                }
            }
            return;
        }

        // Each selected file that exists is sent as an image with width and height 0; missing
        // paths are skipped silently.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            List<String> imageUrls = ImageSelectorUtils
                    .parseActivityResult(requestCode, resultCode, data);
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }
            for (String image : imageUrls) {
                if (FileUtils.isExist(image)) {
                    sendImage(image, 0, 0);
                }
            }
        }

        // Runs after the image branch as well, since that branch does not return. Result 4 closes
        // the chat, 6 clears the list, 7 retitles it from GROUP_NAME, and 2304 applies an @
        // selection.
        switch (resultCode) {
            case 4: {
                finish();
                break;
            }
            case 6: {
                messageListProxy.clearAll(true);
                break;
            }
            case 7: {
                if (data == null) {
                    break;
                }
                String name = data.getStringExtra("GROUP_NAME");
                if (StringUtils.notEmpty(name)) {
                    setTitleView(name);
                }
                break;
            }
            case 2304:
                if (inputBar != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.nick = data
                            .getExtras()
                            .getString(SelectAtPersonActivity.KEY_NICK);
                    userInfo.userId = data
                            .getExtras()
                            .getLong(SelectAtPersonActivity.KEY_USER_ID);
                    inputBar.selectAtResult(userInfo);
                }
                break;
        }
    }

    /**
     * Copies the card fields into new content of the matching type. When the target is this group,
     * it sends through the local send methods so the message appears in this list; other targets
     * go straight to the chat manager. Activity and article forwards report share statistics on
     * both paths.
     */
    private void forward(long id, MsgBaseData data, int type) {
        if (id > 0 && data != null) {
            if (data instanceof MsgActData) {
                ContentAct content = new ContentAct();
                MsgActData msgActData = (MsgActData) data;
                content.actID = msgActData.actID;
                content.detail = msgActData.detail;
                content.image = msgActData.image;
                content.title = msgActData.title;
                content.url = msgActData.url;
                if (id == groupId) {
                    sendActivity(content.actID, content.title, content.image,
                            content.detail, content.url);
                } else {
                    WJChatManager.shareInstance().sendActivity(content, id,
                            type);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
                // The long activity id is cast to int for the statistics call.
                ShareStatisticsRequest.statistics(0, 0, (int) content.actID);
            } else if (data instanceof MsgSportTopData) {
                ContentSportTop content = new ContentSportTop();
                MsgSportTopData msgTopData = (MsgSportTopData) data;
                content.detail = msgTopData.detail;
                content.image = msgTopData.image;
                content.title = msgTopData.title;
                content.url = msgTopData.url;
                if (id == groupId) {
                    sendSportTop(content.title, content.image, content.detail,
                            content.url);
                } else {
                    WJChatManager.shareInstance().sendSportTop(content, id,
                            type);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
            } else if (data instanceof MsgRedPacketData) {
                ContentRedPacket content = new ContentRedPacket();
                MsgRedPacketData msgRedPacketData = (MsgRedPacketData) data;
                content.redPacketID = msgRedPacketData.redPacketID;
                content.detail = msgRedPacketData.detail;
                content.image = msgRedPacketData.image;
                content.title = msgRedPacketData.title;
                content.url = msgRedPacketData.url;
                // A red packet forwarded to this group skips the title and detail check that the
                // other local send methods apply.
                if (id == groupId) {
                    ContentMessage messageContent = newMessageContent(content);
                    WJChatManager.shareInstance().pushContentMessage(
                            messageContent);
                } else {
                    WJChatManager.shareInstance().sendRedPacket(content, id,
                            type);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
            } else if (data instanceof MsgShareData) {
                ContentShare content = new ContentShare();
                MsgShareData msgShareData = (MsgShareData) data;
                content.detail = msgShareData.detail;
                content.image = msgShareData.image;
                content.title = msgShareData.title;
                content.url = msgShareData.url;
                if (id == groupId) {
                    sendShare(content.title, content.image, content.detail,
                            content.url);
                } else {
                    WJChatManager.shareInstance().sendShare(content, id, type);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
            } else if (data instanceof MsgArticalData) {
                ContentArtical content = new ContentArtical();
                MsgArticalData msgArticleData = (MsgArticalData) data;
                content.articalID = msgArticleData.articalID;
                content.detail = msgArticleData.detail;
                content.image = msgArticleData.image;
                content.title = msgArticleData.title;
                content.url = msgArticleData.url;
                content.articleType = msgArticleData.articleType;
                if (id == groupId) {
                    sendArticle(content.articalID, content.title,
                            content.image, content.detail, content.url,
                            content.articleType);
                } else {
                    WJChatManager.shareInstance().sendArticle(content, id, type);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
                ShareStatisticsRequest.statistics(msgArticleData.articleType, 0,
                        (int) content.articalID);
            } else if (data instanceof MsgImageData) {// 图片消息
                MsgImageData msgImageData = (MsgImageData) data;
                String image;
                image = msgImageData.getImgUrl();
                if (id == groupId) {
                    sendImage(image, msgImageData.width, msgImageData.height);
                } else {
                    WJChatManager.shareInstance().sendImage(image, id, type,msgImageData.width, msgImageData.height);
                }
            } else if (data instanceof MsgTextData) {// 文本消息
                MsgTextData msgTextData = (MsgTextData) data;
                if (id == groupId) {
                    sendText(msgTextData.getMsgText(), groupId + "");
                } else {
                    WJChatManager.shareInstance().sendText(
                            msgTextData.getMsgText(), id, type);
                }
            }
        }
    }

    /**
     * Turns the store's async task state on while the screen is paused; onResume and onDestroy
     * turn it off again.
     */
    @Override
    protected void onPause() {
        ChatMsgStore.shareInstance().SetAsyncTaskState(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hide-panel message so handleMessage cannot run after teardown. An
        // exception from GifManager.stop is swallowed, so the remaining teardown still runs.
        handler.removeCallbacksAndMessages(null);
        ChatMsgStore.shareInstance().SetAsyncTaskState(false);
        try {
            GifManager.shareInstance().stop();
        } catch (Exception e) {
        }
        VoicePlayer.shareInstance().stop();
        WJApplication.setCurrentChatUid(0L);
        BusProvider.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Stamps the sender and current location on the content, then wraps it with this user as sid,
     * the group as rid, rtype 2 and the sending status. It adds the message to the list and saves
     * it before returning, so the caller only has to push it. Later status events find it through
     * changeMsgSendStatus.
     */
    private ContentMessage newMessageContent(ContentBase content) {
        content.setSenderUserID(WJSession.sharedWJSession().getUserid());
        content.setDistance(0);
        content.setLat(LBSUtils.sharedLBSService().getF_lat());
        content.setLng(LBSUtils.sharedLBSService().getF_lng());

        ContentMessage messageContent = ContentMessage
                .MessageWithContent(content);
        messageContent.setSid(WJSession.sharedWJSession().getUserid());
        messageContent.setRid(groupId);
        messageContent.setContent(content);
        messageContent.setRtype(2);
        messageContent.setStatus(MessageState.MSG_SEND_ING.ordinal());
        messageListProxy.addLast(messageContent, true,
                messageContent.getStatus(), 2);
        WJApplication.getMsgRemind().isMsg_sound();
        WJChatManager.shareInstance().saveGroupMessage(messageContent);
        return messageContent;
    }

    // 发送消息
    public void sendText(String content, String uids) {
        if (content.length() <= 0) {
            return;
        }
        ContentText contentText = new ContentText();
        contentText.setText(content);
        if (!StringUtils.isEmpty(uids)) {
            contentText.setUids(uids);
        }
        ContentMessage messageContent = newMessageContent(contentText);
        WJChatManager.shareInstance().pushContentMessage(messageContent);
    }

    /**
     * Card messages need both a title and a detail; when either is empty the message is dropped
     * silently, while image and url may be empty.
     */
    public void sendSportTop(String title, String image, String detail,
                             String url) {
        if (StringUtils.notEmpty(title) && StringUtils.notEmpty(detail)) {
            ContentSportTop content = new ContentSportTop();
            content.title = title;
            content.image = image;
            content.detail = detail;
            content.url = url;
            ContentMessage messageContent = newMessageContent(content);
            WJChatManager.shareInstance().pushContentMessage(messageContent);
        }
    }

    public void sendShare(String title, String image, String detail, String url) {
        if (StringUtils.notEmpty(title) && StringUtils.notEmpty(detail)) {
            ContentShare content = new ContentShare();
            content.title = title;
            content.image = image;
            content.detail = detail;
            content.url = url;
            ContentMessage messageContent = newMessageContent(content);
            WJChatManager.shareInstance().pushContentMessage(messageContent);
        }
    }

    public void sendActivity(long actID, String title, String image,
                             String detail, String url) {
        if (StringUtils.notEmpty(title) && StringUtils.notEmpty(detail)) {
            ContentAct content = new ContentAct();
            content.actID = actID;
            content.title = title;
            content.image = image;
            content.detail = detail;
            content.url = url;
            ContentMessage messageContent = newMessageContent(content);
            WJChatManager.shareInstance().pushContentMessage(messageContent);
        }
    }

    /**
     * The content type is set to 12 explicitly before the fields are filled.
     */
    public void sendArticle(long articalID, String title, String image,
                            String detail, String url, int type) {
        if (StringUtils.notEmpty(title) && StringUtils.notEmpty(detail)) {
            ContentArtical content = new ContentArtical();
            content.setMtype(12);
            content.articalID = articalID;
            content.title = title;
            content.image = image;
            content.detail = detail;
            content.url = url;
            content.articleType = type;
            ContentMessage messageContent = newMessageContent(content);
            WJChatManager.shareInstance().pushContentMessage(messageContent);
        }
    }

    // 发送图片
    public void sendImage(String image, int w, int h) {
        if (!FileUtils.isExist(image) && !StringUtils.isNetUrl(image)) {
            return;
        }

        ContentImage contentImg = new ContentImage();
        contentImg.setImage(image);
        contentImg.width = w;
        contentImg.height = h;
        ContentMessage messageContent = newMessageContent(contentImg);
        WJChatManager.shareInstance().pushMediaMessage(messageContent);
    }

    // 发送GIF表情
    public void sendGif(FaceItem item) {
        ContentGifFace contentGif = new ContentGifFace();
        contentGif.setText(item.face_name);
        contentGif.setThumb(item.thumburl);
        contentGif.setUrl(item.face_url);
        contentGif.setPackage_id(item.package_id);
        contentGif.setPackage_name(item.package_name);
        contentGif.setPackage_icon(item.package_icon);
        contentGif.setGif(item.gif);
        contentGif.setGif_path(item.gif_path);
        contentGif.setThumb_path(item.thumb_path);
        contentGif.setName(item.name);
        ContentMessage messageContent = newMessageContent(contentGif);
        WJChatManager.shareInstance().pushContentMessage(messageContent);
    }

    // 发送语音
    public void sendVoice(String voicePath, long playTime) {
        if (!FileUtils.isExist(voicePath)) {
            return;
        }
        ContentVoice contentVoice = new ContentVoice();
        contentVoice.setAudioUrl(voicePath);
        contentVoice.setPlayTime(playTime);
        ContentMessage messageContent = newMessageContent(contentVoice);
        WJChatManager.shareInstance().pushMediaMessage(messageContent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the emoji panel, then the media panel, and each of these consumes the
        // key. Only when neither was open is the draft saved and default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inputBar.HideEomPannel()) {
                return true;
            } else if (inputBar.HideMediaPannel()) {
                return true;
            } else {
                saveChatCopy();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the input box text as the draft for this group id.
     */
    private void saveChatCopy() {
        EditText etInput = (EditText) findViewById(R.id.etInput);
        ConversationCacheUtils.getInstace().setChatOtherCache(groupId,
                etInput.getText().toString());
    }

    /**
     * A height drop of more than 100 px is taken as the keyboard opening. With oldh 1800 and h
     * 1000, delta is 800, so message 1 is sent. The panels are hidden through the handler on a
     * later main-loop turn, not inside the resize callback.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        final int minDelta = 100;
        int delta = oldh - h;
        if (delta > minDelta) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 closes both panels so they do not stay open alongside the keyboard.
        switch (msg.what) {
            case 1:
                inputBar.HideEomPannel();
                inputBar.HideMediaPannel();
                return true;
        }
        return false;
    }

    @Override
    public void onFailure(BaseResponse response) {
        // Failures of the group-info refresh are silent; the cached info, if any, stays in use.
        switch (response.getRequestType()) {
            case 1:
                break;
            default:
                super.onFailure(response);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        switch (response.getRequestType()) {
            case 1:
                // On status 1 the fresh info is read back from the cache rather than from the
                // response. It is pushed to the input bar and list, then the title, club icon and
                // input bar visibility are refreshed.
                if (response.getStatus() == 1) {
                    WJGroupBaseInfo info = GroupBasicInfoRequest
                            .loadCache(groupId);
                    if (info != null) {
                        groupInfo = info;
                        if (groupInfo != null) {
                            inputBar.setInfo(groupInfo, true);
                            messageListProxy.groupInfo = groupInfo;
                            // loadData runs again with the current lastId, not with
                            // Long.MAX_VALUE.
                            loadData();
                        }
                        setTitleView(groupInfo.title);
                        initClubHomeIcon();
                    }
                    hideOrShowInputbar();
                }
                break;
            case 2:
                if (response.getStatus() == 0) {
                    // Error code 104 picks its message by the topType set when the pin was
                    // requested: 1 gives the activity text, and anything else the article text.
                    if (response.getError_code() == 104) {
                        UIHelper.ToastErrorMessage(this,
                                topType == 1 ? R.string.cannot_top_act_tip
                                        : R.string.cannot_top_article_tip);
                    } else {
                        UIHelper.ToastErrorMessage(this,
                                R.string.cannot_top_tip);
                    }
                } else {

                    topInfo = (TopInfo) response.getData();
                    if (topInfo != null) {
                        topType = topInfo.topType;
                    }
                    updateTopView();
                }

                break;
            case 3:
                // The fetched pin is stored without a status check; null data hides the banner.
                topInfo = (TopInfo) response.getData();
                if (topInfo != null) {
                    topType = topInfo.topType;
                }
                updateTopView();
                break;
        }
    }

    /**
     * The click listener reads topType and topInfo at click time, so a later pin change applies
     * without re-registering it.
     */
    public void updateTopView() {
        if (topInfo != null) {
            topType = topInfo.topType;
            vh.top_notice_banner.setVisibility(View.VISIBLE);
            if (StringUtils.notEmpty(topInfo.image)) {
                vh.imgTop.setVisibility(View.VISIBLE);
                vh.imgTop.load160X160Image(topInfo.image, 0);
            } else {
                vh.imgTop.setVisibility(View.GONE);
            }

            vh.top_notice_banner_text.setText(topInfo.text);
            vh.top_notice_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the activity detail, type 5 opens the URL in the mall browser,
                    // and other types open an article, but only in groups whose groupType is above
                    // 1. Roles above member pass the group id; others pass 0 or no id.
                    if (topType == 1) {
                        if (groupInfo != null
                                && groupInfo.role > ClubRoleType.TYPE_MENMBER) {
                            UIHelper.startActViewDetail(
                                    GroupConversationActivity.this,
                                    topInfo.topId, topInfo.url, groupId);
                        } else {
                            UIHelper.startActViewDetail(
                                    GroupConversationActivity.this,
                                    topInfo.topId, topInfo.url);
                        }

                    } else if (topType == 5) {
                        if (groupInfo != null
                                && groupInfo.role > ClubRoleType.TYPE_MENMBER) {
                            UIHelper.startSportMallWebBrowserActivity(
                                    GroupConversationActivity.this, topInfo.url);
                        } else {
                            UIHelper.startSportMallWebBrowserActivity(
                                    GroupConversationActivity.this, topInfo.url);
                        }
                    } else {
                        if (groupInfo != null
                                && groupInfo.groupType > 1) {
                            if (groupInfo.role > ClubRoleType.TYPE_MENMBER) {

                                UIHelper.startWatchArticle(
                                        GroupConversationActivity.this,
                                        groupId, topInfo.topId, topInfo.url,
                                        1);
                            } else {

                                UIHelper.startWatchArticle(
                                        GroupConversationActivity.this,
                                        0L, topInfo.topId, topInfo.url,
                                        1);
                            }

                        }
                    }

                }
            });
        } else {
            vh.top_notice_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the banner views looked up once in onCreate, so updateTopView does not search the
     * layout on each call.
     */
    class ViewHolder {

        public View top_notice_banner;
        public NetImageView imgTop;
        public TextView top_notice_banner_text;
    }

    /**
     * Tapping any row closes the keyboard and both panels. The proxy calls back into this activity
     * for paging and for filling sender info.
     */
    private void initMessageList() {
        lvMessage = (MessageListView) findViewById(R.id.lvMessage);
        messageListProxy = new MessageListProxy(lvMessage);
        messageListProxy.setMessageMenuItemClick(this);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                inputBar.HideInputMethod();
                inputBar.HideEomPannel();
                inputBar.HideMediaPannel();
            }
        });
        messageListProxy.setOnLoadMoreListener(this);
        messageListProxy.setFillDataListener(this);
    }

    /**
     * Example: 21 rows returned means hasMore, and the first 20 are kept. The smallest id reported
     * by addMoreMessage becomes the new lastId, so the next call continues below it. An empty or
     * null result changes nothing.
     */
    private void loadData() {
        List<JSONObject> msgList = GroupMsgStore.shareInstance()
                .getGroupChatMsgList(groupId, lastId, PAGE_SIZE + 1);
        if (msgList != null && msgList.size() > 0) {
            boolean hasMore = msgList.size() > PAGE_SIZE;
            if (hasMore) {
                msgList = msgList.subList(0, msgList.size() - 1);
            }
            messageListProxy.setMoreData(hasMore);
            long tmpId = messageListProxy.addMoreMessage(msgList, 2);
            if (lastId > tmpId)
                lastId = tmpId;
            messageListProxy.notifyDataSetChanged();
            messageListProxy.setSelection(messageListProxy.getCount());
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps the view in place while older rows are prepended. With 20 rows before and 40
        // after, the selection moves to index 20, the row that was at the top.
        int count = messageListProxy.getCount();
        loadData();
        messageListProxy.setSelection(messageListProxy.getCount() - count);
        Log.i("onLoadMore", "onLoadMore");
    }

    @Override
    public void OnSendText(String text, String uids) {
        sendText(text, uids);
    }

    @Override
    public void OnSendVoice(String uri, long timer) {
        sendVoice(uri, timer);

    }

    @Override
    public void OnSendGif(FaceItem faceItem) {
        sendGif(faceItem);
    }

    /**
     * Returning true lets the input bar go ahead with voice input.
     */
    @Override
    public boolean OnClickVoice() {
        return true;
    }

    @Override
    public void OnClickCamera() {
        ImageSelectorUtils.getCameraPicture(this);
    }

    @Override
    public void OnClickAlbums() {
        // Album picking allows up to 9 images per selection.
        ImageSelectorUtils.getGalleryPicture(this, 9);
    }

    @Override
    public void OnClickGift() {
    }

    @Override
    public void OnClickChangeBgs() {
    }

    @Override
    public void onMessageItemClick(final MsgBaseData msgData, int menuItem) {
        // Delete removes the message from the store and the list by message id. Copy only acts on
        // text messages.
        if (menuItem == MessageMenu.MENU_ITEM.DELETE_MSG.ordinal()) {
            WJChatManager.shareInstance().removeContentMessage(
                    msgData.getMsgid(), 2);
            messageListProxy.removeMsg(msgData.getMsgid());
        } else if (menuItem == MessageMenu.MENU_ITEM.COPY_MSG.ordinal()) {
            if (msgData instanceof MsgTextData) {
                UIHelper.copyToClipboard(((MsgTextData) msgData).getMsgText());
            }
        } else if (menuItem == MessageMenu.MENU_ITEM.RESEND_MSG.ordinal()) {
            // Type 2 (image) and type 5 (voice) need their local file. If it is gone, the user is
            // offered deletion instead of a resend.
            int type = msgData.getType();
            if (type == 2) {
                if (!FileUtils.isExist(((MsgImageData) msgData).getImgUrl())) {// 源文件不存在或者被删除
                    showMediaDeletedDialog(msgData);
                    return;
                }
            } else if (type == 5) {
                if (!FileUtils.isExist(((MsgVoiceData) msgData).getVoiceUrl())) {// 源文件不存在或者被删除
                    showMediaDeletedDialog(msgData);
                    return;
                }
            }
            reSendMsg(msgData);
        } else if (menuItem == MessageMenu.MENU_ITEM.SETTOP_MSG.ordinal()) {
            // An existing pin is only replaced after the user confirms.
            if (topInfo != null) {// 当前置顶消息不为空是，提示是否替换
                popupConfirmDailog(msgData);
            } else {
                setTop(msgData);
            }

        } else if (menuItem == MessageMenu.MENU_ITEM.FORWARD_MSG.ordinal()) {
            // The message is kept in msgData until the people chooser returns.
            this.msgData = msgData;
            UIHelper.startChoosePeople(this);
        }

    }

    /**
     * 显示提示“源文件不存在或者已被删除，是否删除消息”对话框
     */
    private void showMediaDeletedDialog(final MsgBaseData msgData){
        // Confirming deletes the message from the store and the list, as the delete menu item
        // does.
        final PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setMessage("源文件不存在或者被删除, 是否删除该消息?");
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject items) {
                WJChatManager.shareInstance().removeContentMessage(msgData.getMsgid(), 2);
                messageListProxy.removeMsg(msgData.getMsgid());
            }
        });
        dialog.showPopupWindow(android.R.id.content);
    }

    /**
     * The old entry is removed, and the same content is sent again as a new message, which gets a
     * fresh sending status and its place at the end of the list.
     */
    private void reSendMsg(MsgBaseData msgData) {
        WJChatManager.shareInstance().removeContentMessage(msgData.getMsgid(),
                2);
        messageListProxy.removeMsg(msgData.getMsgid());
        ContentMessage messageContent = newMessageContent(((ContentMessage) msgData
                .getTag()).getContent());
        // image and voice messages go through the media queue
        switch (messageContent.getContent().getMtype()) {
            case 2:
            case 5:
                WJChatManager.shareInstance().pushMediaMessage(messageContent);
                break;
            default:
                WJChatManager.shareInstance().pushContentMessage(
                        messageContent);
                break;
        }
    }

    /**
     * Replaces the current pin only on confirmation; dismissing the dialog keeps the old pin.
     */
    private void popupConfirmDailog(final MsgBaseData msgData) {
        PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setTitle(R.string.remind);
        dialog.setMessage(R.string.replace_top_msg);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject items) {
                setTop(msgData);
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Confirming forwards to this group with the chat type from the chooser result.
     */
    private void popupCfmCurGroupDailog(final MsgBaseData msgData,
                                        final int chatType) {
        PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setTitle(R.string.remind);
        dialog.setMessage(R.string.forward_to_cur_chat);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject items) {
                forward(groupId, msgData, chatType);
            }
        });
        dialog.showPopupWindow();
    }

    // 设置置顶
    private void setTop(MsgBaseData msgData) {
        if (msgData instanceof MsgTextData) {
            MsgTextData msgTextData = (MsgTextData) msgData;
            topType = 3;
            chatSetTopRequest(msgTextData.getMsgText(), groupId,
                    3);
        } else if (msgData instanceof MsgImageData) {
            MsgImageData msgImageData = (MsgImageData) msgData;
            topType = 4;
            if (msgImageData.getImgUrl().startsWith("http://")) {
                chatSetTopRequest(msgImageData.getImgUrl(), groupId,
                        4);
            } else {
                String imgUrl = GroupMsgStore.shareInstance()
                        .getGroupMsgImageById(msgImageData.getMsgid());
                if (StringUtils.notEmpty(imgUrl)) {
                    msgImageData.setImgUrl(imgUrl);
                    chatSetTopRequest(msgImageData.getImgUrl(), groupId,
                            4);
                }
            }
        } else if (msgData instanceof MsgActData) {
            MsgActData msgActData = (MsgActData) msgData;
            topType = 1;
            chatSetTopRequest("" + msgActData.actID, groupId,
                    1);
        } else if (msgData instanceof MsgArticalData) {// 圈子文章实体类型
            MsgArticalData msgArticleData = (MsgArticalData) msgData;
            topType = 2;
            chatSetTopRequest("" + msgArticleData.articalID, groupId,
                    2);
        } else if (msgData instanceof MsgSportTopData) {
            MsgSportTopData msgTopData = (MsgSportTopData) msgData;
            topType = 5;
            chatSetTopRequest("" + msgTopData.url, groupId,
                    5);
        }
    }

    private void hideOrShowInputbar() {
        // A group state of 2 or a role of 0 hides posting and the right button, and clears the
        // stored @ users for the group. Without groupInfo nothing changes.
        if (groupInfo != null) {
            if (groupInfo.state == 2
                    || groupInfo.role == 0) {
                inputBar.hide();
                immersiveActionBar.setRightBtnVisible(View.GONE);
                WJApplication.from(this).getUserComponent().getGroupAtUsersStore().removeGroup(groupId);
            } else {
                immersiveActionBar.setRightBtnVisible(View.VISIBLE);
                inputBar.show();
            }
        }
    }

    /* messagelistfilldata impl start */
    @Override
    public void doFill(final LinkedList<MsgBaseData> msgdata) {
        // First pass: reads each row's sender id from its JSON and fills name and avatar from the
        // cache, or a placeholder nick on a miss. It collects distinct ids; three messages from
        // two users give a set of two.
        final Set<Long> userIDs = new HashSet<Long>();
        for (final MsgBaseData data : msgdata) {
            final ContentMessage msgcontent = (ContentMessage) data.getTag();
            if (msgcontent == null) {
                continue;
            }

            long userId = 0;
            try {
                JSONObject jb = msgcontent.getJsonObj();
                // A missing content object throws inside the try, and the row is skipped as if it
                // had no sender.
                userId = jb.optJSONObject("content").optLong("senderUserID");
                if (userId <= 0) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            data.setUserId(userId);

            WJUserBaseInfo userInfo = UserBasicInfoRequest.loadCache(groupId,
                    userId);
            if (userInfo != null) {
                fillMsgBaseData(data, userInfo);
            } else {
                data.setNick(getResources().getString(R.string.tv_usernick));
            }

            userIDs.add(userId);
        }

        // No valid senders means nothing to fetch, so no request is made.
        if (userIDs.isEmpty()) {
            return;
        }

        // load server data
        final UserBasicInfoRequest request = new UserBasicInfoRequest();
        request.setUserIDs(userIDs);
        request.flag = 1;
        // The club id is sent only for type 3 groups, and the group id only when info is known.
        if (groupInfo != null) {
            if (groupInfo.groupType == 3) {
                request.clubId = groupInfo.groupTypeValue;
            }
            request.groupId = groupId;
        }
        // Second pass after the server answers: every row is refilled from the now-updated cache
        // and the list redrawn. Start and failure are ignored, so placeholders stay on failure.
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onSuccess(BaseResponse resp) {
                super.onSuccess(resp);
                for (MsgBaseData data : msgdata) {
                    WJUserBaseInfo userInfo = UserBasicInfoRequest
                            .loadCache(groupId, data.getUserId());
                    if (userInfo != null) {
                        fillMsgBaseData(data, userInfo);
                    }
                }
                if (!userIDs.isEmpty()) {
                    messageListProxy.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(BaseResponse resp) {
            }

            @Override
            public void onFailure(BaseResponse resp) {
            }
        });

        request.execute();
    }

    /**
     * Copies avatar, nick and medal. Since && binds tighter than ||, the badge applies to type 3
     * groups or to type 2 groups with a positive clubId.
     */
    private void fillMsgBaseData(final MsgBaseData data,
                                 final WJUserBaseInfo userInfo) {
        final ContentMessage msgcontent = (ContentMessage) data.getTag();

        data.setAvatarUrl(userInfo.getAvatar());
        data.setNick(userInfo.getNick());
        if (groupInfo != null
                && (groupInfo.groupType == 3 || groupInfo.groupType == 2
                && groupInfo.clubId > 0)) {
            data.badge = userInfo.badge;
        }
        data.setNick(userInfo.getNick());
        if (groupInfo != null
                && (groupInfo.groupType == 3 || groupInfo.groupType == 2
                && groupInfo.clubId > 0) && userInfo.badge >= 0) {
            data.badge = userInfo.badge;
        }
        data.medal = userInfo.medal;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Sets warnFlag once the list holds any message when focus changes.
        if (messageListProxy.getCount() > 0) {
            warnFlag = true;
        }
    }

    @Override
    public void onAtUser(UserInfo user) {
        // Applies an @ selection from the input bar callback only once the bar exists.
        if (user != null && inputBar != null) {
            inputBar.selectAtResult(user);
        }
    }

}
