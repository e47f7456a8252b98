/*
 * Looks up the insurance payment screen's views under a root view and stores them in the
 * activity's fields. These cover a MultiStateView, the price and cost texts, the wallet and
 * payment-method rows with their check icons, a submit button, six line views and the free-cost
 * block. No click listeners are set, so unbind only nulls the same fields and marks the binding as
 * cleared.
 */
package com.alrelin.ui.pay.insurance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class InsurancePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private InsurancePayActivity target;

  public InsurancePayActivity_ViewBinding(InsurancePayActivity target) {
    // This constructor searches the window's decor view, so the content view must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InsurancePayActivity_ViewBinding(InsurancePayActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that names the field when the id is
    // absent. The typed variant also throws when the view is not of the given class.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'tvInsured'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvInsuranceTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_insurance_total_cost, "field 'tvInsuranceTotalCost'", TextView.class);
    target.tvCouponCost = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cost, "field 'tvCouponCost'", TextView.class);
    target.ivUseWallet = Utils.findRequiredViewAsType(source, R.id.iv_use_wallet, "field 'ivUseWallet'", ImageView.class);
    target.tvWalletCost = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cost, "field 'tvWalletCost'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.flWechatPay = Utils.findRequiredViewAsType(source, R.id.fl_wechat_pay, "field 'flWechatPay'", FrameLayout.class);
    target.flAlipay = Utils.findRequiredViewAsType(source, R.id.fl_alipay, "field 'flAlipay'", FrameLayout.class);
    target.ivCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
    target.ivCheckAlipay = Utils.findRequiredViewAsType(source, R.id.iv_check_alipay, "field 'ivCheckAlipay'", ImageView.class);
    // btnSubmit is stored as a field only and gets no click listener here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.flSelectCoupon = Utils.findRequiredViewAsType(source, R.id.fl_select_coupon, "field 'flSelectCoupon'", FrameLayout.class);
    target.flWallet = Utils.findRequiredViewAsType(source, R.id.fl_wallet, "field 'flWallet'", FrameLayout.class);
    target.flNeedPay = Utils.findRequiredViewAsType(source, R.id.fl_need_pay, "field 'flNeedPay'", FrameLayout.class);
    // line1 to line6 and contentFreeCost are looked up without a type, so any View under these ids
    // is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.tvInsuranceFreeCost = Utils.findRequiredViewAsType(source, R.id.tv_insurance_free_cost, "field 'tvInsuranceFreeCost'", TextView.class);
    target.contentFreeCost = Utils.findRequiredView(source, R.id.content_free_cost, "field 'contentFreeCost'");
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InsurancePayActivity target = this.target;
    // A second call finds target null and throws before it touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, the activity's view fields are null, so reading them without a new binding
    // gives a NullPointerException.
    target.multiStateView = null;
    target.tvTitle = null;
    target.tvInsured = null;
    target.tvDate = null;
    target.tvInsuranceTotalCost = null;
    target.tvCouponCost = null;
    target.ivUseWallet = null;
    target.tvWalletCost = null;
    target.tvNeedPay = null;
    target.flWechatPay = null;
    target.flAlipay = null;
    target.ivCheckWechat = null;
    target.ivCheckAlipay = null;
    target.btnSubmit = null;
    target.flSelectCoupon = null;
    target.flWallet = null;
    target.flNeedPay = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.tvInsuranceFreeCost = null;
    target.contentFreeCost = null;
    target.tvOriginalPrice = null;
  }
}
