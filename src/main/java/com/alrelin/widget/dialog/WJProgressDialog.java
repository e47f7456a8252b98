package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：居中的圆形进度条加一行提示文字，文字为空时隐藏。
 */
public class WJProgressDialog extends Dialog {

    private TextView tvMsg;

    public WJProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        layout.setBackgroundDrawable(bg);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(0, dp(context, 10), 0, 0);
        tvMsg.setVisibility(View.GONE);
        layout.addView(tvMsg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置提示文字
     */
    public WJProgressDialog setMsgText(CharSequence msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public WJProgressDialog setMsgText(int resId) {
        return setMsgText(getContext().getString(resId));
    }

    /**
     * 是否已关闭（未在显示）
     */
    public boolean isDismiss() {
        return !isShowing();
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
