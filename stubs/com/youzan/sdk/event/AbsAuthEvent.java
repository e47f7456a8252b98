package com.youzan.sdk.event;

import android.view.View;

/**
 * Stand-in for Youzan's login request event (web store, not rebuilt): the store page asks the app
 * for a session.
 */
public abstract class AbsAuthEvent implements Event {
    public abstract void call(View view, boolean needLogin);
}
