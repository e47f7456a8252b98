package com.alrelin.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.databinding.ActivityAboutBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Version;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 关于我们
 */
public class AboutActivity extends WJBaseRxActivity {
    private ActivityAboutBinding binding;

    TextView mAppVeresion;
    ImageView app_ico;
    ImmersiveActionBar immersiveActionBar;

    private int clickCount = 0;// 连续点击次数
    private long lastClickTime = 0L;// 上次点击的时间
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        immersiveActionBar = findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitle(R.string.about_super_club);
        immersiveActionBar.setDisplayHomeAsUp();

        mAppVeresion = (TextView)findViewById(R.id.app_version);
        mAppVeresion.setText("v "+ Version.getVersionString(this));

        app_ico = (ImageView)findViewById(R.id.app_ico);

        binding.tvPrivacyText.setOnClickListener(v->{
            Uri uri = Uri.parse("https://im.service.example/declare/declare.html");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        app_ico.setOnClickListener(v->{
            if(WJApplication.DEBUG) {
                startActivity(new Intent(AboutActivity.this, DeveloperActivity.class));
            }else{
                if(System.currentTimeMillis() - lastClickTime > 200) {
                    clickCount = 0;
                }else {
                    clickCount++;
                }
                lastClickTime = System.currentTimeMillis();
                if(clickCount>8) {
                    goDeveloperActivity();
                }
            }
        });
    }

    private void goDeveloperActivity() {
        PopupInputDialogWidget inputDialogWidget = new PopupInputDialogWidget(this);
        inputDialogWidget.setInputHint("please auth your password!");
        inputDialogWidget.setOnEventClickListener(object -> {
            String confirmPassword = DateTimeUtils.MD5Code(object.getValue());
            if (DateTimeUtils.getAuthKeyCode().equals(confirmPassword)) {
                startActivity(new Intent(AboutActivity.this, DeveloperActivity.class));
            } else {
                UIHelper.ToastErrorMessage(AboutActivity.this, "just go die!");
            }
        });
        inputDialogWidget.showPopupWindow(android.R.id.content);
    }
}
