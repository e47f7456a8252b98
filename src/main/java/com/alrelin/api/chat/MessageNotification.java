/*
 * Shows chat and club alerts in the Android status bar and plays the message sound. Callers reach
 * the shared instance through shareInstance, and the public NotifyMsg overloads hand the work to
 * ThreadPool. makeNotifyMsg decides from the sender, the message type and the user's settings
 * whether to post and whether to sound. notifyMsg builds the text with the unread count, and every
 * post ends in NotifyMessage. All posts use one fixed notification id, so each new alert replaces
 * the previous one and cleanNotify removes it.
 */
package com.alrelin.api.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alrelin.R;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.AppManager;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.ui.sport.SportSaveAndShareActivity;
import com.alrelin.ui.sport.SportingActivity;
import com.alrelin.utils.Sound;
import com.alrelin.utils.Sound.SoundPlayMode;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import org.json.JSONObject;

public class MessageNotification {

    /**
     * Single id shared by every post and by the cancel in cleanNotify.
     */
    private static final int Notification_ID = 0;

    private NotificationManager nm = null;

    private static MessageNotification uniqueInstance;

    private Resources resources = WJApplication.getAppContext().getResources();

    private MessageNotification() {
        nm = (NotificationManager) WJApplication.getAppContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates the instance lazily on the first call; the constructor looks up the
     * NotificationManager from the application context.
     */
    public static MessageNotification shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MessageNotification();
        }

        return uniqueInstance;
    }

    public void NotifyMsg(JSONObject msg) {
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                // The JSON message is not read; an empty title and empty text are posted.
                NotifyMessage("", "");
            }
        });
    }

    public void NotifyMsg(final long sid, final int rtype) {
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                makeNotifyMsg(sid, rtype);
            }
        });
    }

    /**
     * Group messages (rtype 2) with do-not-disturb on notify only when the at-user flag for this
     * session is positive, and then return whatever the sound setting. Other group messages and
     * private messages notify only when the user's notification setting is on. Non-chat ids notify
     * only for id 10, and any other system id is ignored.
     */
    private void makeNotifyMsg(long sid, int rtype) {
        boolean isSound = LocalStore.shareInstance().getNotifiSet(
                WJSession.sharedWJSession().getUserid());
        final long user = SysUserRule.sysUserToContactUser(sid);
        if (SysUserRule.isChatUser(user)) {
            if (rtype == 2) {
                boolean hasTBAfterCommon = LocalStore.shareInstance().getGroupNeverDisturb(user);
                if (hasTBAfterCommon) {
                    long bf = LocalStore.shareInstance().getAtUserFlag(
                            WJSession.sharedWJSession().getUserid(), sid);
                    if (bf > 0) {
                        makeGroupNotify(sid);
                        makeMsgSound(user);
                    }
                    return;
                }

                if (isSound && !hasTBAfterCommon) {
                    makeGroupNotify(sid);
                    // The sound always plays when the message comes from a chat other than the
                    // open one; for the open chat it depends on canPlaySound.
                    if (user != WJApplication.getCurrentChatUid()) {
                        Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
                    } else if (canPlaySound()) {
                        Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
                    }
                }
            } else {
                if (isSound) {
                    // Uses the nickname from UserBasicInfoRequest.loadCache, or a generic stranger
                    // text when that returns null.
                    WJUserBaseInfo baseInfo = UserBasicInfoRequest.loadCache(0L, sid);
                    if (baseInfo != null) {
                        notifyMsg(baseInfo.getNick() + resources.getString(R.string.msg_notif_news),
                                sid);
                    } else {
                        notifyMsg(resources.getString(R.string.msg_notif_strange_user), sid);
                    }

                    if (user != WJApplication.getCurrentChatUid()) {
                        Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
                    } else if (canPlaySound()) {
                        Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
                    }
                }
            }
        } else {
            if (isSound) {
                // The contact id is narrowed to int for the switch, which has a case only for 10.
                int type = (int) user;
                switch (type) {
                    case 10:
                        notifyMsg(resources.getString(R.string.msg_notification), user);
                        break;
                }
            }
        }
    }

    /**
     * Returns false only when the app is on top and the screen is locked; every other combination
     * allows the sound.
     */
    private boolean canPlaySound() {
        boolean isTop = UIHelper.isTopActivity(WJApplication.getAppContext());
        boolean isScreenLocked = UIHelper.isScreenLocked(WJApplication.getAppContext());
        if (isTop && isScreenLocked) {
            // 在应用顶部(前台)
            return false;
        }
        return true;
    }

    private void makeGroupNotify(long sid) {
        boolean isTop = UIHelper.isTopActivity(WJApplication.getAppContext());
        boolean isScreenLocked = UIHelper.isScreenLocked(WJApplication.getAppContext());
        // Skips the alert only when all of these hold: the app is on top, MainActivity is current,
        // the screen is unlocked and its message tab is selected.
        if (isTop && AppManager.getAppManager().currentActivity() instanceof MainActivity
                && !isScreenLocked) {
            if (((MainActivity) AppManager.getAppManager().currentActivity()).isMsgTab())
                return;
        }
        WJGroupBaseInfo groupBaseInfo = GroupBasicInfoRequest.loadCache(sid);
        if (groupBaseInfo != null) {
            // The group title is formatted into the msg_notif_group string; a missing cache entry
            // gives the stranger-group text instead.
            notifyMsg(
                    String.format(resources.getString(R.string.msg_notif_group), groupBaseInfo.title),
                    sid);
        } else {
            notifyMsg(resources.getString(R.string.msg_notif_strange_group), sid);
        }

    }

    /**
     * Plays nothing for the chat that is open or while the message tab of MainActivity is on top;
     * otherwise it plays when the app is in the background or the screen is locked.
     */
    private void makeMsgSound(long user) {
        boolean isTop = UIHelper.isTopActivity(WJApplication.getAppContext());
        boolean isScreenLocked = UIHelper.isScreenLocked(WJApplication.getAppContext());
        if (user != WJApplication.getCurrentChatUid()) {
            if (isTop && AppManager.getAppManager().currentActivity() instanceof MainActivity) {
                if (((MainActivity) AppManager.getAppManager().currentActivity()).isMsgTab())
                    return;
            }
            // 不在前台 在前台但是屏幕锁定了
            if (!isTop || isScreenLocked) {
                Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
            }
        }
    }


    private void notifyMsg(String notifyContent, long sid) {
        // Example: content X with 3 unread messages for this sid becomes "X (3)".
        int unRead = ChatMsgStore.shareInstance().getSidAndRidUnReadCount(sid);
        StringBuilder builder = new StringBuilder(notifyContent);
        builder.append(" (").append(unRead).append(")");
        shareInstance().NotifyChatMsg(
                builder.toString());
    }

    private void NotifyChatMsg(String msg) {
        // Chat alerts always use the app_market string as their title.
        NotifyMessage(resources.getString(R.string.app_market), msg);
    }

    /**
     * 通知到通知栏
     *
     * @param tickerTitle
     * @param Title
     */
    public void notifyNoticeMsg(String tickerTitle, String Title) {
        // Posts only while the app is not on top; in the foreground the call does nothing.
        boolean isTop = UIHelper.isTopActivity(WJApplication.getAppContext());
        // 不在前台
        if (!isTop) {
            NotifyMsg(tickerTitle, Title);
        }
    }

    public void NotifyMsg(final String tickerTitle, final String Title) {
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                // The sound plays after NotifyMessage even when that method returned early without
                // posting.
                NotifyMessage(tickerTitle, Title);
                Sound.playMsgSound(SoundPlayMode.PLAY_MSG_GET);
            }
        });
    }

    public void NotifyNewActMsg(JSONObject msg) { // 通知到通知栏
        NotifyMsg(msg.optString("clubTitle"), "发布了新活动:" + msg.optString("actTitle"));
    }

    /**
     * A missing club object or title gives an empty title; a missing notice or content leaves the
     * text as just the prefix.
     */
    public void NotifyNewNoticeMsg(JSONObject msg) { // 通知到通知栏
        NotifyMsg(
                msg.optJSONObject("club") == null
                        ? ""
                        : msg.optJSONObject("club").opt("title") != null ? msg.optJSONObject("club")
                        .optString("title") : "",
                "新公告:"
                        + (msg.optJSONObject("notice") == null
                        ? ""
                        : msg.optJSONObject("notice").opt("content") != null ? msg.optJSONObject(
                        "notice").optString("content") : ""));
    }

    public void NotifyNewActApplyMsg(JSONObject msg) { // 通知到通知栏
        NotifyMsg(msg.optString("actTitle"), msg.optString("userNick") + "报名参加了你的活动");
    }

    private void NotifyMessage(String tickerTitle, String msg) {
        boolean isTop = UIHelper.isTopActivity(WJApplication.getAppContext());

        boolean isScreenLocked = UIHelper.isScreenLocked(WJApplication.getAppContext());
        KLog.d("isScreenLocked", Boolean.toString(isScreenLocked));
        KLog.d("isTopActivity", Boolean.toString(isTop));
        // 在应用顶部(前台)
        if (isTop && isScreenLocked) {
            return;
        }

        Activity activity = AppManager.getAppManager().currentActivity();
        // Tapping reopens the current activity when it is one of the two sport screens; in every
        // other case, including no current activity, MainActivity is opened.
        Class classType = MainActivity.class;
        if (activity != null) {
            classType = activity.getClass();
            if (classType == null || (classType != SportingActivity.class && classType != SportSaveAndShareActivity.class)) {
                classType = MainActivity.class;
            }
        }
        // 以下是对触发通知之后要执行的动作进行描述的Intent
        Intent notifyIntent = new Intent(WJApplication.getAppContext(), classType);
        // The curTab extra is set to 1 for every target class.
        notifyIntent.putExtra("curTab", 1);
        // 包含了Intent的数据，（此处设置点击之后取消当前通知）

        PendingIntent appIntent = PendingIntent.getActivity(WJApplication.getAppContext(), 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 创建通知的建造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                WJApplication.getAppContext());
        builder.setSmallIcon(R.drawable.app_icon); // 可以对small icon进行设置
        // The pending intent always uses request code 0 with FLAG_UPDATE_CURRENT, so the system
        // reuses one PendingIntent per target class and overwrites its extras each time.
        builder.setContentIntent(appIntent);
        builder.setAutoCancel(true);
        builder.setTicker(msg);
        // Asks for a green light blinking 500 ms on and 500 ms off, on devices that support
        // notification lights.
        builder.setLights(0xff00ff00, 500, 500);
        builder.setContentTitle(tickerTitle);
        builder.setContentText(msg);
        Notification notify = builder.build();
        nm.notify(Notification_ID, notify);
    }

    public void cleanNotify() {
        Log.i("clean", "Notify");
        nm.cancel(Notification_ID);
    }
}
