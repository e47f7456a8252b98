package com.alrelin.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelin.api.manager.WeixinService;

/**
 * 截屏后弹出：显示截图缩略图，可把截图分享给微信好友或朋友圈。
 */
public class ScreenShareDialog extends Dialog implements View.OnClickListener {

    /** 解码截图时长边的上限 */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final String path;
    private TextView btnFriend;
    private TextView btnTimeline;

    public ScreenShareDialog(Activity activity, String path) {
        super(activity);
        this.activity = activity;
        this.path = path;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        layout.setPadding(pad, pad, pad, pad);

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(decode(path, activity.getResources().getDisplayMetrics().widthPixels / 3));
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(200)));

        btnFriend = makeButton("分享给微信好友");
        btnTimeline = makeButton("分享到朋友圈");
        TextView btnCancel = makeButton("取消");
        layout.addView(btnFriend);
        layout.addView(btnTimeline);
        layout.addView(btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF1A1A1A);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setMinHeight(dp(44));
        button.setMinWidth(dp(200));
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        boolean timeline = v == btnTimeline;
        String reason = WeixinService.getInstance(activity).isWXAvailable(timeline);
        if (reason.length() > 0) {
            Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = decode(path, MAX_SIDE);
        if (bitmap != null) {
            WeixinService.getInstance(activity).shareBigImage(bitmap, null, timeline);
        }
        dismiss();
    }

    /**
     * 按长边不超过 maxSide 解码截图，解码失败为 null
     */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
