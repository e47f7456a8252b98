/*
 * Asks the user to install a downloaded APK. The user can close it only through its two views.
 * Callers assign the public apkFile before the user taps done. Done hands the file's absolute path
 * to DownAppNotifiManager.installApk only when the file exists, then dismisses, while the cancel
 * icon only dismisses. The window has no title and a transparent background, so the layout draws
 * its own frame.
 */
package com.alrelin.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.download.DownAppNotifiManager;

import java.io.File;

public class InstallAppDialog extends Dialog implements View.OnClickListener {
    public File apkFile;
    private ViewHolder vh;

    public InstallAppDialog(Activity context) {
        super(context);
        init();
    }

    private void init() {
        vh = new ViewHolder();

        // requestFeature has to come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_install_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        vh.tvDone = (TextView) findViewById(R.id.tv_done);
        vh.ivCancel = (ImageView) findViewById(R.id.iv_cancel);

        vh.tvDone.setOnClickListener(this);
        vh.ivCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.tv_done) {
            // A null or missing file skips the install, but the dialog still closes.
            if (apkFile != null && apkFile.exists()) {
                DownAppNotifiManager.installApk(getContext(), apkFile.getAbsolutePath());
            }
            dismiss();
        }
    }

    /**
     * Holds the two views looked up once in init.
     */
    class ViewHolder {
        TextView tvDone;
        ImageView ivCancel;
    }
}
