/*
 * Shows a paged list of insurance coupons and lets the user pick a set whose summed price stays
 * within a cap passed in as the couponMoney extra. The selected flag on each InsuranceCouponInfo
 * is the shared selection state: the row tap action, the first-page preselection, select-all and
 * the totals all read and write it, then redraw the list. Pressing fl_use returns the selected
 * total and the comma-joined ids with result code 2 and closes the screen.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelin.R;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.databinding.ActivitySelectInsuranceCouponBinding;
import com.alrelin.ui.pay.coupon.InsuranceCouponInfo;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectInsuranceCouponActivity extends WjBaseRxRecyclerPageActivity<InsuranceCouponInfo> implements View.OnClickListener {
    PayApi payApi;

    TextView tvEmptyData;
    PullToRefreshRecyclerView prv;

    FrameLayout flBottom;
    FrameLayout flUse;
    LinearLayout llSelectAll;
    TextView tvCouponCost;
    ImageView ivSelectAll;

    /**
     * Toggled only by selectAllCoupon; tapping single rows does not change it, so the icon can
     * disagree with the actual selection.
     */
    boolean hasSelectAll;

    double couponMoney;

    private ActivitySelectInsuranceCouponBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelectInsuranceCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        tvEmptyData = binding.tvEmptyData;
        prv = binding.prv;

        flBottom = binding.flBottom;
        flUse = binding.flUse;
        llSelectAll = binding.llSelectAll;
        tvCouponCost = binding.tvCouponCost;
        ivSelectAll = binding.ivSelectAll;

        // The extra arrives in hundredths and is kept in whole units, e.g. 5000 becomes 50.0. A
        // missing extra gives a cap of 0, so selecting any coupon with a positive price is
        // refused.
        couponMoney = getIntent().getDoubleExtra("couponMoney", 0) / 100d;

        immersiveActionBar.setDisplayHomeAsUp(this);
        flUse.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
        prv.setLayoutManager(new LinearLayoutManager(this));
        bindPage(prv, new SelectInsuranceCouponFactory(new Action1<InsuranceCouponInfo>() {
            @Override
            public void call(InsuranceCouponInfo insuranceCouponInfo) {
                // Toggle first, then check the new total and undo the toggle if it is over the
                // cap. E.g. with cap 50 and 30 already selected, tapping a 25 coupon gives 55, so
                // the flag is reverted and a toast shows the cap.
                insuranceCouponInfo.selected = !insuranceCouponInfo.selected;
                double selectCouponMoney = getSelectCouponMoney(getDatas());
                if (selectCouponMoney > couponMoney) {
                    insuranceCouponInfo.selected = !insuranceCouponInfo.selected;
                    UIHelper.ToastErrorMessage(SelectInsuranceCouponActivity.this, StringHandler.getString(R.string.max_coupon_money_, couponMoney));
                    return;
                }

                tvCouponCost.setText(StringHandler.getString(R.string.RMB_money, selectCouponMoney));
                // Rebinding every row makes the tick icons reflect the changed flags.
                getAdapter().notifyDataSetChanged();
            }
        }));

        payApi = Api.getInstance().create(PayApi.class);
        prv.manualRefresh();

    }

    @Override
    public Observable<HttpPageResult<List<InsuranceCouponInfo>>> getPageSourceCompat(String start) {
        return payApi.getInsuranceCoupon(3, 1, start, 20)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<HttpPageResult<List<InsuranceCouponInfo>>>() {
                    @Override
                    public void call(HttpPageResult<List<InsuranceCouponInfo>> listHttpPageResult) {
                        // Runs on the main thread before the page reaches the adapter, so
                        // preselection shows in the first bind and in the total computed by
                        // onPageFinish. start must be non-null here, and a null data list would
                        // throw in the loop.
                        if (start.equals("0") || start.equals("")) {
                            // 首页数据默认依次选中，直到超过可用金额为止
                            List<InsuranceCouponInfo> data = listHttpPageResult.data;
                            // Greedy in list order: coupons are added until one would push the
                            // total over the cap; that one is unselected and the loop stops, so
                            // later, cheaper coupons stay unselected. E.g. with cap 50 and prices
                            // 20, 40, 10, only 20 ends up selected.
                            for (InsuranceCouponInfo couponInfo : data) {
                                couponInfo.selected = true;
                                double selectCouponMoney = getSelectCouponMoney(data);
                                KLog.d("9981", selectCouponMoney);
                                if (selectCouponMoney > couponMoney) {
                                    couponInfo.selected = false;
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onPageFinish(String start, HttpPageResult<List<InsuranceCouponInfo>> listHttpPageResult) {
        super.onPageFinish(start, listHttpPageResult);
        int dataCount = getAdapter().getDataCount();

        flBottom.setVisibility(dataCount > 0 ? View.VISIBLE : View.GONE);

        // Only the exact start "0" toggles the empty-state views, whereas the preselection check
        // also accepts an empty start.
        if ("0".equals(start)) {
            prv.setVisibility(dataCount > 0 ? View.VISIBLE : View.GONE);
            tvEmptyData.setVisibility(dataCount > 0 ? View.GONE : View.VISIBLE);
        }
        ivSelectAll.setImageResource(hasSelectAll ? R.drawable.ico_checked : R.drawable.ico_unchecked);

        double selectCouponMoney = getSelectCouponMoney(getDatas());
        tvCouponCost.setText(StringHandler.getString(R.string.RMB_money, selectCouponMoney));

    }

    @Override
    public void onPageError(String start, Throwable e) {
        super.onPageError(start, e);
        UIHelper.ToastErrorMessage(this, R.string.load_failed);

        if ("0".equals(start)) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.fl_use:
                Intent intent = new Intent();
                // Converts back to hundredths; rounding absorbs double error, e.g. 49.99 * 100 can
                // come out as 4998.999… and rounds to 4999.
                intent.putExtra("couponMoney", (double) Math.round(getSelectCouponMoney(getDatas()) * 100));
                intent.putExtra("ids", getSelectCouponIds(getDatas()));
                // A caller must match result code 2 to read the couponMoney and ids extras.
                setResult(2, intent);
                finish();
                break;
            case R.id.ll_select_all:
                selectAllCoupon();
                break;
            default:
                break;
        }
    }


    /**
     * When hasSelectAll is false, coupons are selected in list order. The first one that exceeds
     * the cap is unselected and a toast shows, and hasSelectAll is flipped here and again after
     * the loop, so it stays false while the coupons before the overflow remain selected. When it
     * is true, the flags are cleared one by one and hasSelectAll becomes false.
     */
    private void selectAllCoupon() {
        for (InsuranceCouponInfo insuranceCouponInfo : getDatas()) {
            insuranceCouponInfo.selected = !hasSelectAll;
            double selectCouponMoney = getSelectCouponMoney(getDatas());
            if (selectCouponMoney > couponMoney) {
                insuranceCouponInfo.selected = false;
                UIHelper.ToastErrorMessage(SelectInsuranceCouponActivity.this, StringHandler.getString(R.string.can_not_select_all_insurance_coupon_tips, couponMoney));
                hasSelectAll = !hasSelectAll;
                break;
            }

        }
        hasSelectAll = !hasSelectAll;
        ivSelectAll.setImageResource(hasSelectAll ? R.drawable.ico_checked : R.drawable.ico_unchecked);

        double selectCouponMoney = getSelectCouponMoney(getDatas());
        tvCouponCost.setText(StringHandler.getString(R.string.RMB_money, selectCouponMoney));

        getAdapter().notifyDataSetChanged();
    }

    /**
     * Sums the prices of selected coupons in BigDecimal built from each price's string form, so
     * decimals such as 0.1 and 0.2 add to exactly 0.3 before the single conversion back to double.
     */
    private double getSelectCouponMoney(List<InsuranceCouponInfo> datas) {
        BigDecimal money = BigDecimal.ZERO;
        for (InsuranceCouponInfo insuranceCouponInfo : datas) {
            if (insuranceCouponInfo.selected) money = money.add(new BigDecimal(String.valueOf(insuranceCouponInfo.price)));
        }
        return money.doubleValue();
    }

    /**
     * Joins the selected ids with commas in list order, e.g. ids 7 and 9 give "7,9"; with nothing
     * selected the result is an empty string.
     */
    private String getSelectCouponIds(List<InsuranceCouponInfo> datas) {
        String ids = "";
        for (InsuranceCouponInfo insuranceCouponInfo : datas) {
            if (insuranceCouponInfo.selected) {
                if (StringUtils.isEmpty(ids)) {
                    ids = ids + insuranceCouponInfo.id;
                } else {
                    ids = ids + "," + insuranceCouponInfo.id;
                }
            }
        }
        return ids;
    }
}
