/*
 * Binds the activity_match_main_no_apply layout, a LinearLayout root holding a CoordinatorLayout,
 * header frame, action bar, tab strip, label and pager. inflate builds the tree and delegates to
 * bind, which finds the six children by id in order, then casts the root and builds the binding.
 * The first absent child ends bind with an exception naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMatchMainNoApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child here, unlike ActivityMatchMainApplyBinding where activityAppBar is the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout activityAppBar;

  @NonNull
  public final FrameLayout flMatchMainHeader;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView tvMsgMatchRank;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMatchMainNoApplyBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout activityAppBar, @NonNull FrameLayout flMatchMainHeader,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull SmartTabLayout tabLayout,
      @NonNull TextView tvMsgMatchRank, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityAppBar = activityAppBar;
    this.flMatchMainHeader = flMatchMainHeader;
    this.immersiveActionBar = immersiveActionBar;
    this.tabLayout = tabLayout;
    this.tvMsgMatchRank = tvMsgMatchRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchMainNoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root in XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchMainNoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the root bind needs.
    View root = inflater.inflate(R.layout.activity_match_main_no_apply, parent, false);
    // parent must be non-null for this branch, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchMainNoApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is written before its search; if activity_app_bar and fl_match_main_header exist
      // but immersiveActionBar does not, id is R.id.immersiveActionBar and the three later lookups
      // never run.
      id = R.id.activity_app_bar;
      CoordinatorLayout activityAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activityAppBar == null) {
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

      // Cast only after all six children are found, so a non-LinearLayout root throws
      // ClassCastException, not the missing-view error.
      return new ActivityMatchMainNoApplyBinding((LinearLayout) rootView, activityAppBar,
          flMatchMainHeader, immersiveActionBar, tabLayout, tvMsgMatchRank, viewPager);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
