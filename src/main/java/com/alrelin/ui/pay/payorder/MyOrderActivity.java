/*
 * Shows YifuFragment, ShoukuanFragment and DaifuFragment as three tabs in a ViewPager, and badges
 * the second and third tabs from counts kept in LocalStore. The unread count shown on the second
 * tab is reset to zero once read, while the unpaid count is only displayed. The opening tab is
 * page when it is above 0; otherwise the counts decide.
 */
package com.alrelin.ui.pay.payorder;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeable;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

public class MyOrderActivity extends WJBaseRxFragmentActivity implements View.OnClickListener {
    SmartTabLayout mTabs;
    ViewPager mViewPager;
    BGABadgeable yifu, shoukuan, daifu;

    private ImmersiveActionBar mImmersiveActionBar;

    /**
     * -1 means no tab was requested; MyOrderActivityBundler.Parser.into writes it from the PAGE
     * extra.
     */
    int page = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before init, which reads page.
        Bundler.inject(this);
        setContentView(R.layout.activity_my_order);
        init();
    }

    private void init() {
        initImmersiveActionBar();
        mTabs = (SmartTabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        FragmentPagerItems items = FragmentPagerItems.with(this)
                .add(R.string.yi_fu, YifuFragment.class)
                .add(R.string.shou_kuan, ShoukuanFragment.class)
                .add(R.string.dai_fu, DaifuFragment.class).create();
        mViewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), items));
        // With three pages, a limit of 3 keeps every tab fragment alive once created, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mTabs.setViewPager(mViewPager);

        // Positions follow the add order above; the casts need each tab view to implement
        // BGABadgeable.
        yifu = (BGABadgeable) mTabs.getTabAt(0);
        shoukuan = (BGABadgeable) mTabs.getTabAt(1);
        daifu = (BGABadgeable) mTabs.getTabAt(2);

        int unRead = LocalStore.shareInstance().getUnReadPayOrderCount();
        int unPay = LocalStore.shareInstance().getUnPayOrderCount();
        if (unRead > 0) {
            // Cleared as soon as it is read, so the badge appears once per unread batch, on this
            // visit only.
            LocalStore.shareInstance().setUnReadPayOrderCount(0);
            shoukuan.showTextBadge("" + unRead);
        }

        if (unPay > 0) daifu.showTextBadge("" + unPay);

        // A page of 0 falls to the else branch. Unread wins over unpaid: unRead 2 and unPay 5 open
        // tab 1. With both at 0 the pager stays on its first tab.
        if (page >0) mViewPager.setCurrentItem(page);
        else {
            if (unRead > 0) mViewPager.setCurrentItem(1);
            else if (unPay > 0) mViewPager.setCurrentItem(2);
        }
    }

    private void initImmersiveActionBar() {
        mImmersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        mImmersiveActionBar.setTitle(R.string.my_order);
        mImmersiveActionBar.setDisplayHomeAsUp(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title button closes the screen.
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
