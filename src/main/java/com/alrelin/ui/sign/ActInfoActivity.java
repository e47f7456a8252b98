/*
 * Activity that runs the base activity setup on creation and then shows the activity_act_info
 * layout, with no further logic.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;

public class ActInfoActivity extends WJBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_info);
    }
}
