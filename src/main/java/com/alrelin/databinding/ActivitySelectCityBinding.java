/*
 * Binds the activity_select_city layout: a title bar, a click area, a floating letter label, a
 * pull-to-refresh city list, a side bar, list and no-data containers and a divider view. bind
 * takes one field, AppWidget, straight from the root itself and resolves the other eight by id in
 * a fixed order. It returns a binding only when every lookup succeeds and otherwise throws a
 * NullPointerException naming the first missing id. The inflate overloads differ only in how the
 * root is parented before bind runs.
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

import com.alrelin.R;
import com.alrelin.widget.act.SideBar;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Same object as AppWidget once bind has run, since both come from the one view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView letterFloat;

  @NonNull
  public final PullToRefreshListView lvCity;

  @NonNull
  public final RelativeLayout rlCityList;

  @NonNull
  public final RelativeLayout rlNoDataView;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View viewLine;

  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull LinearLayout clickLayout,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView letterFloat,
      @NonNull PullToRefreshListView lvCity, @NonNull RelativeLayout rlCityList,
      @NonNull RelativeLayout rlNoDataView, @NonNull SideBar sidrbar, @NonNull TextView tvNoData,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.clickLayout = clickLayout;
    this.immersiveActionBar = immersiveActionBar;
    this.letterFloat = letterFloat;
    this.lvCity = lvCity;
    this.rlCityList = rlCityList;
    this.rlNoDataView = rlNoDataView;
    this.sidrbar = sidrbar;
    this.tvNoData = tvNoData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves any attachment to the addView below, so the root is attached at
    // most once.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a RelativeLayout fails here
      // with a ClassCastException rather than the missing-id exception.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // From here each step records its id before searching, so a break carries the id that failed
      // to the error path below.
      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.letter_float;
      TextView letterFloat = ViewBindings.findChildViewById(rootView, id);
      if (letterFloat == null) {
        break missingId;
      }

      id = R.id.lv_city;
      PullToRefreshListView lvCity = ViewBindings.findChildViewById(rootView, id);
      if (lvCity == null) {
        break missingId;
      }

      id = R.id.rl_city_list;
      RelativeLayout rlCityList = ViewBindings.findChildViewById(rootView, id);
      if (rlCityList == null) {
        break missingId;
      }

      id = R.id.rl_no_data_view;
      RelativeLayout rlNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataView == null) {
        break missingId;
      }

      // The resource id keeps the sidrbar spelling, so any rename has to match in both the layout
      // and this lookup.
      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView appears twice because the root serves both as the binding's root and as the
      // AppWidget field.
      return new ActivitySelectCityBinding((RelativeLayout) rootView, AppWidget, clickLayout,
          immersiveActionBar, letterFloat, lvCity, rlCityList, rlNoDataView, sidrbar, tvNoData,
          viewLine);
    }
    // getResourceName gives the readable name of the id that stopped the lookup chain; for
    // example, an absent lv_city is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
