/*
 * Shows the details of one coupon batch in two swipeable tabs and lets the user delete the batch.
 * The coupon id is injected from the launching intent before the layout is built, because both tab
 * fragments receive it in their argument bundles. The right title-bar button opens a confirm
 * dialog, and its positive action sends the delete request. On success the screen sets result code
 * 111 and closes; any other outcome only shows a toast.
 */
package com.alrelin.ui.act.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.base.http.HttpResult;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ActCouponDetailActivity extends WJBaseRxFragmentActivity implements View.OnClickListener {
    SmartTabLayout tabs;
    ViewPager viewPager;

    /**
     * Stays 0 when the intent carries no id, and the delete guard below treats that as nothing to
     * delete.
     */
    long couponId;

    PopupDialogWidget deleteDialog;

    ActivityApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, which reads couponId to build both fragment bundles.
        Bundler.inject(this);
        setContentView(R.layout.activity_act_coupon_detail);

        initView();
    }

    void initView() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn("删除", this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabs = (SmartTabLayout) findViewById(R.id.tabs);

        // The type 1 and type 2 pages share one fragment class, and each passes its own type with
        // the same couponId.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("领取详情", ActCouponDetailFragment.class, ActCouponDetailFragment.createBundle(1, couponId))
                .add("使用详情", ActCouponDetailFragment.class, ActCouponDetailFragment.createBundle(2, couponId))
                .create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them or reload
        // their lists.
        viewPager.setOffscreenPageLimit(2);

        tabs.setViewPager(viewPager);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_btn) {
            // The dialog is built on the first tap only and reused afterwards, so its listener is
            // attached once.
            if (deleteDialog == null) {
                deleteDialog = new PopupDialogWidget(this);
                deleteDialog.setMessage("删除后将无法继续领取，确认删除吗？");
                deleteDialog.setEventText(R.string.delete);
                deleteDialog.setDoubleEventText(R.string.cancel);
                deleteDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        deleteActCouponAction();
                    }
                });
            }

            deleteDialog.showPopupWindow();
        }
    }

    void toast(String msg) {
        UIHelper.ToastGoodMessage(this, msg);
    }

    void deleteActCouponAction() {
        // Returns silently for a missing or non-positive id, with no request and no toast.
        if (couponId <= 0) {
            return;
        }
        if (api == null) {
            api = Api.getInstance().create(ActivityApi.class);
        }
        // takeUntil drops the response once the activity is destroyed, so finish and the toasts
        // never run on a dead screen.
        api.deleteActCoupon(couponId)
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<Void>>() {
                    @Override
                    public void call(HttpResult<Void> voidHttpResult) {
                        // Only status 1 counts as success; any other status shows the server's
                        // errorMsg, or a default message when errorMsg is empty.
                        if (voidHttpResult.status == 1) {
                            toast("删除成功");
                            setResult(111);
                            finish();
                        } else {
                            toast(StringUtils.isEmpty(voidHttpResult.errorMsg) ? "删除失败" : voidHttpResult.errorMsg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        toast("删除失败");
                    }
                });
    }
}
