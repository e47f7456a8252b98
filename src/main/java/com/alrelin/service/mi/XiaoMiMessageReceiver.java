package com.alrelin.service.mi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.request.SysStartupRequest;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.klog.KLog;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * Receives the Xiaomi push results and messages. A successful registration gives the device token
 * and sets the user's alias; a successful alias marks the session registered and reports the token
 * to the server, as HuaWeiMsgPushReceiver does for its token. A clicked notification opens the app.
 * Every result is also handed to XiaoMiHandler, which logs it on the main thread.
 */
public class XiaoMiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        show(XiaoMiHandler.MSG_PASS_THROUGH, message.getContent());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        show(XiaoMiHandler.MSG_ARRIVED, message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        show(XiaoMiHandler.MSG_CLICKED, message.getContent());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String arg = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        boolean success = message.getResultCode() == ErrorCode.SUCCESS;
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (success) {
                AndroidUtils.deviceToken = arg;
                // The alias ties pushes to the logged-in user; its result comes back here.
                if (WJSession.sharedWJSession().isLogin()) {
                    MiPushClient.setAlias(context, WJSession.sharedWJSession().getPushAlias(), null);
                }
            }
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            if (success) {
                WJSession.sharedWJSession().setRegSucc(true);
                new SysStartupRequest().executePost();
            }
        }
        show(XiaoMiHandler.MSG_COMMAND, command + " " + (success ? "success " + arg : "fail " + message.getReason()));
    }

    private static void show(int what, String text) {
        XiaoMiHandler handler = WJApplication.getHandler();
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, text));
        }
    }

    /**
     * Runs on the main thread and logs what the receiver hands on.
     */
    public static class XiaoMiHandler extends Handler {
        public static final int MSG_PASS_THROUGH = 1;
        public static final int MSG_ARRIVED = 2;
        public static final int MSG_CLICKED = 3;
        public static final int MSG_COMMAND = 4;

        private final Context context;

        public XiaoMiHandler(Context context) {
            super(Looper.getMainLooper());
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            KLog.d("XiaoMiPush", msg.what + ": " + msg.obj + " (" + context.getPackageName() + ")");
        }
    }
}
