/*
 * Binds one coupon item layout, whose root is a FrameLayout, to its selection icon, background
 * container and five text views. Inflating with a parent and attachToParent false gives the root
 * layout params from that parent without adding it; attachToParent true adds it through addView.
 * bind then checks all seven children. It returns a binding only when every child exists,
 * otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class AdapterActCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvKindOfMoney;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Seven children plus the root are passed in and stored unchanged. The constructor is private so
   * that bind alone decides when all of them are present.
   */
  private AdapterActCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvCouponName, @NonNull TextView tvCouponRule,
      @NonNull TextView tvKindOfMoney, @NonNull TextView tvRmb, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlBg = rlBg;
    this.tvCouponName = tvCouponName;
    this.tvCouponRule = tvCouponRule;
    this.tvKindOfMoney = tvKindOfMoney;
    this.tvRmb = tvRmb;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false, since the next step calls addView
    // on it.
    View root = inflater.inflate(R.layout.adapter_act_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom: iv_select, rl_bg, then the five text views. For example, if
      // tv_rmb and tv_use_time are both absent, tv_rmb is the one reported.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      TextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_kind_of_money;
      TextView tvKindOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvKindOfMoney == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the top of the layout, matching getRoot's return type.
      return new AdapterActCouponBinding((FrameLayout) rootView, ivSelect, rlBg, tvCouponName,
          tvCouponRule, tvKindOfMoney, tvRmb, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
