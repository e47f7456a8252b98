/*
 * Binds the member statistics layout: a RelativeLayout root with a title bar and a pull-to-refresh
 * list. inflate produces the view tree and passes it to bind, which verifies both children before
 * creating the binding. The root is exposed publicly as AppWidget and also returned by getRoot, so
 * callers can reach it either way.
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

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, cast to RelativeLayout at the start of bind.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listview;

  private ActivityClubMemberStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView listview) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only influences layout params here, because attachToRoot is false and
    // the root itself is returned.
    View root = inflater.inflate(R.layout.activity_club_member_stats, parent, false);
    // Attaching is a separate step, and it assumes parent is non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberStatsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below, skipping the constructor. id then names the
    // view that was not found.
    missingId: {
      // Evaluated before the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when the children are present.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      // The found view is cast to PullToRefreshListView on assignment. A different view type with
      // this ID raises ClassCastException instead of the missing-view error.
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new ActivityClubMemberStatsBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, listview);
    }
    // For example, a layout lacking the list yields "Missing required view with ID:
    // com.alrelin:id/listview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
