/*
 * Runs a chat input bar, switching it between typed text, hold-to-talk voice and two panels (emoji
 * faces and media options) that take the soft keyboard's place. The current mode is stored as the
 * bar view's tag. @-mentions are pushed onto a stack as they are chosen and sent as a
 * comma-separated ID list. Text, voice, GIF and option clicks go to an OnInputBarEvent listener.
 * Before any keyboard-to-panel swap, bindToContent must supply a content view with LinearLayout
 * params, because that swap freezes the view's height and restores its weight later. The face
 * panel, the media pager and the bar's own widgets all come from the view passed to the
 * constructor.
 */
package com.alrelin.ui.chat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.api.data.constants.ChatOptionType;
import com.permissionx.guolindev.PermissionX;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.group.GroupChatCreateRequest;
import com.alrelin.api.http.request.group.GroupSettingRequest;
import com.alrelin.api.recordMp3.RecMicToMp3;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.dialog.IndicatePopDialog;
import com.alrelin.ui.group.SelectAtPersonActivity;
import com.alrelin.utils.AudioCheckUtil;
import com.alrelin.utils.ConversationCacheUtils;
import com.alrelin.utils.PermissionUtil;
import com.alrelin.utils.Sound;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.emoInput.FaceManager;
import com.alrelin.widget.emoInput.FacePanelView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupTopMessageHint;

import java.util.Stack;

public class InputBar implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnTouchListener, FacePanelView.OnItemFaceClick {

    /**
     * Mode codes passed to updataState and stored as the bar view's tag; showVoiceMode reads that
     * tag back to toggle between voice and text.
     */
    private static final int SEND_TEXT = 1;
    private static final int TEXT_INPUT = 2;
    private static final int VOICE_INPUT = 3;
    private static final String TAG = "InputBar";
    /**
     * Static, so the last chosen nick is shared by every InputBar instance; it is written in
     * selectAtResult and only read there.
     */
    private static String currentAtStr = "";
    private AppCompatActivity context;
    private View llInputBar;
    private EditText etInput;
    private Button bt_record;
    private Button bt_send;
    private ImageButton bt_voice;
    private FacePanelView vpFacePanelView;

    private ViewPager vpMedia;
    private MediaAdapter mAdapter;
    private View mContentView;

    private WJGroupBaseInfo info;
    /**
     * Kind of bar given by the caller; mention handling in the text watcher runs only when it
     * equals TEXT_INPUT, and it is also passed to MediaAdapter.
     */
    private int type;
    private long otherUserID;
    private OnInputBarEvent onInputBarEvent = null;
    private GroupSettingRequest settingReq = new GroupSettingRequest();
    private GroupChatCreateRequest createGroupChatReq = new GroupChatCreateRequest();
    private WJUserBaseInfo userInfo;
    private IndicatePopDialog mPopupDialog;
    private Stack<UserInfo> atUsers = new Stack<>();
    private AudioCheckUtil audioUtil = new AudioCheckUtil();

    /**
     * Runs on every edit, including edits made by setText inside this class, so each branch is
     * keyed on the before/count numbers of the change.
     */
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // before == 1 means one character was removed; before == 0 with count == 1 means one
            // character was typed.
            if (type == TEXT_INPUT)
                if (before == 1) {//进行了删除操作
                    KLog.d(TAG, "s = " + "-------------正在进行删除操作");
                    if (s.toString().length() > 0) {
                        KLog.d(TAG, "s = " + "-------1------" + s.toString());
                        KLog.d(TAG, "s = " + "-------11------" + atUsers.size());
                        // Scans from the most recently added mention backwards, so when two
                        // mentions share a nick the newer one is removed first.
                        for (int i = atUsers.size() - 1; i >= 0; i--) {
                            final UserInfo atUser = atUsers.get(i);
                            KLog.d(TAG, "s = " + "-------2------" + atUser.nick);
                            // Splits the text at the cursor, so only a mention ending right where
                            // the character was deleted qualifies.
                            int selectStart = etInput.getSelectionEnd();
                            String pre = s.toString().substring(0, selectStart);
                            String end = s.toString().substring(selectStart, s.toString().length());

                            KLog.d(TAG, "s = " + "pre-------------" + pre);
                            KLog.d(TAG, "s = " + "end-------------" + end);
                            //移除
                            if (pre.endsWith("@" + atUser.nick)) {
                                KLog.d(TAG, "s = " + "就是他了，全部干掉-------------");
                                // Drops "@" plus the nick. Example: deleting the trailing space of
                                // "hi @Tom " leaves pre "hi @Tom", which ends with "@Tom", so
                                // totalPre is its first 7 - 4 = 3 characters, "hi ".
                                String totalPre = pre.toString().substring(0, pre.toString().length() - (atUser.nick.length() + 1));
                                // This setText fires the watcher again with before equal to the
                                // old length, so the deletion branch does not run a second time
                                // for a multi-character text.
                                etInput.setText(totalPre + end);
                                etInput.setSelection(totalPre.length());
                                // Only one mention is removed per deletion; the break stops the
                                // scan.
                                atUsers.remove(i);
                                break;
                            } else {
                                KLog.d(TAG, "s = " + "不是他了，不能干掉-------------" + s.toString());
                            }
                        }
                    }

                } else if (before == 0 && count == 1) {//正在显示添加的字符
                    // Checks the end of the whole text, not the cursor position, so an "@" typed
                    // mid-text does not open the picker.
                    if (s.toString().endsWith("@")) {
                        KLog.d(TAG, "s = " + "-------------进行了@操作");
                        // Opening the picker needs group info; selectAtResult later receives the
                        // chosen user.
                        if (UtilTool.validAt(etInput.getText().toString()) && info != null) {
                            KLog.d(TAG, "s = " + "-------------可以@");
                            UIHelper.startSelectAtPersonActivity(context, info.GID, info.memberCount, info.groupType, info.groupTypeValue, SelectAtPersonActivity.FROM_GROUP_CONVERSATION_PAGE);
                        } else {

                            KLog.d(TAG, "s = " + "-------------不能@前面是邮件格式");
                        }
                    }
                }
            KLog.d(TAG, "s = " + "-------------更新INPUT状态" + s.toString());
            // Any non-empty text shows the send button; empty text returns the bar to plain
            // text-input mode.
            if (etInput.getText().toString().length() > 0) {
                KLog.d(TAG, "s = " + "-------------发送状态");
                updataState(SEND_TEXT);
            } else {
                KLog.d(TAG, "s = " + "-------------输入状态");
                updataState(TEXT_INPUT);
            }
        }
    };
    private WJRecordVoiceDialog recordDialog;
    /**
     * Replaced with a fresh timestamped path each time a recording starts.
     */
    private String voicePath = FileUtils.getTempFileName();
    private RecMicToMp3 recMicToMp3 = null;
    /**
     * Holds the record button's normal background while it shows the pressed look, so
     * stopRecordVoice can put it back.
     */
    private Drawable recordBackground;

    /**
     * Callbacks to the hosting screen. OnClickVoice returns false to block the switch to voice
     * mode.
     */
    public interface OnInputBarEvent {
        void OnSendText(String text, String atUserIds);

        boolean OnClickVoice();

        void OnSendVoice(String path, long length);

        void OnSendGif(FaceItem faceItem);

        void OnClickCamera();

        void OnClickAlbums();

        void OnClickGift();

        //更换背景
        void OnClickChangeBgs();
    }

    /**
     * Finds all child widgets inside inputBarView, so that view must contain the bar, the face
     * panel and the media pager.
     */
    public InputBar(View inputBarView, int type, AppCompatActivity context) {
        llInputBar = inputBarView;
        this.context = context;
        this.type = type;
        bt_record = (Button) llInputBar.findViewById(R.id.bt_record);
        bt_send = (Button) llInputBar.findViewById(R.id.bt_send);
        bt_voice = (ImageButton) llInputBar.findViewById(R.id.bt_voice);

        etInput = (EditText) llInputBar.findViewById(R.id.etInput);
        // The face and media panels are assigned further down; the touch listener reads them only
        // when a touch arrives, which is after the constructor ends.
        etInput.addTextChangedListener(textWatcher);
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text field while a panel is open swaps the panel for the keyboard,
                // with the content height frozen during the swap.
                if (event.getAction() == MotionEvent.ACTION_UP && vpFacePanelView.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘

                    //软件盘显示后，释放内容高度
                    unlockContentHeightDelayed();

                } else if (event.getAction() == MotionEvent.ACTION_UP && vpMedia.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideMediaLayout(true);

                    //软件盘显示后，释放内容高度
                    unlockContentHeightDelayed();
                }

                return false;
            }
        });
        llInputBar.findViewById(R.id.ivMedia).setOnClickListener(this);
        llInputBar.findViewById(R.id.ivEmoji).setOnClickListener(this);
        bt_send.setOnClickListener(this);
        bt_voice.setOnClickListener(this);
        vpFacePanelView = (FacePanelView) llInputBar.findViewById(R.id.facepanel);
        vpFacePanelView.setOnItemFaceClick(this);
        vpMedia = (ViewPager) llInputBar.findViewById(R.id.vpMedia);
        mAdapter = new MediaAdapter(vpMedia,type);
        mAdapter.setOnItemClickListener(this);
        vpMedia.setAdapter(mAdapter);
        recordDialog = new WJRecordVoiceDialog(llInputBar.getContext());
        bt_record.setOnTouchListener(this);
        // Sets the bar tag for the first time, so showVoiceMode's Integer cast always finds a
        // value.
        updataState(TEXT_INPUT);
    }

    /**
     * Shows the widgets for the given mode and records the mode as the bar tag; SEND_TEXT only
     * changes the send button and leaves the rest of the text mode as it is.
     */
    private void updataState(int id) {
        // Asks the listener first; if it returns false the method exits before the tag changes, so
        // the bar stays in its current mode.
        if (3 == id && onInputBarEvent != null) {
            if (!onInputBarEvent.OnClickVoice()) {
                return;
            }
        }
        switch (id) {
            case SEND_TEXT:
                bt_send.setText(R.string.send);
                bt_send.setTag(SEND_TEXT);
                bt_send.setVisibility(View.VISIBLE);
                break;
            case TEXT_INPUT:
                bt_voice.setImageResource(R.drawable.chat_record_btn);
                bt_voice.setVisibility(View.VISIBLE);
                bt_send.setVisibility(View.GONE);
                bt_record.setVisibility(View.GONE);
                etInput.setVisibility(View.VISIBLE);
                llInputBar.findViewById(R.id.ivEmoji).setVisibility(View.VISIBLE);
                break;
            case VOICE_INPUT:
                bt_voice.setVisibility(View.VISIBLE);
                bt_voice.setImageResource(R.drawable.chat_keyboard_btn);
                bt_send.setVisibility(View.GONE);
                bt_record.setVisibility(View.VISIBLE);
                etInput.setVisibility(View.GONE);
                llInputBar.findViewById(R.id.ivEmoji).setVisibility(View.GONE);
                HideEomPannel();
                HideInputMethod();
                HideMediaPannel();
                break;
        }
        // Also reached for SEND_TEXT, so the tag can be 1; showVoiceMode treats any tag other than
        // VOICE_INPUT as "switch to voice".
        llInputBar.setTag(id);
    }

    /**
     * Loads the saved draft for the current conversation. setText then runs the watcher, which
     * shows the send button if the draft is non-empty.
     */
    private void restoreChatCopy() {
        if (otherUserID > 0) {
            String copy = ConversationCacheUtils.getInstace().getChatOtherCache(otherUserID);
            KLog.d("chat", copy);
            etInput.setText(copy);
        }
    }

    public void setInputText(String str) {
        if (etInput != null)
            etInput.setText(str);
    }

    public String getInputText() {
        if (etInput != null)
            return etInput.getText().toString();
        return "";
    }

    private String getTipStr(String str, String nikeName) {
        return str + "@" + nikeName + " ";
    }

    public void hide() {
        llInputBar.findViewById(R.id.inlcude_inputbar).setVisibility(View.GONE);
    }

    public void show() {
        llInputBar.findViewById(R.id.inlcude_inputbar).setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when it actually hid the panel, so callers can tell if anything was open.
     */
    public boolean HideEomPannel() {
        if (vpFacePanelView.getVisibility() != View.GONE) {
            vpFacePanelView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean HideMediaPannel() {
        if (vpMedia.getVisibility() != View.GONE) {
            vpMedia.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void reset() {
        if (null != vpFacePanelView) {
            vpFacePanelView.reset();
        }

    }

    public void HideInputMethod() {
        UIHelper.hideInputMethod(etInput);
    }

    /**
     * Called with the user chosen in the @ picker; the user is pushed onto the stack before the
     * text is edited.
     */
    public void selectAtResult(UserInfo userInfo) {
        currentAtStr = userInfo.nick;
        KLog.d(TAG, "s = " + " currentAtStr" + currentAtStr);
        atUsers.add(userInfo);
        // If the "@" that opened the picker is still last, it is replaced. Example: "hi @" becomes
        // "hi @Tom ". Otherwise "@Tom " is appended to whatever text is there.
        if (!StringUtils.isEmpty(etInput.getText().toString()) && etInput.getText().toString().endsWith("@")) {
            String str = etInput.getText().toString().substring(0, etInput.getText().toString().length() - 1);
            etInput.setText(getTipStr(str, currentAtStr));
        } else {
            etInput.setText(getTipStr(etInput.getText().toString(), currentAtStr));
        }
        // Puts the cursor after the inserted mention and raises the keyboard, passing 300 to
        // showInputMethod.
        if (!StringUtils.isEmpty(etInput.getText().toString())) {
            etInput.setSelection(etInput.getText().toString().length());
            etInput.requestFocus();
            UIHelper.showInputMethod(etInput, 300);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                sendText();
                break;
            case R.id.bt_voice:
                checkVoicePermission();
                break;
            case R.id.ivEmoji:
                showEmojiMode();
                break;
            case R.id.ivMedia:
                showMediaMode();
                break;

        }
    }

    /**
     * Over 2000 characters, it shows an error and returns before the text, mentions and draft are
     * cleared.
     */
    private void sendText() {
        String str = etInput.getText().toString();
        if (str.length() > 2000) {
            UIHelper.ToastErrorMessage(context, "消息内容超过2000字, 请分条发送");
            return;
        }
        if (onInputBarEvent != null) {
            //1,2,3
            StringBuffer atUserIds = new StringBuffer();
            // IDs follow pick order, with a userId of -1 written as "all". Example: Tom (12) then
            // everyone gives "12,all". Duplicates stay in the list.
            if (atUsers.size() > 0) {
                for (int i = 0; i < atUsers.size(); i++) {
                    UserInfo userInfo = atUsers.get(i);
                    if (i == 0) {
                        if (userInfo.userId == -1) {//是all
                            atUserIds.append("all");
                        } else {
                            atUserIds.append(userInfo.userId);
                        }
                    } else {
                        if (userInfo.userId == -1) {
                            atUserIds.append(",all");
                        } else{
                            atUserIds.append("," + userInfo.userId);
                        }

                    }

                }
            }

            // Without a listener nothing is sent, yet the field, the mention stack and the saved
            // draft are still cleared below.
            onInputBarEvent.OnSendText(str, atUserIds.toString());
        }
        etInput.setText("");
        if (atUsers.size() > 0) {
            atUsers.clear();
        }
        // Deletes the stored draft so restoreChatCopy does not bring back text that was already
        // sent.
        ConversationCacheUtils.getInstace().removeChatOtherCache(otherUserID);

    }

    /**
     * Asks for RECORD_AUDIO through PermissionX. The reason dialog and the go-to-settings dialog
     * supply the texts shown on first denial and on permanent denial.
     */
    private void checkVoicePermission() {
        PermissionX.init(context)
                .permissions("android.permission.RECORD_AUDIO")
                .onExplainRequestReason((scope, deniedList) -> { //告知用户为什么需要用到这个权限
                    scope.showRequestReasonDialog(deniedList, "发送语音需要使用到麦克风，需要您授权录音权限", "立即授权", "暂不使用");
                })
                .onForwardToSettings((scope, deniedList) -> { //如果用户之前已点击过“拒绝”，再次拒绝时应该告知用户如何去打开这个权限(因为不会再弹出系统提示框了)
                    scope.showForwardToSettingsDialog(deniedList, "需要您手动打开录音权限才能发送语音", "立即前往", "暂不使用");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // A granted permission is not enough; audioUtil.canRecord must also pass
                    // before the bar enters voice mode.
                    if (allGranted) {
                        if (audioUtil.canRecord()) {
                            showVoiceMode();
                        } else {
                            PermissionUtil.showMicrophonePermissionDialog(context);
                        }
                    } else {
                        UIHelper.dialogTips(context, "您已拒绝授予录音权限，无法使用语音功能");
                    }
                });
    }

    public void showVoiceMode() {
        // Acts as a toggle based on the tag set by updataState: voice mode goes back to text, any
        // other mode goes to voice.
        if ((((Integer) llInputBar.getTag()) == VOICE_INPUT)) {
            updataState(TEXT_INPUT);
        } else {
            updataState(VOICE_INPUT);
        }
    }

    /**
     * Three cases: emoji panel open, so swap it for the keyboard; keyboard or media panel open, so
     * swap that for the emoji panel with the height frozen; nothing open, so just show the panel.
     */
    public void showEmojiMode() {
        if (vpFacePanelView.isShown()) {
            lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
            hideEmotionLayout(true);//隐藏表情布局，显示软件盘

            //软件盘显示后，释放内容高度
            unlockContentHeightDelayed();
        } else {
            // The keyboard check also stores its current height, which showEmotionLayout then
            // reads.
            if (isSoftInputShown() || vpMedia.isShown()) {
                lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                vpMedia.setVisibility(View.GONE);
                showEmotionLayout();
                unlockContentHeightDelayed();
            } else {
                showEmotionLayout();
            }
        }
    }

    /**
     * Same three-way toggle as showEmojiMode, with the roles of the media and emoji panels
     * reversed.
     */
    public void showMediaMode() {
        if (vpMedia.isShown()) {
            lockContentHeight();
            hideMediaLayout(true);
            unlockContentHeightDelayed();
        } else {
            if (isSoftInputShown() || vpFacePanelView.isShown()) {
                lockContentHeight();
                vpFacePanelView.setVisibility(View.GONE);
                showMediaLayout();
                unlockContentHeightDelayed();
            } else {
                showMediaLayout();
            }

            // One-time tip for the manage-mode option. The stored flag is set only when the popup
            // is dismissed, and the non-null mPopupDialog stops this instance from scheduling it
            // again.
            if (!LocalStore.shareInstance().isShownManageModeTip() && mPopupDialog == null) {
                mPopupDialog = new IndicatePopDialog(null);
                mPopupDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
                    @Override
                    public void onDismissPopup() {
                        LocalStore.shareInstance().setShownManageModeTip(true);
                    }
                });
                // Waits 500 ms so the pager has laid out its first page before the grid cells are
                // searched.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Looks only at the first page. Each cell's second child is expected to be
                        // its title TextView.
                        GridView gv = (GridView) vpMedia.getChildAt(0);
                        if (gv == null) {
                            return;
                        }
                        int count = gv.getChildCount();

                        for (int i = 0; i < count; i++) {
                            ViewGroup vg = (ViewGroup) gv.getChildAt(i);
                            TextView title = (TextView) vg.getChildAt(1);
                            // Anchors the tip to the cell whose title matches the
                            // open-manager-mode string; if none matches, no tip is shown and this
                            // instance will not retry.
                            if (context.getString(R.string.title_open_manager_mode).contentEquals(title.getText())) {
                                mPopupDialog.showPopupWindow(vg);
                                return;
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener attached, every option is ignored, including those that do not use the
        // listener.
        if (onInputBarEvent == null) {
            return;
        }
        // Branches on the option ID of the tapped item, not on its grid position.
        switch (mAdapter.getItem(position).getId()) {
            case ChatOptionType.IMAGE:
                onInputBarEvent.OnClickAlbums();
                break;
            case ChatOptionType.CAMERA:
                onInputBarEvent.OnClickCamera();
                break;
            case ChatOptionType.AT:
                UIHelper.startSelectAtPersonActivity(context, info.GID, info.memberCount, info.groupType, info.groupTypeValue, SelectAtPersonActivity.FROM_GROUP_CONVERSATION_PAGE);

                break;
            case ChatOptionType.OPEN_MANAGE:
            case ChatOptionType.CLOSE_MANAGE:
                if (info == null) {
                    return;
                }
                // A non-zero manageMode counts as on, and that selects the wording of the
                // confirmation; OPEN_MANAGE and CLOSE_MANAGE share this path.
                boolean isManageMode = info.manageMode != 0;
                showManageModeDialog(isManageMode);
                break;
            case ChatOptionType.YQ_GROUP_CHAT: {
                UIHelper.startInvitePersonInGroupChatActivity(context, info.GID, otherUserID);
            }
            break;
            case ChatOptionType.SETUP_GROUP_CHAT: {
                if (userInfo != null) {
                    // Group ID 0 with the other user's ID starts a new group chat from a
                    // one-to-one chat, while the invite case above passes the current group's ID.
                    UIHelper.startInvitePersonInGroupChatActivity(context, 0, userInfo.getUserID());
                }
            }
            break;
            case ChatOptionType.SET_TOP: {
                new PopupTopMessageHint(context).showPopupWindow();
            }
            break;
        }
    }

    /**
     * Confirming the dialog runs setting(), which flips the mode on the server.
     */
    private void showManageModeDialog(boolean isManageMode) {
        PopupDialogWidget dialog = new PopupDialogWidget(context);
        dialog.setMessage(isManageMode ? R.string.club_manager_tip2 : R.string.club_manager_tip);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject eventObj) {
                setting();
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Sends the opposite of the local manageMode, so each confirmed dialog toggles it.
     */
    private void setting() {
        if (info == null) {
            return;
        }
        settingReq.setGroup_id(info.GID);
        settingReq.setName(GroupSettingRequest.MANAGE_MODE);
        // Example: manageMode 3 is non-zero, so 0 is sent; manageMode 0 sends 1.
        settingReq.setValue(info.manageMode != 0 ? 0 : 1);
        settingReq.setOnResponseListener(new OnResponseListener.SimpleResponseListener<BaseResponse<?>>() {

            @Override
            public void onSuccess(BaseResponse<?> response) {
                if (response.getStatus() == 1) {
                    // The local value flips only when the response status is 1. The adapter is
                    // refreshed with it, and the cached group info is dropped so the next read
                    // fetches fresh data.
                    info.manageMode = info.manageMode != 0 ? 0 : 1;
                    mAdapter.setInfo(info);
                    GroupBasicInfoRequest.removeCache(info.GID);
                }
            }
        });
        settingReq.executePost(true);
    }


    public OnInputBarEvent getOnInputBarEvent() {
        return onInputBarEvent;
    }

    public void setOnInputBarEvent(OnInputBarEvent onInputBarEvent) {
        this.onInputBarEvent = onInputBarEvent;
    }

    /**
     * Starts a recording for a press on the record button: it plays the start sound, swaps the
     * button's label and background, and shows the dialog in state 1.
     */
    private void startRecordVoice() {
        // Blocks the calling thread for 150 ms before the start sound plays.
        SystemClock.sleep(150);
        Sound.playMsgSound(Sound.SoundPlayMode.PLAY_START_RECORD);
        bt_record.setText(llInputBar.getResources().getString(R.string.loosen_end));
        // Saved before the pressed background replaces it; stopRecordVoice restores it.
        recordBackground = bt_record.getBackground();
        bt_record.setBackgroundResource(R.drawable.voice_button_pressed);
        // Each recording gets a unique file named after the current time in milliseconds.
        voicePath = FileUtils.getVoiceCachePath() + System.currentTimeMillis() + ".mp3";
        recMicToMp3 = new RecMicToMp3(voicePath, 8000);
        recMicToMp3.start();
        recordDialog.setState(1);
        recordDialog.setOnTimerListener(new WJRecordVoiceDialog.OnTimerListener() {
            @Override
            public void onTimerEnd() {
                // When the dialog timer runs out, it stops with y = 10, which is above the -50
                // cancel line, so the recording is sent.
                stopRecordVoice(10);
            }
        });
        recordDialog.show();
        Log.i("OnTouch", "ACTION_DOWN");
    }

    /**
     * y is the finger position relative to the button; it decides between sending and discarding
     * the recording.
     */
    private void stopRecordVoice(float y) {
        // The null guard makes a second stop a no-op, for example an ACTION_UP after the timer has
        // already stopped the recording.
        if (recMicToMp3 == null) {
            return;
        }
        recMicToMp3.stop();
        long time = recMicToMp3.getPlayTime();
        recMicToMp3 = null;
        recordDialog.dismiss();
        bt_record.setText(llInputBar.getResources().getString(R.string.pressvoice));
        bt_record.setBackground(recordBackground);

        // Sends only when the finger was released no more than 50 px above the button and some
        // play time was recorded. Example: release at y = -80 deletes the file.
        if (y > -50 && time > 0) {
            if (onInputBarEvent != null)
                onInputBarEvent.OnSendVoice(voicePath, time);
            Log.i("AudioVoice", "发送");
        } else {
            FileUtils.deleteFile(voicePath);
            Log.i("AudioVoice", llInputBar.getResources().getString(R.string.cancel_send));
        }
        Log.i("OnTouch", "ACTION_UP");
    }

    /**
     * Mirrors the threshold in stopRecordVoice while the finger moves: state 2 past the -50 line,
     * state 1 otherwise.
     */
    public void cancelRecordVoice(float y) {
        if (y < -50) {
            recordDialog.setState(2);
        } else {
            recordDialog.setState(1);
        }
    }

    /**
     * Drives hold-to-talk on the record button: down starts, move updates the cancel hint, up
     * stops, and cancel discards.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // If recording is not possible it shows the microphone dialog and returns false;
                // any later ACTION_UP reaches stopRecordVoice, which returns at its null guard.
                if (!audioUtil.canRecord()) {
                    PermissionUtil.showMicrophonePermissionDialog(context);
                    return false;
                }
                startRecordVoice();
            }
            break;
            case MotionEvent.ACTION_UP:
                stopRecordVoice(event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Negative infinity is always below -50, so a cancelled gesture always discards
                // the file.
                stopRecordVoice(Float.NEGATIVE_INFINITY);
                break;
            case MotionEvent.ACTION_MOVE:
                cancelRecordVoice(event.getY());
                break;
        }
        // Returning true consumes the event, so the listener keeps getting the move and up events
        // of the press.
        return true;
    }

    public WJGroupBaseInfo getInfo() {
        return info;
    }

    /**
     * Group chats use the group ID as the draft key. The adapter gets the info even when it is
     * null, and restoreChatCopy runs only when info is non-null and the flag is set.
     */
    public void setInfo(WJGroupBaseInfo info, boolean restoreChatCopy) {
        this.info = info;
        mAdapter.setInfo(info);
        if (info != null) {
            this.otherUserID = info.GID;
            if (restoreChatCopy)
                restoreChatCopy();
        }
    }

    /**
     * In a one-to-one chat the other user's ID becomes the draft key, and the draft is always
     * restored.
     */
    public void setUserInfo(WJUserBaseInfo info) {
        this.userInfo = info;
        if (this.userInfo != null) {
            this.otherUserID = this.userInfo.userID;
            restoreChatCopy();
        }
    }

    // ===================== FacePanelView.OnItemFaceClick =========================

    @Override
    public void onItemClick(FaceItem faceItem) {
        // Emoji faces are edited into the text; any other face type is handed to the listener as a
        // GIF.
        if (faceItem.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI) {
            // The delete key is the emoji whose text is the localized delete word wrapped in
            // brackets.
            if (faceItem.text.equals("[" + context.getResources().getString(R.string.delete) + "]")) {
                inputGoBack();
            } else {
                // Inserts the emoji's text code at the cursor, then re-parses the whole text so
                // the codes render as 22 dp images.
                int index = etInput.getSelectionStart();
                Editable editable = etInput.getText();
                editable.insert(index, faceItem.text);//光标所在位置插入文字
                String strInput = etInput.getText().toString();
                int tagLen = UIHelper.dipToPx(llInputBar.getContext(), 22);
                // setText moves the cursor, so it is placed back after the inserted code: the old
                // index plus the code length.
                etInput.setText(FaceManager.getInstance().parseText(etInput.getContext(), strInput, tagLen));
                etInput.setSelection(index + faceItem.text.length());
            }
        } else {
            if (onInputBarEvent != null)
                onInputBarEvent.OnSendGif(faceItem);
        }

    }

    // 按下表情键盘的Delete键的效果：退回一个表情或一个字符
    private void inputGoBack() {
        // Trimming first means trailing spaces are dropped as well. Example: "hi " becomes "h".
        String text = etInput.getText().toString().trim();
        if (!StringUtils.isEmpty(text)) {
            int startP = text.lastIndexOf("[");
            int endP = text.lastIndexOf("]");
            String rText;
            // A bracketed code that ends the text is removed as a whole; otherwise one character
            // is. Example: "ok[smile]" becomes "ok", and "ok]" with no "[" becomes "ok".
            if (startP != -1 && startP < endP && endP == text.length() - 1) {
                rText = text.substring(0, startP);
            } else {
                rText = text.substring(0, text.length() - 1);
            }
            int tagLen = UIHelper.dipToPx(llInputBar.getContext(), 22);
            etInput.setText(FaceManager.getInstance().parseText(etInput.getContext(), rText, tagLen));
            etInput.setSelection(rText.length());
        }
    }

    /**
     * Sets the group ID only when gid is positive, so a call with 0 sends just the user IDs.
     */
    private void createGroupChatReq(String user_ids, long gid) {
        if (gid > 0) {
            createGroupChatReq.setGroup_id(gid);
        }
        createGroupChatReq.setUser_ids(user_ids);
        createGroupChatReq.setOnResponseListener(new OnResponseListener<BaseResponse<?>>() {

            @Override
            public void onStart(BaseResponse<?> response) {

            }

            @Override
            public void onSuccess(BaseResponse<?> response) {
                // The response data is read as the new group's ID, and the group chat opens only
                // when it is positive.
                long gid = Long.valueOf(response.getData().toString());
                if (gid > 0) {
                    UIHelper.startGroupChat(context, gid);
                }
            }


            @Override
            public void onFailure(BaseResponse<?> response) {

            }

        });
        createGroupChatReq.executePost(true);
    }

    /**
     * Gives the media pager the keyboard's height so the panel fills the space the keyboard
     * leaves, then hides the keyboard and shows page 0.
     */
    private void showMediaLayout() {
        // Uses the live keyboard height when it is open, and otherwise the last height stored by
        // getSupportSoftInputHeight.
        int height = getSupportSoftInputHeight();
        if (height <= 0) {
            height = LocalStore.shareInstance().getSoftInputHeight();
        }
        UIHelper.hideInputMethod(etInput);
        vpMedia.getLayoutParams().height = height;
        vpMedia.setVisibility(View.VISIBLE);
        vpMedia.setCurrentItem(0);
    }

    /**
     * Does nothing unless the pager is visible; showInput decides whether focus and the keyboard
     * go back to the text field.
     */
    private void hideMediaLayout(boolean showInput) {
        if (vpMedia.isShown()) {
            vpMedia.setVisibility(View.GONE);
            if (showInput) {
                etInput.requestFocus();
                UIHelper.showInputMethod(etInput);
            }
        }
    }

    private void showEmotionLayout() {

        // Same sizing as showMediaLayout, so the emoji and media panels take the same height.
        int height = getSupportSoftInputHeight();
        if (height <= 0) {
            height = LocalStore.shareInstance().getSoftInputHeight();
        }

        UIHelper.hideInputMethod(etInput);
        vpFacePanelView.getLayoutParams().height = height;
        vpFacePanelView.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showInput) {
        if (vpFacePanelView.isShown()) {
            vpFacePanelView.setVisibility(View.GONE);
            if (showInput) {
                etInput.requestFocus();
                UIHelper.showInputMethod(etInput);
            }
        }
    }

    /**
     * Must be called before any keyboard-and-panel swap; the view must sit in a LinearLayout,
     * since its params are cast to that type.
     */
    public void bindToContent(View contentView) {
        mContentView = contentView;
    }

    /**
     * 锁定内容高度
     */
    private void lockContentHeight() {

        // Pins the content to its current pixel height with zero weight, so the keyboard appearing
        // or disappearing during a swap does not resize it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.height = mContentView.getHeight();
        params.weight = 0.0F;
    }

    //定时解除锁定
    private void unlockContentHeightDelayed() {

        // Restores weight 1 after 200 ms, once the keyboard or panel change has settled; the
        // pinned pixel height stays set.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    //判断是否显示软件盘
    private boolean isSoftInputShown() {
        // Has a side effect: a positive reading is stored as the saved keyboard height.
        return getSupportSoftInputHeight() > 0;
    }

    /**
     * Estimates the keyboard height as the root view's height minus the bottom of the visible
     * window frame.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
        // Example: root height 2340 and visible bottom 1500 give 840; on API 20 and above, a 130
        // px button bar is subtracted, leaving 710.
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // When SDK Level >= 20 (Android L), the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        // Only positive heights are stored, so the saved value is the last height seen while the
        // keyboard was open.
        if (softInputHeight > 0) {
            LocalStore.shareInstance().setSoftInputHeight(softInputHeight);
        }

        return softInputHeight;
    }

    /**
     * Measures the on-screen button bar as real display height minus usable height.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Example: real height 2340 and usable height 2210 give 130; with no button bar the two
        // are equal and the result is 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
