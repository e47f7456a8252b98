/*
 * Handles push SDK callbacks. A new token is stored in AndroidUtils.deviceToken, the session is
 * flagged as registered and a startup request is posted. Opened notifications and button clicks
 * cancel the notification by its id, and every pass-through message is reported as unhandled.
 */
package com.alrelin.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.request.SysStartupRequest;
import com.alrelin.utils.AndroidUtils;

public class HuaWeiMsgPushReceiver extends PushEventReceiver {
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        AndroidUtils.deviceToken = token;
        WJSession.sharedWJSession().setRegSucc(true);
        new SysStartupRequest().executePost();
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = "收到一条Push消息： " + new String(msg, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false for every message, whether or not decoding succeeds.
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) ||
                PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            // An id of 0, the default when pushNotifyId is missing, cancels nothing.
            if (0 != notifyId) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(notifyId);
            }
            String content =
                    "收到通知附加消息： " + extras.getString("pushMsg");
        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            // Both values are read and discarded.
            extras.getInt("reportType", -1);
            extras.getBoolean("isReportSuccess", false);
        }

        // Runs for every event, including those handled above.
        super.onEvent(context, event, extras);
    }

    public void showPushMessage(final int what, final String content) {
    }
}
