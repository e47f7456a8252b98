/*
 * Binds activity_act_coupon_manager, a LinearLayout root, to its action bar, SmartTabLayout and
 * ViewPager. Calls flow from either inflate into bind, which resolves the three children in order
 * and either constructs the binding or throws, naming the first absent ID. Unlike
 * ActivityActCouponDetailBinding, it has no public field for the root, which is reached only
 * through getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 管理优惠券
 */
public final class ActivityActCouponManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the three child references always come from successful lookups in bind.
   */
  private ActivityActCouponManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull SmartTabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCouponManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the method calls parent.addView itself.
   */
  @NonNull
  public static ActivityActCouponManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the view gets parent-suited LayoutParams but is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_act_coupon_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCouponManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is not cast until the constructor call, so missing children are reported before a
      // wrong root type would be.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // If tabs and view_pager were both missing, the message names tabs, because lookups stop at
      // the first failure.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityActCouponManagerBinding((LinearLayout) rootView, immersiveActionBar, tabs,
          viewPager);
    }
    // getResourceName turns the stored int ID into a package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
