/*
 * Binds the activity_pay_refund layout, exposing its root as AppWidget alongside the payment rows,
 * check and icon images, the button and the amount texts. inflate produces the view tree and hands
 * it to bind. bind casts the root first, then resolves each remaining child id in turn, and either
 * builds the binding with every reference or throws naming the first id not found. Because
 * AppWidget is the root, getRoot() and AppWidget return the same RelativeLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPayRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other public fields, this one is not found by id: bind takes it from the root
   * itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivAlipayIco;

  @NonNull
  public final ImageView ivWalletPayCheck;

  @NonNull
  public final ImageView ivWechatIco;

  @NonNull
  public final ImageView ivWechatPayCheck;

  @NonNull
  public final LinearLayout llPayRate;

  @NonNull
  public final LinearLayout llWalletPay;

  /**
   * Held as a plain View because it is looked up as View, so any use beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View payLine;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlRefundInfo;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayRate;

  @NonNull
  public final TextView tvRefundDetail;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvTextRefundDetail;

  @NonNull
  public final TextView tvTextRefundMoney;

  @NonNull
  public final TextView tvTextWalletPay;

  @NonNull
  public final TextView tvTextZhifu;

  @NonNull
  public final TextView tvWalletMoney;

  /**
   * Private, and bind is its only caller; bind passes the root twice, once as rootView and once as
   * AppWidget.
   */
  private ActivityPayRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnPay,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivAlipayCheck,
      @NonNull ImageView ivAlipayIco, @NonNull ImageView ivWalletPayCheck,
      @NonNull ImageView ivWechatIco, @NonNull ImageView ivWechatPayCheck,
      @NonNull LinearLayout llPayRate, @NonNull LinearLayout llWalletPay, @NonNull View payLine,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlRefundInfo,
      @NonNull RelativeLayout rlWechatPay, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayRate, @NonNull TextView tvRefundDetail,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvTextRefundDetail,
      @NonNull TextView tvTextRefundMoney, @NonNull TextView tvTextWalletPay,
      @NonNull TextView tvTextZhifu, @NonNull TextView tvWalletMoney) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnPay = btnPay;
    this.immersiveActionBar = immersiveActionBar;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivAlipayIco = ivAlipayIco;
    this.ivWalletPayCheck = ivWalletPayCheck;
    this.ivWechatIco = ivWechatIco;
    this.ivWechatPayCheck = ivWechatPayCheck;
    this.llPayRate = llPayRate;
    this.llWalletPay = llWalletPay;
    this.payLine = payLine;
    this.rlAlipay = rlAlipay;
    this.rlRefundInfo = rlRefundInfo;
    this.rlWechatPay = rlWechatPay;
    this.tvPayMoney = tvPayMoney;
    this.tvPayRate = tvPayRate;
    this.tvRefundDetail = tvRefundDetail;
    this.tvRefundMoney = tvRefundMoney;
    this.tvTextRefundDetail = tvTextRefundDetail;
    this.tvTextRefundMoney = tvTextRefundMoney;
    this.tvTextWalletPay = tvTextWalletPay;
    this.tvTextZhifu = tvTextZhifu;
    this.tvWalletMoney = tvWalletMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the public AppWidget field.
    return rootView;
  }

  @NonNull
  public static ActivityPayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent;
    // parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_pay_refund, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when children are also missing, while a RelativeLayout root with a
      // missing child fails with the NullPointerException below.
      final RelativeLayout AppWidget = (RelativeLayout) rootView;

      // id is set before each search so that a break leaves it naming the view just sought; if
      // btn_pay is absent, the block exits here and the message names btn_pay, whatever the later
      // ids hold.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_alipay_check;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.iv_alipay_ico;
      ImageView ivAlipayIco = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayIco == null) {
        break missingId;
      }

      id = R.id.iv_wallet_pay_check;
      ImageView ivWalletPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletPayCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat_ico;
      ImageView ivWechatIco = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatIco == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_check;
      ImageView ivWechatPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPayCheck == null) {
        break missingId;
      }

      id = R.id.ll_pay_rate;
      LinearLayout llPayRate = ViewBindings.findChildViewById(rootView, id);
      if (llPayRate == null) {
        break missingId;
      }

      id = R.id.ll_wallet_pay;
      LinearLayout llWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (llWalletPay == null) {
        break missingId;
      }

      id = R.id.pay_line;
      // Looked up as View, so a view of any type carrying pay_line satisfies this check.
      View payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_refund_info;
      RelativeLayout rlRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundInfo == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_rate;
      TextView tvPayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRate == null) {
        break missingId;
      }

      id = R.id.tv_refund_detail;
      TextView tvRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDetail == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_refund_detail;
      TextView tvTextRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRefundDetail == null) {
        break missingId;
      }

      id = R.id.tv_text_refund_money;
      TextView tvTextRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_wallet_pay;
      TextView tvTextWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWalletPay == null) {
        break missingId;
      }

      id = R.id.tv_text_zhifu;
      TextView tvTextZhifu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZhifu == null) {
        break missingId;
      }

      id = R.id.tv_wallet_money;
      TextView tvWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMoney == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters, because several arguments share a type and a swap would still compile.
      return new ActivityPayRefundBinding((RelativeLayout) rootView, AppWidget, btnPay,
          immersiveActionBar, ivAlipayCheck, ivAlipayIco, ivWalletPayCheck, ivWechatIco,
          ivWechatPayCheck, llPayRate, llWalletPay, payLine, rlAlipay, rlRefundInfo, rlWechatPay,
          tvPayMoney, tvPayRate, tvRefundDetail, tvRefundMoney, tvTextRefundDetail,
          tvTextRefundMoney, tvTextWalletPay, tvTextZhifu, tvWalletMoney);
    }
    // getResourceName gives the package:id/name form, so the message names the missing view
    // instead of showing its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
