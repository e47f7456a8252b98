/*
 * Binds the item_transaction_record_detail_fk layout, whose root is a LinearLayout, unlike the
 * RelativeLayout roots of the dlhdfx and dlhdsk bindings. Inside are a RelativeLayout rl_top,
 * eighteen TextViews and a plain View v_bottom_line. inflate builds the view tree and hands its
 * root to bind. bind resolves all twenty children in a fixed order and throws a
 * NullPointerException naming the first absent ID. Its IDs mix camel case, such as
 * tVPaymentMethod, with snake case, such as tv_bmxx; camel-case IDs are used unchanged as field
 * names, while snake-case ones are converted.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemTransactionRecordDetailFkBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast needs the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so a view of another type carrying rl_top fails the assignment in
   * bind.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Bound to R.id.tVPaymentMethod exactly as spelled, including the capital V.
   */
  @NonNull
  public final TextView tVPaymentMethod;

  @NonNull
  public final TextView tVPaymentTime;

  /**
   * A separate view with its own ID, tVPaymentTime2; it is looked up independently of
   * tVPaymentTime.
   */
  @NonNull
  public final TextView tVPaymentTime2;

  @NonNull
  public final TextView tVactpayment;

  @NonNull
  public final TextView tVorderNum;

  @NonNull
  public final TextView tvBmxx;

  @NonNull
  public final TextView tvBt;

  /**
   * Each label field pairs in name with a value field, such as tv_bt_label with tv_bt, but both
   * are separate required lookups.
   */
  @NonNull
  public final TextView tvBtLabel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvFlLabel;

  /**
   * Bound to the camel-case ID tvOrderMoney, not to a snake-case form.
   */
  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderMoneyLabel;

  @NonNull
  public final TextView tvTxz;

  @NonNull
  public final TextView tvTxzh;

  @NonNull
  public final TextView tvZjsj;

  @NonNull
  public final TextView tvZtLabel;

  /**
   * A plain View, so any view type carrying v_bottom_line is accepted.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Takes the twenty children in bind's lookup order; it is private, so only bind creates
   * instances, once all lookups have succeeded.
   */
  private ItemTransactionRecordDetailFkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tVPaymentMethod,
      @NonNull TextView tVPaymentTime, @NonNull TextView tVPaymentTime2,
      @NonNull TextView tVactpayment, @NonNull TextView tVorderNum, @NonNull TextView tvBmxx,
      @NonNull TextView tvBt, @NonNull TextView tvBtLabel, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvFl, @NonNull TextView tvFlLabel,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvOrderMoneyLabel,
      @NonNull TextView tvTxz, @NonNull TextView tvTxzh, @NonNull TextView tvZjsj,
      @NonNull TextView tvZtLabel, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tVPaymentMethod = tVPaymentMethod;
    this.tVPaymentTime = tVPaymentTime;
    this.tVPaymentTime2 = tVPaymentTime2;
    this.tVactpayment = tVactpayment;
    this.tVorderNum = tVorderNum;
    this.tvBmxx = tvBmxx;
    this.tvBt = tvBt;
    this.tvBtLabel = tvBtLabel;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrice = tvCouponPrice;
    this.tvFl = tvFl;
    this.tvFlLabel = tvFlLabel;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderMoneyLabel = tvOrderMoneyLabel;
    this.tvTxz = tvTxz;
    this.tvTxzh = tvTxzh;
    this.tvZjsj = tvZjsj;
    this.tvZtLabel = tvZtLabel;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailFkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_fk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailFkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order: if tv_bt and tv_fl are both absent, the message names
      // tv_bt, because it is checked first.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        id = R.id.rl_top;
        break missingId;
      }
      // The generic result is assigned to a TextView, so a view of another type under
      // tVPaymentMethod throws a ClassCastException here rather than being treated as missing.
      TextView tVPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.tVPaymentMethod);
      if (tVPaymentMethod == null) {
        id = R.id.tVPaymentMethod;
        break missingId;
      }
      TextView tVPaymentTime = ViewBindings.findChildViewById(rootView, R.id.tVPaymentTime);
      if (tVPaymentTime == null) {
        id = R.id.tVPaymentTime;
        break missingId;
      }
      TextView tVPaymentTime2 = ViewBindings.findChildViewById(rootView, R.id.tVPaymentTime2);
      if (tVPaymentTime2 == null) {
        id = R.id.tVPaymentTime2;
        break missingId;
      }
      TextView tVactpayment = ViewBindings.findChildViewById(rootView, R.id.tVactpayment);
      if (tVactpayment == null) {
        id = R.id.tVactpayment;
        break missingId;
      }
      TextView tVorderNum = ViewBindings.findChildViewById(rootView, R.id.tVorderNum);
      if (tVorderNum == null) {
        id = R.id.tVorderNum;
        break missingId;
      }
      TextView tvBmxx = ViewBindings.findChildViewById(rootView, R.id.tv_bmxx);
      if (tvBmxx == null) {
        id = R.id.tv_bmxx;
        break missingId;
      }
      TextView tvBt = ViewBindings.findChildViewById(rootView, R.id.tv_bt);
      if (tvBt == null) {
        id = R.id.tv_bt;
        break missingId;
      }
      TextView tvBtLabel = ViewBindings.findChildViewById(rootView, R.id.tv_bt_label);
      if (tvBtLabel == null) {
        id = R.id.tv_bt_label;
        break missingId;
      }
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, R.id.tv_coupon);
      if (tvCoupon == null) {
        id = R.id.tv_coupon;
        break missingId;
      }
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_price);
      if (tvCouponPrice == null) {
        id = R.id.tv_coupon_price;
        break missingId;
      }
      TextView tvFl = ViewBindings.findChildViewById(rootView, R.id.tv_fl);
      if (tvFl == null) {
        id = R.id.tv_fl;
        break missingId;
      }
      TextView tvFlLabel = ViewBindings.findChildViewById(rootView, R.id.tv_fl_label);
      if (tvFlLabel == null) {
        id = R.id.tv_fl_label;
        break missingId;
      }
      // The ID is the camel-case tvOrderMoney; a layout that names it tv_order_money would be
      // reported missing here.
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, R.id.tvOrderMoney);
      if (tvOrderMoney == null) {
        id = R.id.tvOrderMoney;
        break missingId;
      }
      TextView tvOrderMoneyLabel = ViewBindings.findChildViewById(rootView, R.id.tvOrderMoneyLabel);
      if (tvOrderMoneyLabel == null) {
        id = R.id.tvOrderMoneyLabel;
        break missingId;
      }
      TextView tvTxz = ViewBindings.findChildViewById(rootView, R.id.tv_txz);
      if (tvTxz == null) {
        id = R.id.tv_txz;
        break missingId;
      }
      TextView tvTxzh = ViewBindings.findChildViewById(rootView, R.id.tv_txzh);
      if (tvTxzh == null) {
        id = R.id.tv_txzh;
        break missingId;
      }
      TextView tvZjsj = ViewBindings.findChildViewById(rootView, R.id.tv_zjsj);
      if (tvZjsj == null) {
        id = R.id.tv_zjsj;
        break missingId;
      }
      TextView tvZtLabel = ViewBindings.findChildViewById(rootView, R.id.tv_zt_label);
      if (tvZtLabel == null) {
        id = R.id.tv_zt_label;
        break missingId;
      }
      // Last lookup; reaching it means all nineteen earlier children were found.
      View vBottomLine = ViewBindings.findChildViewById(rootView, R.id.v_bottom_line);
      if (vBottomLine == null) {
        id = R.id.v_bottom_line;
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout; a different root type fails here
      // even after all twenty children were found.
      return new ItemTransactionRecordDetailFkBinding((LinearLayout) rootView, rlTop, tVPaymentMethod,
          tVPaymentTime, tVPaymentTime2, tVactpayment, tVorderNum, tvBmxx, tvBt, tvBtLabel,
          tvCoupon, tvCouponPrice, tvFl, tvFlLabel, tvOrderMoney, tvOrderMoneyLabel, tvTxz, tvTxzh,
          tvZjsj, tvZtLabel, vBottomLine);
    }
    // Reached only through a break; id holds the first absent child, and its resource name, in the
    // form package:id/name, is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
