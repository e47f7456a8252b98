/*
 * Binds the activity_club_rank_index layout: a LinearLayout root holding an ImmersiveActionBar, a
 * MultiStateView and four groups named Act, Ride, Run and Walk. Each group has one LinearLayout
 * container and three TextViews suffixed First, Two and Three. inflate creates the tree and hands
 * the root to bind. bind resolves all eighteen children by id in a fixed order and calls the
 * private constructor only after every lookup succeeds. An instance therefore never holds a null
 * view, and its fields cannot be reassigned afterwards.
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubRankIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind takes both from one cast of the root.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * The four ll*Ranking fields and the twelve tv*Rank* fields share the Act, Ride, Run and Walk
   * prefixes. Within a prefix the text views are listed First, Three, Two, which is also the order
   * bind checks them.
   */
  @NonNull
  public final LinearLayout llActRanking;

  @NonNull
  public final LinearLayout llRideRanking;

  @NonNull
  public final LinearLayout llRunRanking;

  @NonNull
  public final LinearLayout llWalkRanking;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvActRankFirst;

  @NonNull
  public final TextView tvActRankThree;

  @NonNull
  public final TextView tvActRankTwo;

  @NonNull
  public final TextView tvRideRankFirst;

  @NonNull
  public final TextView tvRideRankThree;

  @NonNull
  public final TextView tvRideRankTwo;

  @NonNull
  public final TextView tvRunRankFirst;

  @NonNull
  public final TextView tvRunRankThree;

  @NonNull
  public final TextView tvRunRankTwo;

  @NonNull
  public final TextView tvWalkRankFirst;

  @NonNull
  public final TextView tvWalkRankThree;

  @NonNull
  public final TextView tvWalkRankTwo;

  /**
   * Private, so instances come only from bind once all views are found; parameters follow field
   * order, and the root is passed twice, as rootView and as AppWidget.
   */
  private ActivityClubRankIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llActRanking, @NonNull LinearLayout llRideRanking,
      @NonNull LinearLayout llRunRanking, @NonNull LinearLayout llWalkRanking,
      @NonNull MultiStateView multistate, @NonNull TextView tvActRankFirst,
      @NonNull TextView tvActRankThree, @NonNull TextView tvActRankTwo,
      @NonNull TextView tvRideRankFirst, @NonNull TextView tvRideRankThree,
      @NonNull TextView tvRideRankTwo, @NonNull TextView tvRunRankFirst,
      @NonNull TextView tvRunRankThree, @NonNull TextView tvRunRankTwo,
      @NonNull TextView tvWalkRankFirst, @NonNull TextView tvWalkRankThree,
      @NonNull TextView tvWalkRankTwo) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.llActRanking = llActRanking;
    this.llRideRanking = llRideRanking;
    this.llRunRanking = llRunRanking;
    this.llWalkRanking = llWalkRanking;
    this.multistate = multistate;
    this.tvActRankFirst = tvActRankFirst;
    this.tvActRankThree = tvActRankThree;
    this.tvActRankTwo = tvActRankTwo;
    this.tvRideRankFirst = tvRideRankFirst;
    this.tvRideRankThree = tvRideRankThree;
    this.tvRideRankTwo = tvRideRankTwo;
    this.tvRunRankFirst = tvRunRankFirst;
    this.tvRunRankThree = tvRunRankThree;
    this.tvRunRankTwo = tvRunRankTwo;
    this.tvWalkRankFirst = tvWalkRankFirst;
    this.tvWalkRankThree = tvWalkRankThree;
    this.tvWalkRankTwo = tvWalkRankTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubRankIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubRankIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and parent only supplies layout params, so bind always
    // receives the inflated root. Calling with attachToParent true and a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_club_rank_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubRankIndexBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing child view.
    int id;
    missingId: {
      // The cast runs before any child check, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // Each lookup first stores its id, so after a break id names exactly the view that was not
      // found under the root.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_act_ranking;
      LinearLayout llActRanking = ViewBindings.findChildViewById(rootView, id);
      if (llActRanking == null) {
        break missingId;
      }

      id = R.id.ll_ride_ranking;
      LinearLayout llRideRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRideRanking == null) {
        break missingId;
      }

      id = R.id.ll_run_ranking;
      LinearLayout llRunRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRunRanking == null) {
        break missingId;
      }

      id = R.id.ll_walk_ranking;
      LinearLayout llWalkRanking = ViewBindings.findChildViewById(rootView, id);
      if (llWalkRanking == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      // Only the first absent view in this order is reported. For example, if tv_act_rank_three
      // and tv_ride_rank_first are both absent, the exception names tv_act_rank_three because the
      // Act checks run first.
      id = R.id.tv_act_rank_first;
      TextView tvActRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvActRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_act_rank_three;
      TextView tvActRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvActRankThree == null) {
        break missingId;
      }

      id = R.id.tv_act_rank_two;
      TextView tvActRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvActRankTwo == null) {
        break missingId;
      }

      id = R.id.tv_ride_rank_first;
      TextView tvRideRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_ride_rank_three;
      TextView tvRideRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRankThree == null) {
        break missingId;
      }

      id = R.id.tv_ride_rank_two;
      TextView tvRideRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRankTwo == null) {
        break missingId;
      }

      id = R.id.tv_run_rank_first;
      TextView tvRunRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_run_rank_three;
      TextView tvRunRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRankThree == null) {
        break missingId;
      }

      id = R.id.tv_run_rank_two;
      TextView tvRunRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRankTwo == null) {
        break missingId;
      }

      id = R.id.tv_walk_rank_first;
      TextView tvWalkRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_walk_rank_three;
      TextView tvWalkRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkRankThree == null) {
        break missingId;
      }

      id = R.id.tv_walk_rank_two;
      TextView tvWalkRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkRankTwo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityClubRankIndexBinding((LinearLayout) rootView, AppWidget,
          immersiveActionBar, llActRanking, llRideRanking, llRunRanking, llWalkRanking, multistate,
          tvActRankFirst, tvActRankThree, tvActRankTwo, tvRideRankFirst, tvRideRankThree,
          tvRideRankTwo, tvRunRankFirst, tvRunRankThree, tvRunRankTwo, tvWalkRankFirst,
          tvWalkRankThree, tvWalkRankTwo);
    }
    // getResourceName yields the full package:id/entry name, so an absent tv_walk_rank_two gives a
    // message ending in ":id/tv_walk_rank_two".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
