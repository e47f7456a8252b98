/*
 * Holds typed references to the child views of the item_leaderboard_club layout, so callers read
 * fields instead of repeating view lookups. Callers either call an inflate overload, which
 * inflates the layout and passes the new root to bind, or call bind directly on a view they
 * already inflated. bind checks nine ids in a fixed order and builds an instance only when every
 * one is found. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the same view tree for its whole life.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind.
 */
public final class ItemLeaderboardClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemClubKm;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemClubNumber;

  @NonNull
  public final CircleImageView itemClubPortrait;

  @NonNull
  public final TextView itemClubRanking;

  @NonNull
  public final RelativeLayout itemClubRankingRl;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Declared as plain View, so callers must cast it before using methods of any subtype.
   */
  @NonNull
  public final View viewPager;

  private ItemLeaderboardClubBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemClubKm,
      @NonNull TextView itemClubName, @NonNull TextView itemClubNumber,
      @NonNull CircleImageView itemClubPortrait, @NonNull TextView itemClubRanking,
      @NonNull RelativeLayout itemClubRankingRl, @NonNull PullToRefreshListView lvRefresh,
      @NonNull RelativeLayout relativeLayout, @NonNull View viewPager) {
    this.rootView = rootView;
    this.itemClubKm = itemClubKm;
    this.itemClubName = itemClubName;
    this.itemClubNumber = itemClubNumber;
    this.itemClubPortrait = itemClubPortrait;
    this.itemClubRanking = itemClubRanking;
    this.itemClubRankingRl = itemClubRankingRl;
    this.lvRefresh = lvRefresh;
    this.relativeLayout = relativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than parent, while parent
    // is still used to build the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_leaderboard_club, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, otherwise this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; for example, if item_club_km is found but item_club_name is
      // not, the exception names item_club_name and the seven later ids are never looked up.
      id = R.id.item_club_km;
      TextView itemClubKm = ViewBindings.findChildViewById(rootView, id);
      if (itemClubKm == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_club_number;
      TextView itemClubNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemClubNumber == null) {
        break missingId;
      }

      id = R.id.item_club_portrait;
      CircleImageView itemClubPortrait = ViewBindings.findChildViewById(rootView, id);
      if (itemClubPortrait == null) {
        break missingId;
      }

      id = R.id.item_club_ranking;
      TextView itemClubRanking = ViewBindings.findChildViewById(rootView, id);
      if (itemClubRanking == null) {
        break missingId;
      }

      id = R.id.item_club_ranking_rl;
      RelativeLayout itemClubRankingRl = ViewBindings.findChildViewById(rootView, id);
      if (itemClubRankingRl == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      View viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException, not with a missing-view error.
      return new ItemLeaderboardClubBinding((RelativeLayout) rootView, itemClubKm, itemClubName,
          itemClubNumber, itemClubPortrait, itemClubRanking, itemClubRankingRl, lvRefresh,
          relativeLayout, viewPager);
    }
    // Turns the numeric id into its full resource name so the message shows which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
