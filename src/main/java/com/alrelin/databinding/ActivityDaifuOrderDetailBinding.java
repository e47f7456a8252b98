/*
 * Holds typed references to the views of the activity_daifu_order_detail layout, so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id, wraps the divider child in its
 * included-layout binding, and passes everything to the private constructor. If a required child
 * is absent, bind stops at the first missing one in its fixed lookup order and throws a
 * NullPointerException naming that id. Every field is final, so a binding stays tied to the one
 * view tree it was built from.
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

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; the
 * constructor is private, so instances come only from inflate or bind.
 */
public final class ActivityDaifuOrderDetailBinding implements ViewBinding {
  /**
   * Top container of the layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by a child lookup, so it
   * exists whenever the root itself does.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImageView arrowActDetail;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView buttonEdit;

  /**
   * Holds the binding of an included layout rather than a raw view; bind finds the include's root
   * by the divider id and converts it, so callers reach the divider through another binding object
   * instead of a View.
   */
  @NonNull
  public final IncludeDividerLineBinding divider;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivAlipayIco;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivOtherPayCheck;

  @NonNull
  public final ImageView ivOtherPayIco;

  @NonNull
  public final ImageView ivPayAgreementCheck;

  @NonNull
  public final ImageView ivWechatIco;

  @NonNull
  public final ImageView ivWechatPayCheck;

  @NonNull
  public final LinearLayout llApplyInfos;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same holds for
   * payLine1.
   */
  @NonNull
  public final View payLine;

  @NonNull
  public final View payLine1;

  @NonNull
  public final RelativeLayout rlActInfo;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlOtherPayWay;

  @NonNull
  public final RelativeLayout rlPayAgreement;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActStartTime;

  @NonNull
  public final TextView tvApplyMoney;

  @NonNull
  public final TextView tvCanUseCouponCount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvOtherPay;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTextApplyInfo;

  @NonNull
  public final TextView tvTextShifu;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvUseCoupon;

  /**
   * Stores views that bind has already checked; it does no checks itself, which is why it stays
   * private. Parameter order must match the call in bind exactly, since many neighbouring
   * parameters share a type and a swapped pair would still compile.
   */
  private ActivityDaifuOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImageView arrowActDetail, @NonNull Button btnPay,
      @NonNull TextView buttonEdit, @NonNull IncludeDividerLineBinding divider,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivAlipayCheck,
      @NonNull ImageView ivAlipayIco, @NonNull ImageView ivCouponArrow,
      @NonNull ImageView ivOtherPayCheck, @NonNull ImageView ivOtherPayIco,
      @NonNull ImageView ivPayAgreementCheck, @NonNull ImageView ivWechatIco,
      @NonNull ImageView ivWechatPayCheck, @NonNull LinearLayout llApplyInfos,
      @NonNull View payLine, @NonNull View payLine1, @NonNull RelativeLayout rlActInfo,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlOtherPayWay, @NonNull RelativeLayout rlPayAgreement,
      @NonNull RelativeLayout rlWechatPay, @NonNull TextView tvActName,
      @NonNull TextView tvActStartTime, @NonNull TextView tvApplyMoney,
      @NonNull TextView tvCanUseCouponCount, @NonNull TextView tvCoupon,
      @NonNull TextView tvOtherPay, @NonNull TextView tvPayAgreement, @NonNull TextView tvPayMoney,
      @NonNull TextView tvTextApplyInfo, @NonNull TextView tvTextShifu,
      @NonNull TextView tvTimeRemaining, @NonNull TextView tvUseCoupon) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.arrowActDetail = arrowActDetail;
    this.btnPay = btnPay;
    this.buttonEdit = buttonEdit;
    this.divider = divider;
    this.immersiveActionBar = immersiveActionBar;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivAlipayIco = ivAlipayIco;
    this.ivCouponArrow = ivCouponArrow;
    this.ivOtherPayCheck = ivOtherPayCheck;
    this.ivOtherPayIco = ivOtherPayIco;
    this.ivPayAgreementCheck = ivPayAgreementCheck;
    this.ivWechatIco = ivWechatIco;
    this.ivWechatPayCheck = ivWechatPayCheck;
    this.llApplyInfos = llApplyInfos;
    this.payLine = payLine;
    this.payLine1 = payLine1;
    this.rlActInfo = rlActInfo;
    this.rlAlipay = rlAlipay;
    this.rlCoupon = rlCoupon;
    this.rlOtherPayWay = rlOtherPayWay;
    this.rlPayAgreement = rlPayAgreement;
    this.rlWechatPay = rlWechatPay;
    this.tvActName = tvActName;
    this.tvActStartTime = tvActStartTime;
    this.tvApplyMoney = tvApplyMoney;
    this.tvCanUseCouponCount = tvCanUseCouponCount;
    this.tvCoupon = tvCoupon;
    this.tvOtherPay = tvOtherPay;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPayMoney = tvPayMoney;
    this.tvTextApplyInfo = tvTextApplyInfo;
    this.tvTextShifu = tvTextShifu;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvUseCoupon = tvUseCoupon;
  }

  /**
   * Returns the inflated top view, which is the view a caller attaches to a window or a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so there is no container to turn the root's
   * XML layout attributes into layout params.
   */
  @NonNull
  public static ActivityDaifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the root even if attachToParent is false;
   * attachToParent true requires a non-null parent, since the view is then added to it directly.
   */
  @NonNull
  public static ActivityDaifuOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout's own root instead of the
    // parent, which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_daifu_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws, the inflated root has already been placed in
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root built from this layout, including one inflated elsewhere; each required view is
   * looked up by id among the root's descendants, and the order of the checks fixes which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityDaifuOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself doubles as the AppWidget reference, so no lookup or null check is done for
      // it; the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Example: if both btn_pay and tv_coupon were absent, the check for btn_pay breaks out
      // first, so id holds R.id.btn_pay and only that name appears in the exception.
      id = R.id.arrow_act_detail;
      ImageView arrowActDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrowActDetail == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View because it is the root of an included layout; it is converted only
      // after the null check, so the included layout's bind never receives null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The converted binding, not the raw view, is what the constructor stores in divider.
      IncludeDividerLineBinding dividerBinding = IncludeDividerLineBinding.bind(divider);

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

      id = R.id.iv_coupon_arrow;
      ImageView ivCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = R.id.iv_other_pay_check;
      ImageView ivOtherPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPayCheck == null) {
        break missingId;
      }

      id = R.id.iv_other_pay_ico;
      ImageView ivOtherPayIco = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPayIco == null) {
        break missingId;
      }

      id = R.id.iv_pay_agreement_check;
      ImageView ivPayAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAgreementCheck == null) {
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

      id = R.id.ll_apply_infos;
      LinearLayout llApplyInfos = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfos == null) {
        break missingId;
      }

      id = R.id.pay_line;
      View payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.pay_line1;
      View payLine1 = ViewBindings.findChildViewById(rootView, id);
      if (payLine1 == null) {
        break missingId;
      }

      id = R.id.rl_act_info;
      RelativeLayout rlActInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActInfo == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_other_pay_way;
      RelativeLayout rlOtherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherPayWay == null) {
        break missingId;
      }

      id = R.id.rl_pay_agreement;
      RelativeLayout rlPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAgreement == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_start_time;
      TextView tvActStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActStartTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_money;
      TextView tvApplyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMoney == null) {
        break missingId;
      }

      id = R.id.tv_can_use_coupon_count;
      TextView tvCanUseCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_other_pay;
      TextView tvOtherPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_apply_info;
      TextView tvTextApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_shifu;
      TextView tvTextShifu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShifu == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again here for the
      // rootView field, giving the same object as AppWidget.
      return new ActivityDaifuOrderDetailBinding((RelativeLayout) rootView, AppWidget,
          arrowActDetail, btnPay, buttonEdit, dividerBinding, immersiveActionBar, ivAlipayCheck,
          ivAlipayIco, ivCouponArrow, ivOtherPayCheck, ivOtherPayIco, ivPayAgreementCheck,
          ivWechatIco, ivWechatPayCheck, llApplyInfos, payLine, payLine1, rlActInfo, rlAlipay,
          rlCoupon, rlOtherPayWay, rlPayAgreement, rlWechatPay, tvActName, tvActStartTime,
          tvApplyMoney, tvCanUseCouponCount, tvCoupon, tvOtherPay, tvPayAgreement, tvPayMoney,
          tvTextApplyInfo, tvTextShifu, tvTimeRemaining, tvUseCoupon);
    }
    // id still holds the value set just before the failing check; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
