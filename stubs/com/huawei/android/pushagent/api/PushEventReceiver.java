package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Stand-in for Huawei push's event receiver (push service, not rebuilt): the base that the app's
 * receiver extends.
 */
public abstract class PushEventReceiver extends PushReceiver {
}
