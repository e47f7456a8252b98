package com.alrelin.ui.main;

import android.app.Activity;

/**
 * The splash ad component of the fragment activities (WJFragmentActivity); it works as
 * AdsScreenCommonComponent2 does for WJActivity.
 */
public class AdsScreenCommonComponent extends AdsScreenCommonComponent2 {

    public AdsScreenCommonComponent(Activity activity) {
        super(activity);
    }
}
