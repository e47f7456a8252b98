/*
 * Coupon screen: a tabbed ViewPager holding the shop and activity coupon pages, plus an insurance
 * page unless the stored "insurance" option is 2. It opens on the activity tab when unread
 * activity coupons exist; otherwise it stays on the first page. Selecting tab 0 or 1 clears that
 * tab's unread count in LocalStore and posts a SysMsgEvent on the bus. The pages use the type and
 * status constants here to set their request fields.
 */
package com.alrelin.ui.pay.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;

public class CouponActivity extends WJBaseActivity {

    /**
     * Coupon type codes; ActCouponPage sends ACT_COUPON_TYPE as coupon_type for both statuses.
     */
    public static final int SHOP_COUPON_TYPE = 1;
    public static final int ACT_COUPON_TYPE = 2;
    public static final int INSURANCE_TYPE = 3;

    public static final int COUPON_CAN_USE = 1;// 用户可使用优惠卷
    public static final int COUPON_UN_USE = 4;// 用户不可使用优惠卷
    private PagerSlidingTabStrip toptap;
    private ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    private ArrayList<View> views;
    private ShopCouponPage shopCouponPage;
    private ActCouponPage actCouponPage;
    private InsuranceCouponPage insuranceCouponPage;

    public static final int SHOP_COUPON_CAN_USE_REQ = 0x201;//可使用商城优惠券
    public static final int SHOP_COUPON_UN_USE_REQ = 0x202;//不可使用商城优惠券
    public static final int ACT_COUPON_CAN_USE_REQ = 0x301;//可使用活动优惠券
    public static final int ACT_COUPON_UN_USE_REQ = 0x302;  //不可使用活动优惠券

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_main);
        init();
    }

    private void init() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        toptap = (PagerSlidingTabStrip) findViewById(R.id.tab);
        immersiveActionBar.setTitle(R.string.my_coupon);
        immersiveActionBar.setDisplayHomeAsUp();
        // Colours are ARGB ints. The same value is used for the selected text and the indicator,
        // and the text size is converted from 16dp to pixels.
        toptap.setTextColor(0xFF8E8E8E);
        toptap.setShouldExpand(true);
        toptap.setTextSize(UIHelper.dipToPx(this, 16));
        toptap.setLightTextColor(0xFF3ED1A5);
        toptap.setIndicatorTextColor(true);
        toptap.setIndicatorColor(0xFF3ED1A5);
        toptap.setUnderlineHeight(2);
        toptap.setUnderlineColor(0);
        views = new ArrayList<>();
        // The order pages are added in fixes the tab indices: 0 is shop, 1 is activity, and 2 is
        // insurance when present. onPageSelected and the titles array depend on this order.
        shopCouponPage = new ShopCouponPage(CouponActivity.this);
        actCouponPage = new ActCouponPage(CouponActivity.this);
        views.add(shopCouponPage.getView());
        views.add(actCouponPage.getView());
        // getOp defaults to 1 when nothing is stored, so the insurance tab is added unless the
        // stored value is 2.
        if ((int)LocalStore.shareInstance().getOp("insurance", 1) != 2) {
            insuranceCouponPage = new InsuranceCouponPage(CouponActivity.this);
            views.add(insuranceCouponPage.getView());
        }
        mAdapter = new MyPagerAdapter(CouponActivity.this, views);
        mViewPager.setAdapter(mAdapter);
        toptap.setViewPager(mViewPager);
        toptap.setOnPageChangeListener(getOnPageChangeListener());
        // Unread activity coupons take precedence over unread shop coupons when choosing the
        // opening tab.
        if (LocalStore.shareInstance().getUnreadActCouponCount() > 0) {
            mViewPager.setCurrentItem(1);
        } else if (LocalStore.shareInstance().getUnreadMallCouponCount() > 0) {
            mViewPager.setCurrentItem(0);
        }
    }


    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only tabs 0 and 1 track unread counts; the insurance tab has no case. An event
                // is posted only when the count was positive, so reselecting a tab that has
                // already been read sends nothing.
                if (toptap != null) {
                    switch (position) {
                        case 0:
                            if (LocalStore.shareInstance().getUnreadMallCouponCount() > 0){
                                LocalStore.shareInstance().setUnreadMallCouponCount(0);
                                BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE));
                            }
                            break;
                        case 1:
                            if (LocalStore.shareInstance().getUnreadActCouponCount() > 0){
                                LocalStore.shareInstance().setUnreadActCouponCount(0);
                                BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE));
                            }
                            break;
                    }
                }
            }
        };
    }


    class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> views;
        private Context context;
        /**
         * Built from the outer activity's resources when the adapter is created, and looked up by
         * position; with only two pages, the third title is never requested.
         */
        private String[] titles = {getResources().getString(R.string.shop_coupon),
                getResources().getString(R.string.act_coupon),
                getResources().getString(R.string.insurance_coupon)};

        public MyPagerAdapter(Context context, ArrayList<View> views) {
            super();
            this.context = context;
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pages are the views themselves, so a view matches its key only by identity.
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserts at index 0 and returns the same view as its key. Views stay in the list and
            // are reused, and destroyItem only detaches them from the container.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


}
