package com.alrelin.ui.act;

import android.os.Bundle;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.databinding.ActivityActPublishSuccessMainBinding;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.widget.dialog.ActShareDialog;

/**
 * 发布成功: the page of the activity just published ("info"), from which it can be shared at once.
 */
public class ActPublishSuccessActivity extends WJBaseWebActivity {

    private ActivityDetailInfo info;
    private ActivityActPublishSuccessMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (ActivityDetailInfo) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        binding = ActivityActPublishSuccessMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.message_act_publish_success);
        if (info.share != null) {
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
        }
        binding.removeTop.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        setUpWebView(binding.webView, false);
        gotoURL(info.detailUrl);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_btn) {
            new ActShareDialog(this, info.activityId, info.share).show();
        } else {
            super.onClick(view);
        }
    }
}
