/*
 * Binds the activity_ranking_list layout, whose root is a RelativeLayout, to typed fields for the
 * title bar, a pull-to-refresh list, an empty-state container with its button and two text views.
 * The inflate overloads inflate without attaching, add the root to the parent on request, and pass
 * it to bind. bind casts the root, then resolves each child id in field order, throwing a
 * NullPointerException with the first missing id's resource name. Only a full set of found views
 * reaches the private constructor.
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

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, cast in bind; it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnFound;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout llRankingList;

  @NonNull
  public final PullToRefreshListView lvRankingList;

  @NonNull
  public final TextView tvClubNoCityWide;

  @NonNull
  public final TextView tvNoClub;

  /**
   * Private, so a binding only ever comes from bind with every view already found.
   */
  private ActivityRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnFound, @NonNull RelativeLayout empty,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout llRankingList,
      @NonNull PullToRefreshListView lvRankingList, @NonNull TextView tvClubNoCityWide,
      @NonNull TextView tvNoClub) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnFound = btnFound;
    this.empty = empty;
    this.immersiveActionBar = immersiveActionBar;
    this.llRankingList = llRankingList;
    this.lvRankingList = lvRankingList;
    this.tvClubNoCityWide = tvClubNoCityWide;
    this.tvNoClub = tvNoClub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child is looked up.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.btn_found;
      Button btnFound = ViewBindings.findChildViewById(rootView, id);
      if (btnFound == null) {
        break missingId;
      }

      // For example, if btn_found is found but empty is not, the exception reads "Missing required
      // view with ID: " followed by the full name of R.id.empty, and the remaining ids are never
      // checked.
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_ranking_list;
      RelativeLayout llRankingList = ViewBindings.findChildViewById(rootView, id);
      if (llRankingList == null) {
        break missingId;
      }

      id = R.id.lv_ranking_list;
      PullToRefreshListView lvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (lvRankingList == null) {
        break missingId;
      }

      id = R.id.tv_club_no_city_wide;
      TextView tvClubNoCityWide = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNoCityWide == null) {
        break missingId;
      }

      id = R.id.tv_no_club;
      TextView tvNoClub = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClub == null) {
        break missingId;
      }

      return new ActivityRankingListBinding((RelativeLayout) rootView, AppWidget, btnFound, empty,
          immersiveActionBar, llRankingList, lvRankingList, tvClubNoCityWide, tvNoClub);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
