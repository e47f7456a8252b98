package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.kennyc.view.MultiStateView;

/**
 * Binding for R.layout.activity_insurance_pay, the insurance order's pay screen: the order (title,
 * insured, dates, prices), coupon, wallet, amount to pay, the WeChat and Alipay choices and the
 * submit button, inside a MultiStateView. All views are required.
 */
public final class ActivityInsurancePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInsured;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInsuranceTotalCost;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final View contentFreeCost;

  @NonNull
  public final TextView tvInsuranceFreeCost;

  @NonNull
  public final FrameLayout flSelectCoupon;

  @NonNull
  public final TextView tvCouponCost;

  @NonNull
  public final FrameLayout flWallet;

  @NonNull
  public final ImageView ivUseWallet;

  @NonNull
  public final TextView tvWalletCost;

  @NonNull
  public final FrameLayout flNeedPay;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final FrameLayout flWechatPay;

  @NonNull
  public final ImageView ivCheckWechat;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final ImageView ivCheckAlipay;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final Button btnSubmit;

  private ActivityInsurancePayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate,
      @NonNull TextView tvTitle,
      @NonNull TextView tvInsured,
      @NonNull TextView tvDate,
      @NonNull TextView tvInsuranceTotalCost,
      @NonNull TextView tvOriginalPrice,
      @NonNull View contentFreeCost,
      @NonNull TextView tvInsuranceFreeCost,
      @NonNull FrameLayout flSelectCoupon,
      @NonNull TextView tvCouponCost,
      @NonNull FrameLayout flWallet,
      @NonNull ImageView ivUseWallet,
      @NonNull TextView tvWalletCost,
      @NonNull FrameLayout flNeedPay,
      @NonNull TextView tvNeedPay,
      @NonNull FrameLayout flWechatPay,
      @NonNull ImageView ivCheckWechat,
      @NonNull FrameLayout flAlipay,
      @NonNull ImageView ivCheckAlipay,
      @NonNull View line1,
      @NonNull View line2,
      @NonNull View line3,
      @NonNull View line4,
      @NonNull View line5,
      @NonNull View line6,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.tvTitle = tvTitle;
    this.tvInsured = tvInsured;
    this.tvDate = tvDate;
    this.tvInsuranceTotalCost = tvInsuranceTotalCost;
    this.tvOriginalPrice = tvOriginalPrice;
    this.contentFreeCost = contentFreeCost;
    this.tvInsuranceFreeCost = tvInsuranceFreeCost;
    this.flSelectCoupon = flSelectCoupon;
    this.tvCouponCost = tvCouponCost;
    this.flWallet = flWallet;
    this.ivUseWallet = ivUseWallet;
    this.tvWalletCost = tvWalletCost;
    this.flNeedPay = flNeedPay;
    this.tvNeedPay = tvNeedPay;
    this.flWechatPay = flWechatPay;
    this.ivCheckWechat = ivCheckWechat;
    this.flAlipay = flAlipay;
    this.ivCheckAlipay = ivCheckAlipay;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insurance_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancePayBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below names the first one missing.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_insured;
      TextView tvInsured = ViewBindings.findChildViewById(rootView, id);
      if (tvInsured == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_insurance_total_cost;
      TextView tvInsuranceTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.content_free_cost;
      View contentFreeCost = ViewBindings.findChildViewById(rootView, id);
      if (contentFreeCost == null) {
        break missingId;
      }

      id = R.id.tv_insurance_free_cost;
      TextView tvInsuranceFreeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFreeCost == null) {
        break missingId;
      }

      id = R.id.fl_select_coupon;
      FrameLayout flSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_cost;
      TextView tvCouponCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCost == null) {
        break missingId;
      }

      id = R.id.fl_wallet;
      FrameLayout flWallet = ViewBindings.findChildViewById(rootView, id);
      if (flWallet == null) {
        break missingId;
      }

      id = R.id.iv_use_wallet;
      ImageView ivUseWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivUseWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_cost;
      TextView tvWalletCost = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCost == null) {
        break missingId;
      }

      id = R.id.fl_need_pay;
      FrameLayout flNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (flNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.fl_wechat_pay;
      FrameLayout flWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (flWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_check_wechat;
      ImageView ivCheckWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWechat == null) {
        break missingId;
      }

      id = R.id.fl_alipay;
      FrameLayout flAlipay = ViewBindings.findChildViewById(rootView, id);
      if (flAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check_alipay;
      ImageView ivCheckAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAlipay == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityInsurancePayBinding((RelativeLayout) rootView, immersiveActionBar, multistate, tvTitle, tvInsured, tvDate, tvInsuranceTotalCost, tvOriginalPrice, contentFreeCost, tvInsuranceFreeCost, flSelectCoupon, tvCouponCost, flWallet, ivUseWallet, tvWalletCost, flNeedPay, tvNeedPay, flWechatPay, ivCheckWechat, flAlipay, ivCheckAlipay, line1, line2, line3, line4, line5, line6, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
