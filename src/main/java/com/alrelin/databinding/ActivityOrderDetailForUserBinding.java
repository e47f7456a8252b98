/*
 * Holds typed references to the views of the activity_order_detail_for_user layout, so callers
 * reach each one without searching the tree again. Instances come only from the static methods:
 * inflate builds the view tree from the layout resource and passes it to bind, which finds each
 * required child by id and hands them all to the private constructor. bind is all-or-nothing:
 * either every id resolves and a complete binding is returned, or it throws naming the first id it
 * could not find. The root must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityOrderDetailForUserBinding implements ViewBinding {
  /**
   * The view given to bind, stored after the cast to RelativeLayout; it is the same object the
   * caller inflated or passed in, not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a descendant of rootView found by id in bind, and because bind throws
   * instead of passing null, none of them is null once a binding exists.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlOrderMoney;

  @NonNull
  public final RelativeLayout rlPayrateMoney;

  @NonNull
  public final RelativeLayout rlRefundReason;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyAccount;

  @NonNull
  public final TextView tvMoneyAttribute;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyLabel;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeText;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayWayText;

  @NonNull
  public final TextView tvPayrateMoney;

  @NonNull
  public final TextView tvPayrateMoneyLabel;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvTextMoneyAccount;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor itself does no checks and only stores references.
   */
  private ActivityOrderDetailForUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlOrderMoney,
      @NonNull RelativeLayout rlPayrateMoney, @NonNull RelativeLayout rlRefundReason,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvMoney, @NonNull TextView tvMoneyAccount,
      @NonNull TextView tvMoneyAttribute, @NonNull TextView tvNick,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyLabel,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTimeText, @NonNull TextView tvPayType,
      @NonNull TextView tvPayWayText, @NonNull TextView tvPayrateMoney,
      @NonNull TextView tvPayrateMoneyLabel, @NonNull TextView tvRefundReason,
      @NonNull TextView tvTextMoneyAccount, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.immersiveActionBar = immersiveActionBar;
    this.rlCoupon = rlCoupon;
    this.rlOrderMoney = rlOrderMoney;
    this.rlPayrateMoney = rlPayrateMoney;
    this.rlRefundReason = rlRefundReason;
    this.rlUserInfo = rlUserInfo;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrice = tvCouponPrice;
    this.tvMoney = tvMoney;
    this.tvMoneyAccount = tvMoneyAccount;
    this.tvMoneyAttribute = tvMoneyAttribute;
    this.tvNick = tvNick;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyLabel = tvOrderMoneyLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeText = tvPayTimeText;
    this.tvPayType = tvPayType;
    this.tvPayWayText = tvPayWayText;
    this.tvPayrateMoney = tvPayrateMoney;
    this.tvPayrateMoneyLabel = tvPayrateMoneyLabel;
    this.tvRefundReason = tvRefundReason;
    this.tvTextMoneyAccount = tvTextMoneyAccount;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailForUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned tree is detached and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attachToParent is true, because
    // inflating with attachToRoot true returns the parent instead of the inflated root, and bind
    // needs the root; parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_order_detail_for_user, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated view; passing attachToParent true with a null
      // parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in a fixed order, so when several views are missing only the first is
   * reported: with both tv_nick and tv_pay_time absent, the message names tv_nick. A root that is
   * not a RelativeLayout fails with ClassCastException only at the final return, after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityOrderDetailForUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump to the error path with a single break;
    // control only leaves the block that way, because the block's last statement returns.
    missingId: {
      // id is assigned before each search so that, after a break, it still holds the id that was
      // not found.
      id = R.id.civ_avatar;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, so a layout without civ_avatar stops here.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_order_money;
      RelativeLayout rlOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderMoney == null) {
        break missingId;
      }

      id = R.id.rl_payrate_money;
      RelativeLayout rlPayrateMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlPayrateMoney == null) {
        break missingId;
      }

      id = R.id.rl_refund_reason;
      RelativeLayout rlRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundReason == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_account;
      TextView tvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.tv_money_attribute;
      TextView tvMoneyAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAttribute == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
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

      id = R.id.tv_order_money_label;
      TextView tvOrderMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_text;
      TextView tvPayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_text;
      TextView tvPayWayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayText == null) {
        break missingId;
      }

      id = R.id.tv_payrate_money;
      TextView tvPayrateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayrateMoney == null) {
        break missingId;
      }

      id = R.id.tv_payrate_money_label;
      TextView tvPayrateMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayrateMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_text_money_account;
      TextView tvTextMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMoneyAccount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, since many arguments share the TextView type and a swap would
      // still compile but bind fields to the wrong views.
      return new ActivityOrderDetailForUserBinding((RelativeLayout) rootView, civAvatar,
          immersiveActionBar, rlCoupon, rlOrderMoney, rlPayrateMoney, rlRefundReason, rlUserInfo,
          tvCoupon, tvCouponPrice, tvMoney, tvMoneyAccount, tvMoneyAttribute, tvNick,
          tvOrderCreateTime, tvOrderId, tvOrderMoney, tvOrderMoneyLabel, tvPayTime, tvPayTimeText,
          tvPayType, tvPayWayText, tvPayrateMoney, tvPayrateMoneyLabel, tvRefundReason,
          tvTextMoneyAccount, tvTransactionId);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tv_order_id
    // gives a message ending in id/tv_order_id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to handle that
    // case must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
