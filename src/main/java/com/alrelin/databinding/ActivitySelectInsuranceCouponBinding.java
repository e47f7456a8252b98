/*
 * Binds the activity_select_insurance_coupon layout, whose LinearLayout root holds a title bar, a
 * pull-to-refresh recycler list, an empty-data text and a bottom section with a select-all row and
 * a coupon cost text. The inflate overloads inflate the tree, attach it to a parent when asked,
 * and pass it to bind. bind resolves eight ids in a fixed order; the first one it cannot find ends
 * the lookup and is reported in a NullPointerException. A returned binding therefore has all eight
 * view fields set, and the private constructor only stores them.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectInsuranceCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up separately from flUse, so a layout holding only one of the two frames still fails
   * bind.
   */
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flUse;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * ivSelectAll and llSelectAll are separate lookups; each must be present on its own for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  @NonNull
  public final TextView tvCouponCost;

  @NonNull
  public final TextView tvEmptyData;

  private ActivitySelectInsuranceCouponBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flUse,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llSelectAll, @NonNull PullToRefreshRecyclerView prv,
      @NonNull TextView tvCouponCost, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flUse = flUse;
    this.immersiveActionBar = immersiveActionBar;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.prv = prv;
    this.tvCouponCost = tvCouponCost;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment to the explicit addView below, so the root is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_select_insurance_coupon, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInsuranceCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it holds the view that was not found; with
    // fl_bottom present but fl_use absent, the error names fl_use and the six later ids go
    // unchecked.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_use;
      FrameLayout flUse = ViewBindings.findChildViewById(rootView, id);
      if (flUse == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      // The resource id prv is spelled the same in the activity_select_act_coupon binding, so
      // changing it in one layout does not change it in the other.
      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.tv_coupon_cost;
      TextView tvCouponCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCost == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ActivitySelectInsuranceCouponBinding((LinearLayout) rootView, flBottom, flUse,
          immersiveActionBar, ivSelectAll, llSelectAll, prv, tvCouponCost, tvEmptyData);
    }
    // getResourceName maps the failing id back to its resource name, giving a message that points
    // at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
