/*
 * Binds the activity_act_manager layout, a LinearLayout root with an action bar, a tab strip and a
 * ViewPager, to typed final fields. The inflate overloads create the tree and pass it to bind.
 * bind exposes the root a second time as AppWidget and looks up the other three ids in order. It
 * throws a NullPointerException naming the first id that is not found.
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

public final class ActivityActManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it needs no lookup; getRoot and AppWidget return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PagerSlidingTabStrip topTaps;

  @NonNull
  public final ViewPager vpListView;

  /**
   * Private, so instances come only from bind with all four views resolved.
   */
  private ActivityActManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PagerSlidingTabStrip topTaps, @NonNull ViewPager vpListView) {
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
  public static ActivityActManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so parent only shapes the layout params; addView below performs the
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActManagerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    LinearLayout AppWidget = (LinearLayout) rootView;

    // AppWidget was cast above before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.top_taps;
      PagerSlidingTabStrip topTaps = ViewBindings.findChildViewById(rootView, id);
      if (topTaps == null) {
        break missingId;
      }

      id = R.id.vp_list_view;
      ViewPager vpListView = ViewBindings.findChildViewById(rootView, id);
      if (vpListView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is passed twice, once as the root
      // and once as AppWidget.
      return new ActivityActManagerBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          topTaps, vpListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
