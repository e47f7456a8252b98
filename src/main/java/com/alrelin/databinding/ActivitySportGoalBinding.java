/*
 * Binds the activity_sport_goal layout, whose LinearLayout root holds an action bar, a
 * PagerSlidingTabStrip and a ViewPager. inflate creates the tree, and bind resolves the three
 * children before the private constructor stores them, so no instance exists with a reference
 * missing. Unlike the other bindings here, there is no separate field for the root; it is reached
 * only through getRoot.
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

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

public final class ActivitySportGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PagerSlidingTabStrip topTabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySportGoalBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PagerSlidingTabStrip topTabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.topTabs = topTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // No cast precedes the lookups. A root that is not a ViewGroup makes the first lookup return
    // null, so it is reported as a missing immersiveActionBar. A ViewGroup of the wrong class
    // passes all lookups and fails at the cast below.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.top_tabs;
      PagerSlidingTabStrip topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all three children are found.
      return new ActivitySportGoalBinding((LinearLayout) rootView, immersiveActionBar, topTabs,
          viewPager);
    }
    // Example: with view_pager absent, id still holds R.id.view_pager, so the message ends with
    // package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
