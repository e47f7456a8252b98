package com.alrelin.base;

import com.alrelin.ui.main.fragment.WJFragmentActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment activity for Rx work: subscriptions added here are unsubscribed when the activity is
 * destroyed.
 */
public class WJBaseRxFragmentActivity extends WJFragmentActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
