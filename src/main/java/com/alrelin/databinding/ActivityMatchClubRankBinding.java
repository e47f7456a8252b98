/*
 * Binds the activity_match_club_rank layout: a RelativeLayout root holding an action bar, a
 * pull-to-refresh list and a MultiStateView. bind casts the root, then finds the three children by
 * id, and only builds the binding when all exist; inflate simply inflates and delegates to bind. A
 * missing child ends bind with an exception naming its id.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMatchClubRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final MultiStateView multistate;

  private ActivityMatchClubRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView listView, @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listView = listView;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchClubRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchClubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the root, not the parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_match_club_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchClubRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException rather than
      // the missing-view error.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Lookups run in the order immersiveActionBar, listView, multistate; with the action bar
      // present and listView absent, id stays R.id.listView and multistate is never searched.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      return new ActivityMatchClubRankBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, listView, multistate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
