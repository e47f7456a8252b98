/*
 * Binds the coupon-selection layout, which has a title bar, a list and an empty-state container,
 * to typed fields under a FrameLayout root. Both inflate overloads funnel into bind, which looks
 * up the three children in order. The binding is built only when all three are found; otherwise
 * bind throws naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPaySelectCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llNoCoupon;

  private ActivityPaySelectCouponBinding(@NonNull FrameLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView listview,
      @NonNull LinearLayout llNoCoupon) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.llNoCoupon = llNoCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach step below stays explicit; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_select_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySelectCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so if listview is absent the block exits with its id even
    // when ll_no_coupon is also missing.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_no_coupon;
      LinearLayout llNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNoCoupon == null) {
        break missingId;
      }

      // The root is cast only now, after all three lookups, so a wrong root type surfaces only
      // when every child exists.
      return new ActivityPaySelectCouponBinding((FrameLayout) rootView, immersiveActionBar, listview,
          llNoCoupon);
    }
    // Only reached by a break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
