package com.youzan.sdk.event;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for Youzan's file chooser event (web store, not rebuilt): the page wants a file picked
 * with this intent; the result goes back through YouzanBrowser.receiveFile.
 */
public abstract class AbsChooserEvent implements Event {
    public abstract void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException;
}
