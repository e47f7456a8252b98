/*
 * Binds the activity_my_wallet layout to twenty-seven typed view references plus its
 * RelativeLayout root. inflate builds the tree, then bind looks up each view by id in one fixed
 * sequence and stops at the first miss, throwing a NullPointerException that names that id. Only a
 * complete set of views ever reaches the private constructor, so every public field of an instance
 * is non-null. No public field aliases the root here; getRoot is the only way to reach it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * This is reachable only through getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as plain View, so any widget class under R.id.below_my_identification is
   * accepted. The same holds for the other four below-prefixed fields.
   */
  @NonNull
  public final View belowMyIdentification;

  @NonNull
  public final View belowMyWallet;

  @NonNull
  public final View belowMyWithdrawals;

  @NonNull
  public final View belowRlCoupon;

  @NonNull
  public final View belowRlRefund;

  @NonNull
  public final ImageView imgIdArrow;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rLmoney;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlIdentification;

  @NonNull
  public final RelativeLayout rlMyOrder;

  @NonNull
  public final RelativeLayout rlMyWithdrawals;

  @NonNull
  public final RelativeLayout rlRefund;

  @NonNull
  public final TextView tVauthentication;

  @NonNull
  public final TextView tVmoney;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponReddot;

  /**
   * It is declared as ImageView even though its name starts like the TextView fields. The
   * assignment in bind checks the found view against ImageView, so changing the widget type of
   * tv_hook_msg in the layout means changing this field too.
   */
  @NonNull
  public final ImageView tvHookMsg;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvIdentificationMsg;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyOrderMsg;

  @NonNull
  public final TextView tvMyWithdrawals;

  @NonNull
  public final TextView tvMyWithdrawalsMsg;

  @NonNull
  public final TextView tvNewCoupons;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundMsg;

  /**
   * The constructor is private, so bind is the only way to build an instance. It receives every
   * reference already checked non-null and stores each one unchanged.
   */
  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull View belowMyIdentification, @NonNull View belowMyWallet,
      @NonNull View belowMyWithdrawals, @NonNull View belowRlCoupon, @NonNull View belowRlRefund,
      @NonNull ImageView imgIdArrow, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RelativeLayout rLmoney, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlIdentification, @NonNull RelativeLayout rlMyOrder,
      @NonNull RelativeLayout rlMyWithdrawals, @NonNull RelativeLayout rlRefund,
      @NonNull TextView tVauthentication, @NonNull TextView tVmoney, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponReddot, @NonNull ImageView tvHookMsg,
      @NonNull TextView tvIdentification, @NonNull TextView tvIdentificationMsg,
      @NonNull TextView tvMyOrder, @NonNull TextView tvMyOrderMsg,
      @NonNull TextView tvMyWithdrawals, @NonNull TextView tvMyWithdrawalsMsg,
      @NonNull TextView tvNewCoupons, @NonNull TextView tvRefund, @NonNull TextView tvRefundMsg) {
    this.rootView = rootView;
    this.belowMyIdentification = belowMyIdentification;
    this.belowMyWallet = belowMyWallet;
    this.belowMyWithdrawals = belowMyWithdrawals;
    this.belowRlCoupon = belowRlCoupon;
    this.belowRlRefund = belowRlRefund;
    this.imgIdArrow = imgIdArrow;
    this.immersiveActionBar = immersiveActionBar;
    this.rLmoney = rLmoney;
    this.rlCoupon = rlCoupon;
    this.rlIdentification = rlIdentification;
    this.rlMyOrder = rlMyOrder;
    this.rlMyWithdrawals = rlMyWithdrawals;
    this.rlRefund = rlRefund;
    this.tVauthentication = tVauthentication;
    this.tVmoney = tVmoney;
    this.tvCoupon = tvCoupon;
    this.tvCouponReddot = tvCouponReddot;
    this.tvHookMsg = tvHookMsg;
    this.tvIdentification = tvIdentification;
    this.tvIdentificationMsg = tvIdentificationMsg;
    this.tvMyOrder = tvMyOrder;
    this.tvMyOrderMsg = tvMyOrderMsg;
    this.tvMyWithdrawals = tvMyWithdrawals;
    this.tvMyWithdrawalsMsg = tvMyWithdrawalsMsg;
    this.tvNewCoupons = tvNewCoupons;
    this.tvRefund = tvRefund;
    this.tvRefundMsg = tvRefundMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not turned into
    // LayoutParams, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply LayoutParams without
    // adding the view. Adding it afterwards requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress. When a lookup returns null, the break leaves
    // the labeled block with id still set, and the code after the block turns that id into a
    // readable name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest is reported. For example, if both rl_coupon and tv_refund are missing,
      // the message names rl_coupon.
      id = R.id.below_my_identification;
      View belowMyIdentification = ViewBindings.findChildViewById(rootView, id);
      if (belowMyIdentification == null) {
        break missingId;
      }

      id = R.id.below_my_wallet;
      View belowMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (belowMyWallet == null) {
        break missingId;
      }

      id = R.id.below_my_withdrawals;
      View belowMyWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (belowMyWithdrawals == null) {
        break missingId;
      }

      id = R.id.below_rl_coupon;
      View belowRlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (belowRlCoupon == null) {
        break missingId;
      }

      id = R.id.below_rl_refund;
      View belowRlRefund = ViewBindings.findChildViewById(rootView, id);
      if (belowRlRefund == null) {
        break missingId;
      }

      id = R.id.img_id_arrow;
      ImageView imgIdArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgIdArrow == null) {
        break missingId;
      }

      // The action bar is found among the root's descendants like the other views. A view with
      // this id but of a different class throws ClassCastException at the assignment, not the
      // missing-view error.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rLmoney;
      RelativeLayout rLmoney = ViewBindings.findChildViewById(rootView, id);
      if (rLmoney == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_identification;
      RelativeLayout rlIdentification = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentification == null) {
        break missingId;
      }

      id = R.id.rl_my_order;
      RelativeLayout rlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrder == null) {
        break missingId;
      }

      id = R.id.rl_my_withdrawals;
      RelativeLayout rlMyWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (rlMyWithdrawals == null) {
        break missingId;
      }

      id = R.id.rl_refund;
      RelativeLayout rlRefund = ViewBindings.findChildViewById(rootView, id);
      if (rlRefund == null) {
        break missingId;
      }

      id = R.id.tVauthentication;
      TextView tVauthentication = ViewBindings.findChildViewById(rootView, id);
      if (tVauthentication == null) {
        break missingId;
      }

      id = R.id.tVmoney;
      TextView tVmoney = ViewBindings.findChildViewById(rootView, id);
      if (tVmoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reddot;
      TextView tvCouponReddot = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReddot == null) {
        break missingId;
      }

      // Because the variable is an ImageView, a TextView placed under this id would pass the null
      // check but fail at the assignment with ClassCastException.
      id = R.id.tv_hook_msg;
      ImageView tvHookMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHookMsg == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_identification_msg;
      TextView tvIdentificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationMsg == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_order_msg;
      TextView tvMyOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrderMsg == null) {
        break missingId;
      }

      id = R.id.tv_my_withdrawals;
      TextView tvMyWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWithdrawals == null) {
        break missingId;
      }

      id = R.id.tv_my_withdrawals_msg;
      TextView tvMyWithdrawalsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWithdrawalsMsg == null) {
        break missingId;
      }

      id = R.id.tv_new_coupons;
      TextView tvNewCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCoupons == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_msg;
      TextView tvRefundMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMsg == null) {
        break missingId;
      }

      // This line is reached only when all twenty-seven lookups succeeded. The root is cast to
      // RelativeLayout only here, so a root of another type passes every lookup and fails at this
      // point.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, belowMyIdentification,
          belowMyWallet, belowMyWithdrawals, belowRlCoupon, belowRlRefund, imgIdArrow,
          immersiveActionBar, rLmoney, rlCoupon, rlIdentification, rlMyOrder, rlMyWithdrawals,
          rlRefund, tVauthentication, tVmoney, tvCoupon, tvCouponReddot, tvHookMsg,
          tvIdentification, tvIdentificationMsg, tvMyOrder, tvMyOrderMsg, tvMyWithdrawals,
          tvMyWithdrawalsMsg, tvNewCoupons, tvRefund, tvRefundMsg);
    }
    // getResourceName turns the failed id into a name of the form package:type/entry. For example,
    // the name ends in id/tv_refund_msg when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
