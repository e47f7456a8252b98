/*
 * Builds a non-cancelable tip dialog entirely in its constructor, with a close icon and a done
 * button. The close icon only dismisses. The done button starts Bundler.myOrderActivity(2) from
 * the Activity given at construction, then dismisses.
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
import com.alrelin.api.data.pay.DaifuInfo;

import in.workarounds.bundler.Bundler;

public class UnpayTipsDialog extends Dialog implements View.OnClickListener{


    public UnpayTipsDialog(Activity context, DaifuInfo info) {
        super(context);
        activity = context;
        this.info = info;
        this.init();
    }

    private DaifuInfo info;
    private Activity activity;

    private void init(){
        vh = new ViewHolder();
        // The no-title request must come before setContentView. Doing all setup in the constructor
        // makes the views usable as soon as the object exists, before show().
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unpay_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        vh.tvTitle = (TextView) findViewById(R.id.tv_title);
        vh.tvDone = (TextView) findViewById(R.id.tv_done);
        vh.ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        vh.tvDone.setOnClickListener(this);
        vh.ivCancel.setOnClickListener(this);
    }


    private ViewHolder vh;
    class ViewHolder{
        TextView tvTitle;
        TextView tvDone;
        ImageView ivCancel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;

            case R.id.tv_done:
                // Launches from the stored Activity rather than the dialog's own context, then
                // closes the dialog.
                Bundler.myOrderActivity(2).start(activity);
                dismiss();
                break;
        }
    }
}
