/*
 * Shows coupons in three tabs, each a list fragment built with status 1, 2 or 3, and opens on the
 * middle tab. The title bar's right button starts the coupon creator for a result. When the
 * creator returns result code 111, the screen waits 500 ms and then posts an event on the bus with
 * the current tab's status, which is its index plus one. setTabsTitle lets a caller add a count to
 * a tab's title.
 */
package com.alrelin.ui.act.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.alrelin.R;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.databinding.ActivityActCouponManagerBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

public class ActCouponManagerActivity extends WJBaseRxFragmentActivity implements View.OnClickListener {

    ImmersiveActionBar    immersiveActionBar;
    SmartTabLayout        tabs;
    ViewPager             viewPager;
    private Handler       handler;
    private Runnable      runnable;
    /**
     * Indexed by page position. The pages built in onCreate and setTabsTitle both read this array
     * by position, so the order here must match the order of the pages.
     */
    String[]              titles  = { "未开始", "进行中", "已结束" };

    private ActivityActCouponManagerBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);

        binding = ActivityActCouponManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        immersiveActionBar = binding.immersiveActionBar;
        tabs = binding.tabs;
        viewPager = binding.viewPager;

        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle("活动现金券");
        immersiveActionBar.setRightBtn("添加", this);

        // Every page uses the same fragment class, and its bundle carries the page index plus one.
        // onActivityResult rebuilds that number as getCurrentItem() + 1.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                                                     .add(titles[0], ActCouponListFragment.class, ActCouponListFragment.createBundle(1))
                                                     .add(titles[1], ActCouponListFragment.class, ActCouponListFragment.createBundle(2))
                                                     .add(titles[2], ActCouponListFragment.class, ActCouponListFragment.createBundle(3))
                                                     .create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);

        // A limit of 3 on each side covers every page, so all three fragments stay attached while
        // the screen is shown.
        viewPager.setOffscreenPageLimit(3);
        tabs.setViewPager(viewPager);
        // Item 1 is the "进行中" tab, which is status 2.
        viewPager.setCurrentItem(1);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // Request code 110 is the one onActivityResult checks for.
                startActivityForResult(Bundler.actCouponCreatorActivity().intent(this), 110);
                break;
            default:
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored.
        if (requestCode == 110 && resultCode == 111) {
            KLog.i("需要刷新，发送bus");
            if (handler == null) {
                // The handler and runnable are created on the first matching result and then
                // reused for later ones.
                handler = new Handler();
            }
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override public void run() {
                        // The tab is read when the runnable runs, not when it is posted. If the
                        // user is on the last tab by then, current item 2 sends status 3.
                        BusProvider.getDefault().post(new BusEvent.ActCouponCreateSuccess(viewPager.getCurrentItem() + 1));
                    }
                };
            }

            handler.postDelayed(runnable, 500);
        }
    }

    /**
     * Does nothing unless the tab view is a BGABadgeFrameLayout whose first child is a TextView.
     * Position must be 0 to 2 to index titles. For example, position 1 with count 4 shows "进行中·4".
     */
    public void setTabsTitle(int position, int count) {
        View tabAt = tabs.getTabAt(position);
        if (tabAt instanceof BGABadgeFrameLayout) {
            View childAt = ((BGABadgeFrameLayout) tabAt).getChildAt(0);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setText(titles[position] + "·" + count);
            }
        }

    }
}
