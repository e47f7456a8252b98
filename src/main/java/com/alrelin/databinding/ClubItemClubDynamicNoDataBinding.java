/*
 * Binds the club_item_club_dynamic_no_data layout, whose root is a MultiStateView, to its button,
 * refresh list, container and text view. inflate hands the inflated root to bind, which finds the
 * children by ID, breaks to the error path at the first absent one, and otherwise constructs the
 * binding. The multistate field is the root itself, cast in bind, so it and getRoot refer to one
 * object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class ClubItemClubDynamicNoDataBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ColorButton btnCreate;

  @NonNull
  public final PullToRefreshRecyclerView lvRefresh;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final LinearLayout rlManagerNoDataView;

  @NonNull
  public final TextView tvClubNoCity;

  private ClubItemClubDynamicNoDataBinding(@NonNull MultiStateView rootView,
      @NonNull ColorButton btnCreate, @NonNull PullToRefreshRecyclerView lvRefresh,
      @NonNull MultiStateView multistate, @NonNull LinearLayout rlManagerNoDataView,
      @NonNull TextView tvClubNoCity) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.rlManagerNoDataView = rlManagerNoDataView;
    this.tvClubNoCity = tvClubNoCity;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemClubDynamicNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemClubDynamicNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_item_club_dynamic_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemClubDynamicNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_create;
      ColorButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // This ID is written in camel case, R.id.lvRefresh, unlike the snake_case IDs around it, so
      // the layout must use that exact name.
      id = R.id.lvRefresh;
      PullToRefreshRecyclerView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // Cast from the root, not found by ID, so it never reaches the missing-view path; a root of
      // another class throws ClassCastException here.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.rl_manager_no_data_view;
      LinearLayout rlManagerNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlManagerNoDataView == null) {
        break missingId;
      }

      id = R.id.tv_club_no_city;
      TextView tvClubNoCity = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNoCity == null) {
        break missingId;
      }

      return new ClubItemClubDynamicNoDataBinding((MultiStateView) rootView, btnCreate, lvRefresh,
          multistate, rlManagerNoDataView, tvClubNoCity);
    }
    // id is the last ID tried, which is the one that came back null, for example
    // R.id.rl_manager_no_data_view if the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
