package com.youzan.sdk.event;

import android.view.View;

/**
 * Stand-in for Youzan's page state event (web store, not rebuilt): a page finished loading.
 */
public abstract class AbsStateEvent implements Event {
    public abstract void call(View view);
}
