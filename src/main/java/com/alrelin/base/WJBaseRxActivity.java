package com.alrelin.base;

import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.main.WJActivity;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base activity for Rx work: subscriptions added here are unsubscribed when the activity is
 * destroyed. Setting the content view finds the layout's immersiveActionBar (null if it has none).
 */
public class WJBaseRxActivity extends WJActivity {

    protected ImmersiveActionBar immersiveActionBar;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findActionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findActionBar();
    }

    private void findActionBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        if (immersiveActionBar != null) {
            immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }
    }

    protected void setTitleView(String title) {
        immersiveActionBar.setTitleBar(title);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
