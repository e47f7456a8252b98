/*
 * Connects the coupon screen's layout to typed view references. The one-argument inflate passes a
 * null parent to the three-argument inflate, which builds the view tree from the layout resource
 * and can attach it. Both end in bind, which finds the action bar, tab strip and pager under the
 * root and hands them to the private constructor. bind can also be called on a tree that was
 * inflated elsewhere, as long as it has the same ids.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

public final class ActivityCouponMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PagerSlidingTabStrip tab;

  @NonNull
  public final ViewPager vp;

  private ActivityCouponMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PagerSlidingTabStrip tab,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is done
    // separately by the addView below, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a null result that breaks out of this block leaves id
    // naming the view that failed; lookups stop at the first missing one.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tab;
      PagerSlidingTabStrip tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, not the missing-view error.
      return new ActivityCouponMainBinding((RelativeLayout) rootView, immersiveActionBar, tab, vp);
    }
    // Example: if only the pager is absent, id still holds R.id.vp and the message ends with its
    // full name, of the form package:id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
