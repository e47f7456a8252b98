package com.alrelin.ui.main;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.trello.navi.Listener;
import com.alrelin.api.chat.store.SysWebPopupMsgStore;
import com.alrelin.api.data.sys.SysWebPopupInfo;
import com.alrelin.widget.dialog.SysCustomViewDialog;
import com.alrelin.widget.dialog.SysCustomViewDialogBundler;
import com.alrelin.widget.dialog.WebViewDialog;
import com.alrelin.widget.dialog.WebViewDialogBundler;

/**
 * Shows on the main screen the system web popups saved by the chat connection
 * (SysWebPopupMsgStore): once the window is attached, and again each time a new one arrives.
 * One popup is shown at a time, newest first; a dismissed one is deleted and the next follows.
 */
public class WebComponent {
    private static final String TAG = "web_popup";
    private final FragmentActivity activity;
    private boolean showing;

    public WebComponent(FragmentActivity activity) {
        this.activity = activity;
    }

    public final Listener<Void> onAttachWindow = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            loadWebDialog();
        }
    };

    public void loadWebDialog() {
        if (showing || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        final SysWebPopupInfo info = SysWebPopupMsgStore.shareInstance().querySingle();
        if (info == null) {
            return;
        }
        DialogFragment dialog;
        DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SysWebPopupMsgStore.shareInstance().delete(info.id);
                showing = false;
                loadWebDialog();
            }
        };
        if (info.type == SysWebPopupInfo.TYPE_COMMON) {
            WebViewDialog webViewDialog = WebViewDialogBundler.build().info(info).create();
            webViewDialog.setOnDismissListener(onDismiss);
            dialog = webViewDialog;
        } else {
            SysCustomViewDialog customViewDialog = SysCustomViewDialogBundler.build().info(info).create();
            customViewDialog.setOnDismissListener(onDismiss);
            dialog = customViewDialog;
        }
        showing = true;
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }
}
