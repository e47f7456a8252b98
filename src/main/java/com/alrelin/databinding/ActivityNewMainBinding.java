/*
 * Wraps the activity_new_main layout. inflate builds the view tree and bind looks up each required
 * child by id. Only when all seven children are found does the private constructor store them in
 * final fields next to the root. The root FrameLayout is held twice: as the private rootView
 * returned by getRoot, and as the public AppWidget field. A missing child ends bind with a
 * NullPointerException naming the id, so a returned binding never holds a null view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.viewpager.ViewPagerFixed;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final NetImageView ivAd0;

  @NonNull
  public final NetImageView ivAd1;

  @NonNull
  public final RelativeLayout rlTopAds;

  @NonNull
  public final FrameLayout small;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  private ActivityNewMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout AppWidget,
      @NonNull FrameLayout flAd, @NonNull NetImageView ivAd0, @NonNull NetImageView ivAd1,
      @NonNull RelativeLayout rlTopAds, @NonNull FrameLayout small,
      @NonNull SmartTabLayout tabLayout, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    // Same object as rootView, because bind fills AppWidget by casting the root itself rather than
    // by looking up a child.
    this.AppWidget = AppWidget;
    this.flAd = flAd;
    this.ivAd0 = ivAd0;
    this.ivAd1 = ivAd1;
    this.rlTopAds = rlTopAds;
    this.small = small;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is then done by hand, so bind always receives the
    // inflated root. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a FrameLayout fails with
    // ClassCastException before any child is checked.
    FrameLayout AppWidget = (FrameLayout) rootView;

    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first absent
    // view. For example, if fl_ad is found but iv_ad_0 is not, id is R.id.iv_ad_0 when the block
    // exits.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_0;
      NetImageView ivAd0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd0 == null) {
        break missingId;
      }

      id = R.id.iv_ad_1;
      NetImageView ivAd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd1 == null) {
        break missingId;
      }

      id = R.id.rl_top_ads;
      RelativeLayout rlTopAds = ViewBindings.findChildViewById(rootView, id);
      if (rlTopAds == null) {
        break missingId;
      }

      id = R.id.small;
      FrameLayout small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewMainBinding((FrameLayout) rootView, AppWidget, flAd, ivAd0, ivAd1,
          rlTopAds, small, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
