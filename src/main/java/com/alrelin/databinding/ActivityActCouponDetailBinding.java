/*
 * Binds the activity_act_coupon_detail layout, a LinearLayout root with an action bar, a
 * SmartTabLayout and a ViewPager. Either inflate overload leads to bind, which casts the root and
 * checks the three children in order. It then builds the binding or throws, naming the first
 * missing ID.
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
 * 活动优惠券详情
 */
public final class ActivityActCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityActCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull SmartTabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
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
  public static ActivityActCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityActCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so only the explicit addView below attaches, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_act_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCouponDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child is reported.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // A view of another class under tabs fails with ClassCastException at this assignment, as
      // with the other typed lookups.
      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // view_pager is checked last: if it and tabs were both absent, the message would name tabs.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityActCouponDetailBinding((LinearLayout) rootView, AppWidget,
          immersiveActionBar, tabs, viewPager);
    }
    // Builds the message from the last ID tried; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
