/*
 * Shows the apply form inside the inherited web browser screen and puts a send button on its title
 * bar. onCreate reads the activity id from the launching intent, and the send button passes it to
 * a share popup menu. The back button closes the screen.
 */
package com.alrelin.ui.act.manager;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

/**
 * 报名表
 */
public class ActApplyFormActivity extends WebBrowserActivity implements View.OnClickListener {

    private long activityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no "activityid" extra, this falls back to 0, and that 0 is passed to
        // the popup as is.
        activityID = getIntent().getLongExtra("activityid", 0);
    }

    @Override
    public void initTitleBar()
    {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.send, this);
        immersiveActionBar.setTitleBar(getResources().getString(R.string.title_apply_form));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:

                finish();
                break;
            case R.id.right_btn:
                //转发弹框
                PopupTableMenu popupTableMenu = new PopupTableMenu(ActApplyFormActivity.this, 1, 26, activityID);
                popupTableMenu.showPopupWindow();
                break;
        }
    }
}
