/*
 * Shows a warning page for an outside link. The link arrives as the "url" intent extra and is
 * shown in a text view. When it is missing or empty, the page shows placeholder text and logs an
 * error instead. Clicking the view with id left_btn closes the activity.
 */
package com.alrelin.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 外部链接访问警告
 */

public class OutSideWarningActivity extends WJBaseActivity implements View.OnClickListener {
    private String url;
    private ViewHolder vh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_side_waring);
        // Views must be bound before tv_Side is written below.
        initView();
        // The extra is read after initView, so both branches below can rely on vh.tv_Side being
        // set.
        url = getIntent().getStringExtra("url");

        if(StringUtils.notEmpty(url)){
            vh.tv_Side.setText(url);
        }else {
            vh.tv_Side.setText("url is null!");
            KLog.e("url不能为空");
        }

    }

    private void initView() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.tv_Side = (TextView) findViewById(R.id.tv_side);
        vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        // Hands this activity to the action bar; onClick below finishes only for the view whose id
        // is left_btn.
        vh.immersiveActionBar.setDisplayHomeAsUp(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    class ViewHolder {
        TextView tv_Side;
        ImmersiveActionBar immersiveActionBar;
    }
}
