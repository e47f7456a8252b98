/*
 * Shows a sign form in a web-browser screen whose title bar has a back button and a highlighted
 * send button. onCreate reads the sign id and activity id from the launching intent, and pressing
 * send opens a table menu built from those two ids.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

public class ActSignBrowserActivity extends WebBrowserActivity implements View.OnClickListener {
    private int signId;
    private long activityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extras are missing, signId falls back to -1 and activityID to 0. The send menu
        // is still built with those defaults.
        signId = getIntent().getIntExtra("signId", -1);
        activityID = getIntent().getLongExtra("activityId", 0L);
    }

    @Override
    public void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.send, this);
        immersiveActionBar.setTitleBar(getResources().getString(R.string.sign_form));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                PopupTableMenu menu = new PopupTableMenu(this,PopupTableMenu.TABLE_SIGN_SEND,PopupTableMenu.TABLE_SIGN ,activityID,signId);
                menu.showPopupWindow();
                break;
        }
    }

}
