package com.alrelin.ui.main;

import android.app.Activity;
import android.os.Bundle;

import com.trello.navi.Listener;

/**
 * Stand-in for the main screen's ad component: this build has no ad service, so it follows the
 * main activity's create and destroy and shows no ad.
 */
public class AdsComponent {
    private final Activity activity;

    public AdsComponent(Activity activity) {
        this.activity = activity;
    }

    public final Listener<Bundle> onCreate = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
        }
    };

    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
        }
    };
}
