/*
 * Binds the coupon_act_coupon layout, exposing a PullToRefreshListView and two TextViews under its
 * RelativeLayout root. inflate parses the layout, optionally attaches it, and delegates to bind.
 * bind looks up lv, tv_check_expired and tv_no_data in that order and fails on the first one
 * absent.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class CouponActCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lv;

  @NonNull
  public final TextView tvCheckExpired;

  @NonNull
  public final TextView tvNoData;

  private CouponActCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lv, @NonNull TextView tvCheckExpired,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lv = lv;
    this.tvCheckExpired = tvCheckExpired;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponActCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.coupon_act_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponActCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block label and the String declared after the block share the name missingId, but labels
    // and variables live in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.lv;
      PullToRefreshListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_check_expired;
      TextView tvCheckExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExpired == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CouponActCouponBinding((RelativeLayout) rootView, lv, tvCheckExpired, tvNoData);
    }
    // id names the first lookup that returned null. For example, R.id.tv_no_data is reported only
    // when lv and tv_check_expired were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
