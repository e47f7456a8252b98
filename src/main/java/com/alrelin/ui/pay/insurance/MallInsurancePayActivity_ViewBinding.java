/*
 * Wires the insurance payment screen's views into the activity's fields and later releases them.
 * The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches under any root it is given. Each lookup throws at once if its id is
 * absent or its view has the wrong type, so a layout missing any of these ids cannot bind. unbind
 * nulls every field the constructor set, so the activity stops holding views after teardown. It
 * may be called only once, because a second call finds target already cleared and throws.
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

public class MallInsurancePayActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. The first unbind sets it to null, and that is how a
   * repeated call is detected.
   */
  private MallInsurancePayActivity target;

  public MallInsurancePayActivity_ViewBinding(MallInsurancePayActivity target) {
    // The views are found only if the layout is already installed in the window, so this
    // constructor belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MallInsurancePayActivity_ViewBinding(MallInsurancePayActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, so a failure message says which field lacked its view.
    // The id and the class must both match the layout.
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
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.flSelectCoupon = Utils.findRequiredViewAsType(source, R.id.fl_select_coupon, "field 'flSelectCoupon'", FrameLayout.class);
    target.flWallet = Utils.findRequiredViewAsType(source, R.id.fl_wallet, "field 'flWallet'", FrameLayout.class);
    target.flNeedPay = Utils.findRequiredViewAsType(source, R.id.fl_need_pay, "field 'flNeedPay'", FrameLayout.class);
    // line1 to line6 and contentFreeCost are bound as plain View with no cast, so any widget type
    // at these ids is accepted.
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
    // Copies target to a local before clearing the field, so the nulling below still has the
    // activity while the binding already reads as cleared.
    MallInsurancePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned. A field added there must also be nulled
    // here, or its view outlives the unbind.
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
