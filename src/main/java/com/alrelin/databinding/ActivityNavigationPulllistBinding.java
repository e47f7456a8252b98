/*
 * Binds the activity_navigation_pulllist layout: a RelativeLayout root holding an action bar, a
 * FrameLayout with id empty, a pull-to-refresh list and a MultiStateView. bind casts the root
 * first and stores it both as rootView and as AppWidget. It then looks up the four children by id
 * in a fixed order and throws a NullPointerException naming the first one absent. Here the
 * MultiStateView is a descendant found by R.id.multistate, not the root itself.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityNavigationPulllistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView and getRoot. Both come from the one cast at the start of
   * bind.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  private ActivityNavigationPulllistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull FrameLayout empty,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.empty = empty;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationPulllistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationPulllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only gives the root LayoutParams. The manual
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navigation_pulllist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationPulllistBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException and no missing id is ever reported.
    RelativeLayout AppWidget = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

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

      // The multistate view is checked last. If every other view exists but this one does not, the
      // message names the multistate id.
      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      return new ActivityNavigationPulllistBinding((RelativeLayout) rootView, AppWidget, empty,
          immersiveActionBar, lvRefresh, multistate);
    }
    // The name comes from the id still stored when the block was left, so it always matches the
    // view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
