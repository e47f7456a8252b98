/*
 * Binds fragment_act_weekend, a RelativeLayout root holding a screening bar, a pull-to-refresh
 * ListView, a multi-state view, a no-data panel, a sliding screening menu and three text views.
 * inflate hands the tree to bind, which performs eight lookups in a fixed order and builds the
 * holder only when all of them succeed. It is the only binding here whose list is a
 * PullToRefreshListView, and no field aliases the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class FragmentActWeekendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llScreening;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  /**
   * Typed as RelativeLayout here, while the hot-old-list binding types rl_no_data_view as
   * LinearLayout. Each holder's type must match its own layout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlNoDataView;

  /**
   * bind only confirms that this view exists and is a SlidingLayer; the holder sets no state on
   * it.
   */
  @NonNull
  public final SlidingLayer slActScreeningMenu;

  @NonNull
  public final TextView tvNoActivity;

  @NonNull
  public final TextView tvScreening;

  @NonNull
  public final TextView tvWeekend;

  /**
   * All eight children and the root are required, matching the eight checks in bind.
   */
  private FragmentActWeekendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llScreening, @NonNull PullToRefreshListView lvRefresh,
      @NonNull MultiStateView multistate, @NonNull RelativeLayout rlNoDataView,
      @NonNull SlidingLayer slActScreeningMenu, @NonNull TextView tvNoActivity,
      @NonNull TextView tvScreening, @NonNull TextView tvWeekend) {
    this.rootView = rootView;
    this.llScreening = llScreening;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.rlNoDataView = rlNoDataView;
    this.slActScreeningMenu = slActScreeningMenu;
    this.tvNoActivity = tvNoActivity;
    this.tvScreening = tvScreening;
    this.tvWeekend = tvWeekend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActWeekendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight ids are checked, from ll_screening to tv_weekend. For example, if only tv_screening
      // were missing, the six earlier lookups would succeed and the message would name
      // tv_screening.
      id = R.id.ll_screening;
      LinearLayout llScreening = ViewBindings.findChildViewById(rootView, id);
      if (llScreening == null) {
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

      id = R.id.sl_act_screening_menu;
      SlidingLayer slActScreeningMenu = ViewBindings.findChildViewById(rootView, id);
      if (slActScreeningMenu == null) {
        break missingId;
      }

      id = R.id.tv_no_activity;
      TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivity == null) {
        break missingId;
      }

      id = R.id.tv_screening;
      TextView tvScreening = ViewBindings.findChildViewById(rootView, id);
      if (tvScreening == null) {
        break missingId;
      }

      id = R.id.tv_weekend;
      TextView tvWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekend == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no field of the new holder is null.
      return new FragmentActWeekendBinding((RelativeLayout) rootView, llScreening, lvRefresh,
          multistate, rlNoDataView, slActScreeningMenu, tvNoActivity, tvScreening, tvWeekend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
