/*
 * Binds the activity_club_rank_list layout: a LinearLayout root containing an ImmersiveActionBar,
 * a SmartTabLayout and a ViewPagerFixed. Either inflate overload builds the tree and passes its
 * root to bind. bind checks the three children by id in that order and constructs the instance
 * only when all are present. Otherwise it throws NullPointerException naming the first absent id,
 * so callers receive either a fully filled binding or an exception.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.ViewPagerFixed;

public final class ActivityClubRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout topTaps;

  @NonNull
  public final ViewPagerFixed vpListView;

  private ActivityClubRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull SmartTabLayout topTaps, @NonNull ViewPagerFixed vpListView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.topTaps = topTaps;
    this.vpListView = vpListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. Attaching is then done by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_club_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubRankListBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing child view.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The id is set before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.top_taps;
      SmartTabLayout topTaps = ViewBindings.findChildViewById(rootView, id);
      if (topTaps == null) {
        break missingId;
      }

      id = R.id.vp_list_view;
      ViewPagerFixed vpListView = ViewBindings.findChildViewById(rootView, id);
      if (vpListView == null) {
        break missingId;
      }

      return new ActivityClubRankListBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          topTaps, vpListView);
    }
    // For example, if top_taps is absent, the vp_list_view lookup never runs and the message names
    // top_taps in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
