/*
 * Binds the activity_order_detail layout, whose root is a LinearLayout, to typed references for an
 * avatar, a refund frame, an action bar, several row containers and many text views. Callers get a
 * binding from either inflate overload, which inflates the layout and passes the root to bind, or
 * they call bind directly on a root they inflated themselves. bind takes the root itself as
 * AppWidget and looks up each other child by id in a fixed order. It stops at the first missing
 * child and throws with that id's resource name. A successful binding keeps every reference final
 * for the life of that view tree.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing the concrete layout.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Same object as AppWidget: bind passes the root for both, so either reference reaches the
   * top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field is never a separate
   * child view.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flRefund;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivCallShoukuan;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llMoneyDetail;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final RelativeLayout rlActInfo;

  @NonNull
  public final RelativeLayout rlShoukuanNameAndIdText;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvKindOfCoupon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefundButton;

  @NonNull
  public final TextView tvRefundHelp;

  @NonNull
  public final TextView tvShishou;

  @NonNull
  public final TextView tvShoukuanNameAndId;

  @NonNull
  public final TextView tvShoukuanNameAndIdText;

  @NonNull
  public final TextView tvSponsor;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null. The
   * parameter order must match the argument list at the return in bind: neighbouring parameters
   * share types, so swapping tvPayTime and tvPayType would still compile and silently bind the
   * wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull CircleImageView civAvatar,
      @NonNull FrameLayout flRefund, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivCallShoukuan, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llMoneyDetail, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llTransaction, @NonNull TextView payWay,
      @NonNull RelativeLayout rlActInfo, @NonNull RelativeLayout rlShoukuanNameAndIdText,
      @NonNull TextView tvActName, @NonNull TextView tvActTime, @NonNull TextView tvGoPay,
      @NonNull TextView tvKindOfCoupon, @NonNull TextView tvMoney, @NonNull TextView tvNick,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvPhone,
      @NonNull TextView tvRefundButton, @NonNull TextView tvRefundHelp, @NonNull TextView tvShishou,
      @NonNull TextView tvShoukuanNameAndId, @NonNull TextView tvShoukuanNameAndIdText,
      @NonNull TextView tvSponsor, @NonNull TextView tvStatus, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.civAvatar = civAvatar;
    this.flRefund = flRefund;
    this.immersiveActionBar = immersiveActionBar;
    this.ivCallShoukuan = ivCallShoukuan;
    this.llCoupon = llCoupon;
    this.llMoneyDetail = llMoneyDetail;
    this.llPayTime = llPayTime;
    this.llTransaction = llTransaction;
    this.payWay = payWay;
    this.rlActInfo = rlActInfo;
    this.rlShoukuanNameAndIdText = rlShoukuanNameAndIdText;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvGoPay = tvGoPay;
    this.tvKindOfCoupon = tvKindOfCoupon;
    this.tvMoney = tvMoney;
    this.tvNick = tvNick;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvRefundButton = tvRefundButton;
    this.tvRefundHelp = tvRefundHelp;
    this.tvShishou = tvShishou;
    this.tvShoukuanNameAndId = tvShoukuanNameAndId;
    this.tvShoukuanNameAndIdText = tvShoukuanNameAndIdText;
    this.tvSponsor = tvSponsor;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to put getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the LinearLayout root instead of the
    // parent. A given parent only supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, skipping the constructor
    // call, with id holding the resource id that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception below.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // findChildViewById searches the root's children rather than the root itself. Its generic
      // result is cast to the declared type at this assignment, so a view with this id but another
      // class throws ClassCastException here.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fl_refund;
      FrameLayout flRefund = ViewBindings.findChildViewById(rootView, id);
      if (flRefund == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_call_shoukuan;
      ImageView ivCallShoukuan = ViewBindings.findChildViewById(rootView, id);
      if (ivCallShoukuan == null) {
        break missingId;
      }

      // The order of these blocks decides which id is reported when several are missing. With both
      // ll_coupon and tv_kind_of_coupon absent, id is still R.id.ll_coupon at the break, so only
      // ll_coupon appears in the message.
      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      // This id is camel-case while its neighbours use underscores; the lookup uses the R constant
      // exactly as declared, so renaming the layout id means changing this constant too.
      id = R.id.llMoneyDetail;
      LinearLayout llMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyDetail == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_transaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.rl_act_info;
      RelativeLayout rlActInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActInfo == null) {
        break missingId;
      }

      // rl_shoukuan_name_and_id_text and tv_shoukuan_name_and_id_text are distinct ids bound to
      // different types. Swapping the two constants would still compile and would then fail at
      // runtime with a ClassCastException.
      id = R.id.rl_shoukuan_name_and_id_text;
      RelativeLayout rlShoukuanNameAndIdText = ViewBindings.findChildViewById(rootView, id);
      if (rlShoukuanNameAndIdText == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_kind_of_coupon;
      TextView tvKindOfCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvKindOfCoupon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refund_button;
      TextView tvRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundButton == null) {
        break missingId;
      }

      id = R.id.tv_refund_help;
      TextView tvRefundHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundHelp == null) {
        break missingId;
      }

      id = R.id.tv_shishou;
      TextView tvShishou = ViewBindings.findChildViewById(rootView, id);
      if (tvShishou == null) {
        break missingId;
      }

      id = R.id.tv_shoukuan_name_and_id;
      TextView tvShoukuanNameAndId = ViewBindings.findChildViewById(rootView, id);
      if (tvShoukuanNameAndId == null) {
        break missingId;
      }

      id = R.id.tv_shoukuan_name_and_id_text;
      TextView tvShoukuanNameAndIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvShoukuanNameAndIdText == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id before it was found.
      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The root is passed twice, once for the root slot and once more as AppWidget, so both
      // fields hold the same object.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, AppWidget, civAvatar, flRefund,
          immersiveActionBar, ivCallShoukuan, llCoupon, llMoneyDetail, llPayTime, llTransaction,
          payWay, rlActInfo, rlShoukuanNameAndIdText, tvActName, tvActTime, tvGoPay, tvKindOfCoupon,
          tvMoney, tvNick, tvOrderId, tvOrderMoney, tvOrderStatus, tvPayTime, tvPayType, tvPhone,
          tvRefundButton, tvRefundHelp, tvShishou, tvShoukuanNameAndId, tvShoukuanNameAndIdText,
          tvSponsor, tvStatus, tvTransactionId);
    }
    // getResourceName turns the int id into its full name, so a missing tv_phone gives a message
    // ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
