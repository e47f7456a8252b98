/*
 * Binds the activity_match_main_apply layout, whose root is a CoordinatorLayout containing an app
 * bar, a toolbar, a tab strip and a pager. inflate builds the tree and passes it to bind; bind
 * casts the root into activityAppBar, then finds seven children by id in a fixed order and builds
 * the binding. A binding exists only when all seven were found; otherwise an exception names the
 * first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMatchMainApplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, not a child: bind fills both this field and rootView from the same cast.
   */
  @NonNull
  public final CoordinatorLayout activityAppBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flMatchMainHeader;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMsgMatchRank;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMatchMainApplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityAppBar, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flMatchMainHeader, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull SmartTabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull TextView tvMsgMatchRank,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityAppBar = activityAppBar;
    this.appBar = appBar;
    this.flMatchMainHeader = flMatchMainHeader;
    this.immersiveActionBar = immersiveActionBar;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvMsgMatchRank = tvMsgMatchRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchMainApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchMainApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the new root; a non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_match_main_apply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the attach happens before bind
      // can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchMainApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      CoordinatorLayout activityAppBar = (CoordinatorLayout) rootView;

      // id is reassigned before each lookup so that a break leaves the failed one in it; for
      // example, with appBar and fl_match_main_header found but immersiveActionBar missing, the
      // error names immersiveActionBar and the four later ids are skipped.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_match_main_header;
      FrameLayout flMatchMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (flMatchMainHeader == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Toolbar here is the androidx appcompat class; a view under this id of a different class
      // triggers ClassCastException at the assignment.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_msg_match_rank;
      TextView tvMsgMatchRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgMatchRank == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMatchMainApplyBinding((CoordinatorLayout) rootView, activityAppBar, appBar,
          flMatchMainHeader, immersiveActionBar, tabLayout, toolBar, tvMsgMatchRank, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
