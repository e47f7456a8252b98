/*
 * Binds the coupon_shop_coupon layout: a Button, a PullToRefreshListView and two TextViews under a
 * RelativeLayout root. inflate parses the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves btn_no_data, lv, tv_no_data and tv_switch in that order, then either
 * builds the binding with all four or throws naming the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class CouponShopCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoData;

  @NonNull
  public final PullToRefreshListView lv;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private CouponShopCouponBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNoData,
      @NonNull PullToRefreshListView lv, @NonNull TextView tvNoData, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnNoData = btnNoData;
    this.lv = lv;
    this.tvNoData = tvNoData;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponShopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView call below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_shop_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponShopCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the layout has btn_no_data and lv but neither tv_no_data nor tv_switch, the third check
    // breaks out with id equal to R.id.tv_no_data, and tv_switch is never looked up.
    missingId: {
      id = R.id.btn_no_data;
      Button btnNoData = ViewBindings.findChildViewById(rootView, id);
      if (btnNoData == null) {
        break missingId;
      }

      id = R.id.lv;
      PullToRefreshListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout, or ClassCastException is thrown.
      return new CouponShopCouponBinding((RelativeLayout) rootView, btnNoData, lv, tvNoData,
          tvSwitch);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
