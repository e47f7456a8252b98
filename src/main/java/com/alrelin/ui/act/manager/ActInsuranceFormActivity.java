package com.alrelin.ui.act.manager;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

/**
 * 活动保险表单
 */
public class ActInsuranceFormActivity extends WebBrowserActivity implements View.OnClickListener {

    private long activityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is missing. It is read after super.onCreate, but it is only
        // used on a send click.
        activityID = getIntent().getLongExtra("activityid", 0);
    }

    @Override
    public void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.send, this);
        immersiveActionBar.setTitleBar(getResources().getString(R.string.title_insurance_form));
    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        if (viewID == R.id.left_btn) {
            finish();
        } else if (viewID == R.id.right_btn) {
            PopupTableMenu popupTableMenu = new PopupTableMenu(this,
                    2,
                    26,
                    activityID);
            popupTableMenu.showPopupWindow();
        }
    }
}
