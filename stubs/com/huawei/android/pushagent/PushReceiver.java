package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Huawei push's receiver (push service, not rebuilt): the callbacks the app
 * overrides; with no push service here, no broadcast carries a token or message to them.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
