package com.alrelin.ui.pay;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Hosts two tab pages: index 0 holds shop coupons and index 1 holds activity coupons. The tab
 * titles, the initial tab choice and the unread clearing all rely on this order.
 */
public class CouponActivity extends WJBaseActivity {
	
	// 优惠券类型: 商城类型优惠券
	public static final int SHOP_COUPON_TYPE = 1;
	// 优惠券类型: 活动类型优惠券
	public static final int ACT_COUPON_TYPE = 2;
	// 优惠券使用状态: 可使用
	public static final int COUPON_CAN_USE = 1;
	// 优惠券使用状态: 不可使用
	public static final int COUPON_UN_USE = 4;

	// 商城可使用优惠券
	public static final int SHOP_COUPON_CAN_USE_REQ = 0x201;
	// 商城不可使用优惠券
	public static final int SHOP_COUPON_UN_USE_REQ = 0x202;
	
	// 活动可使用优惠券
	public static final int ACT_COUPON_CAN_USE_REQ = 0x301;
	// 活动不可使用优惠券
	public static final int ACT_COUPON_UN_USE_REQ = 0x302;
	
	
	private ViewPager mViewPager;
	private MyPagerAdapter mAdapter;
	private ArrayList<View> views;
	private PagerSlidingTabStrip toptap;
	
	
	private ShopCouponPage shopCouponPage;
	private ActCouponPage actCouponPage;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_main);

		init();
	}
	
	private void init() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		mViewPager = (ViewPager) findViewById(R.id.vp);
		toptap = (PagerSlidingTabStrip) findViewById(R.id.tab);

		immersiveActionBar.setTitle(R.string.my_coupon);
		immersiveActionBar.setLeftBtn(R.string.back,
				R.drawable.ba_back_arrow_black, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CouponActivity.this.finish();
					}
				});

		toptap.setTextColor(0xff8e8e8e);
		toptap.setShouldExpand(true);
		// The tab strip takes pixels, so 16dp is converted for the current screen density.
		toptap.setTextSize(UIHelper.dipToPx(this, 16.0F));
		toptap.setLightTextColor(0xff3ed1a5);

		toptap.setIndicatorTextColor(true);
		toptap.setIndicatorColor(0xff3ed1a5);
		toptap.setUnderlineHeight(2);
		// An ARGB value of 0 has zero alpha, so the underline is fully transparent.
		toptap.setUnderlineColor(0x00);

		views = new ArrayList<View>();
		shopCouponPage = new ShopCouponPage(this);
		actCouponPage = new ActCouponPage(this);

		// The add order fixes the page indexes and must match the titles array in MyPagerAdapter.
		views.add(shopCouponPage.getView());
		views.add(actCouponPage.getView());

		mAdapter = new MyPagerAdapter(this, views);
		mViewPager.setAdapter(mAdapter);
		toptap.setViewPager(mViewPager);
		toptap.setOnPageChangeListener(getOnPageChangeListener());

		// open the tab that has unread coupons, activity coupons first
		if(LocalStore.shareInstance().getUnreadActCouponCount() > 0) {
			mViewPager.setCurrentItem(1);
		} else if(LocalStore.shareInstance().getUnreadMallCouponCount() > 0) {
			// Page 0 is already the default, so with no unread coupons the shop tab opens.
			mViewPager.setCurrentItem(0);
		}
	}
	
	public ViewPager.OnPageChangeListener getOnPageChangeListener() {
		return new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Opening a tab clears its own unread counter. The event is posted only when the
				// counter was above zero, so revisiting an already-read tab posts nothing.
				if (toptap != null) {
					switch (position) {
					case 0:
						if(LocalStore.shareInstance().getUnreadMallCouponCount() > 0){
							LocalStore.shareInstance().setUnreadMallCouponCount(0);
							BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE));
						}
						break;
						
					case 1:
						if(LocalStore.shareInstance().getUnreadActCouponCount() > 0){
							LocalStore.shareInstance().setUnreadActCouponCount(0);
							BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE));
						}
						break;
					default:
						break;
					}
				}
			}
		};
	}
	
	/**
	 * The page views are created once and reused. instantiateItem returns the view itself as the
	 * key, which is why isViewFromObject compares identity.
	 */
	class MyPagerAdapter extends PagerAdapter {

		/**
		 * Resolved when the adapter is built and indexed by page position. It needs one entry per
		 * view in views.
		 */
		private String[] titles = {
				CouponActivity.this.getResources().getString(R.string.shop_coupon),
				CouponActivity.this.getResources().getString(R.string.act_coupon)
		};

		private ArrayList<View> views;
		private Context context;

		public MyPagerAdapter(Context context, ArrayList<View> views) {
			this.context = context;
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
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
