/*
 * Binds the no-city-wide-club layout: a RelativeLayout root holding a create button, a
 * pull-to-refresh list, a MultiStateView, two RelativeLayout panels and two TextViews. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * the root to bind. bind resolves all seven children by id and builds the immutable binding, or
 * throws a NullPointerException naming the first child it could not find. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class LayoutNoCityWideClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RelativeLayout rlNoDataView;

  @NonNull
  public final RelativeLayout rlNoLocationView;

  @NonNull
  public final TextView tvClubNoCityWide;

  @NonNull
  public final TextView tvClubNoLocation;

  private LayoutNoCityWideClubBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate,
      @NonNull RelativeLayout rlNoDataView, @NonNull RelativeLayout rlNoLocationView,
      @NonNull TextView tvClubNoCityWide, @NonNull TextView tvClubNoLocation) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.rlNoDataView = rlNoDataView;
    this.rlNoLocationView = rlNoLocationView;
    this.tvClubNoCityWide = tvClubNoCityWide;
    this.tvClubNoLocation = tvClubNoLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCityWideClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCityWideClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so the parent supplies layout parameters without the
    // view being added. The explicit addView below does the attaching, so a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_no_city_wide_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCityWideClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in declaration order, and each one overwrites id before searching, so on a break
    // id holds exactly the id that failed. For example, if btn_create and lvRefresh are found but
    // multistate is not, the block exits with id equal to R.id.multistate and the later four
    // lookups never run.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.rl_no_data_view;
      RelativeLayout rlNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataView == null) {
        break missingId;
      }

      id = R.id.rl_no_location_view;
      RelativeLayout rlNoLocationView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLocationView == null) {
        break missingId;
      }

      id = R.id.tv_club_no_city_wide;
      TextView tvClubNoCityWide = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNoCityWide == null) {
        break missingId;
      }

      id = R.id.tv_club_no_location;
      TextView tvClubNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNoLocation == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new LayoutNoCityWideClubBinding((RelativeLayout) rootView, btnCreate, lvRefresh,
          multistate, rlNoDataView, rlNoLocationView, tvClubNoCityWide, tvClubNoLocation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the absent child instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
