/*
 * Shows the ranking share layout as its whole content, with no setup beyond the base activity.
 */
package com.alrelin.ui.sport;

import android.os.Bundle;

import com.alrelin.R;
import com.alrelin.ui.main.fragment.WJFragmentActivity;

public class ShareActivity extends WJFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_share);
    }

}
