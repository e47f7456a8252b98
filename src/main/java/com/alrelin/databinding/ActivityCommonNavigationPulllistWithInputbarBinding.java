/*
 * Binds the activity_common_navigation_pulllist_with_inputbar layout, whose root is a ResizeLayout
 * holding an ImmersiveActionBar and a PullToRefreshListView. inflate creates the tree and hands
 * its root to bind. bind resolves both children by id and only then builds the instance. getRoot
 * returns the ResizeLayout type, so callers can use it without a cast.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCommonNavigationPulllistWithInputbarBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  /**
   * The same ResizeLayout as rootView, produced by the single cast in bind.
   */
  @NonNull
  public final ResizeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  private ActivityCommonNavigationPulllistWithInputbarBinding(@NonNull ResizeLayout rootView,
      @NonNull ResizeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvRefresh) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonNavigationPulllistWithInputbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonNavigationPulllistWithInputbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the ResizeLayout itself, and parent only supplies
    // layout params. Attaching is done separately, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_navigation_pulllist_with_inputbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonNavigationPulllistWithInputbarBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ResizeLayout, before either child is looked
      // up.
      ResizeLayout AppWidget = (ResizeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views; if lvRefresh were absent, the
      // message would name its id in package:id/lvRefresh form.
      return new ActivityCommonNavigationPulllistWithInputbarBinding((ResizeLayout) rootView,
          AppWidget, immersiveActionBar, lvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
