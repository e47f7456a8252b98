/*
 * Subscriber for location fixes that keeps a reference to the launch screen and hands each fix to
 * BaseSubscriber's handling.
 */
package com.alrelin.ui.main;

import com.amap.api.location.AMapLocation;
import com.alrelin.base.rx.BaseSubscriber;

class AppStartLocationSubscriber extends BaseSubscriber<AMapLocation> {
    final AppStart activity;

    AppStartLocationSubscriber(AppStart activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AMapLocation aMapLocation) {
        super.onNext(aMapLocation);
    }
}
