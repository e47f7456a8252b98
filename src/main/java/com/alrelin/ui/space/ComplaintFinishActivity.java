/*
 * Shows a thank-you screen after a complaint has been sent; the highlighted right button just
 * closes it.
 */
package com.alrelin.ui.space;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 投诉提交完成界面
 */
public class ComplaintFinishActivity extends WJBaseActivity {
    /**
     * Declared again here, so this class uses the bar found in onCreate rather than the base class
     * field of the same name.
     */
    private ImmersiveActionBar immersiveActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_finish);
        immersiveActionBar=(ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitle(R.string.thanks_for_complaint);
        immersiveActionBar.setHighLightRightBtn(R.string.finished, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
