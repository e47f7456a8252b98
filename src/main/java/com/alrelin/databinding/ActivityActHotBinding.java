/*
 * Wraps the activity_act_hot layout: a LinearLayout root with a title bar, a PagerSlidingTabStrip
 * and a ViewPagerFixed. The inflate overloads feed bind with a freshly inflated root. bind looks
 * up the three children in order and builds the object, or throws naming the first id it could not
 * find. AppWidget and rootView hold the same LinearLayout.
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

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;
import com.alrelin.widget.viewpager.ViewPagerFixed;

public final class ActivityActHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PagerSlidingTabStrip topTaps;

  @NonNull
  public final ViewPagerFixed vpListView;

  private ActivityActHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PagerSlidingTabStrip topTaps,
      @NonNull ViewPagerFixed vpListView) {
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
  public static ActivityActHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the returned view is the layout root. Attaching follows and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_act_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActHotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The tab strip is checked before the pager, so if both are missing the message names
      // R.id.top_taps.
      id = R.id.top_taps;
      PagerSlidingTabStrip topTaps = ViewBindings.findChildViewById(rootView, id);
      if (topTaps == null) {
        break missingId;
      }

      id = R.id.vp_list_view;
      ViewPagerFixed vpListView = ViewBindings.findChildViewById(rootView, id);
      if (vpListView == null) {
        break missingId;
      }

      return new ActivityActHotBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          topTaps, vpListView);
    }
    // id holds whichever lookup ran last, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
