/*
 * Builds a typed holder for the header_leaderboard_club layout: a RelativeLayout root containing
 * several TextViews, a CircleImageView, two RelativeLayouts, two plain Views and an included
 * layout. inflate creates the tree and delegates to bind, which resolves the children by id in
 * declaration order and stops at the first absence with a NullPointerException naming it. The
 * included layout is passed to IncludeBlankBinding, so its own children are reached through that
 * nested binding and not through fields here.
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

public final class HeaderLeaderboardClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerRl;

  /**
   * Nested binding for the layout found under the include id; views inside it are reached through
   * this object instead of through fields of this class.
   */
  @NonNull
  public final IncludeBlankBinding include;

  @NonNull
  public final TextView itemClubKm;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final TextView itemClubNameRankingHeader;

  @NonNull
  public final TextView itemClubNumber;

  @NonNull
  public final CircleImageView itemClubPortrait;

  @NonNull
  public final TextView itemClubRanking;

  @NonNull
  public final RelativeLayout itemClubRankingRl;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewPager;

  /**
   * Also a plain View, checked for presence only, like viewPager.
   */
  @NonNull
  public final View viewPagerBelow;

  private HeaderLeaderboardClubBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerRl, @NonNull IncludeBlankBinding include,
      @NonNull TextView itemClubKm, @NonNull TextView itemClubName,
      @NonNull TextView itemClubNameRankingHeader, @NonNull TextView itemClubNumber,
      @NonNull CircleImageView itemClubPortrait, @NonNull TextView itemClubRanking,
      @NonNull RelativeLayout itemClubRankingRl, @NonNull View viewPager,
      @NonNull View viewPagerBelow) {
    this.rootView = rootView;
    this.headerRl = headerRl;
    this.include = include;
    this.itemClubKm = itemClubKm;
    this.itemClubName = itemClubName;
    this.itemClubNameRankingHeader = itemClubNameRankingHeader;
    this.itemClubNumber = itemClubNumber;
    this.itemClubPortrait = itemClubPortrait;
    this.itemClubRanking = itemClubRanking;
    this.itemClubRankingRl = itemClubRankingRl;
    this.viewPager = viewPager;
    this.viewPagerBelow = viewPagerBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeaderboardClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeaderboardClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can supply layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_leaderboard_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLeaderboardClubBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, R.id.header_rl);
      if (headerRl == null) {
        id = R.id.header_rl;
        break missingId;
      }

      // The included layout's root is found first as a plain View by the include id, and only
      // after that is it handed to the nested binding.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind rejects surfaces ahead
      // of the checks for item_club_km and every later id.
      IncludeBlankBinding binding_include = IncludeBlankBinding.bind(include);

      TextView itemClubKm = ViewBindings.findChildViewById(rootView, R.id.item_club_km);
      if (itemClubKm == null) {
        id = R.id.item_club_km;
        break missingId;
      }

      TextView itemClubName = ViewBindings.findChildViewById(rootView, R.id.item_club_name);
      if (itemClubName == null) {
        id = R.id.item_club_name;
        break missingId;
      }

      TextView itemClubNameRankingHeader = ViewBindings.findChildViewById(rootView,
          R.id.item_club_name_ranking_header);
      if (itemClubNameRankingHeader == null) {
        id = R.id.item_club_name_ranking_header;
        break missingId;
      }

      TextView itemClubNumber = ViewBindings.findChildViewById(rootView, R.id.item_club_number);
      if (itemClubNumber == null) {
        id = R.id.item_club_number;
        break missingId;
      }

      // The found view must really be a CircleImageView; a different class throws
      // ClassCastException at this assignment instead of being reported as missing.
      CircleImageView itemClubPortrait = ViewBindings.findChildViewById(rootView,
          R.id.item_club_portrait);
      if (itemClubPortrait == null) {
        id = R.id.item_club_portrait;
        break missingId;
      }

      TextView itemClubRanking = ViewBindings.findChildViewById(rootView, R.id.item_club_ranking);
      if (itemClubRanking == null) {
        id = R.id.item_club_ranking;
        break missingId;
      }

      RelativeLayout itemClubRankingRl = ViewBindings.findChildViewById(rootView,
          R.id.item_club_ranking_rl);
      if (itemClubRankingRl == null) {
        id = R.id.item_club_ranking_rl;
        break missingId;
      }

      View viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      View viewPagerBelow = ViewBindings.findChildViewById(rootView, R.id.view_pager_below);
      if (viewPagerBelow == null) {
        id = R.id.view_pager_below;
        break missingId;
      }

      // The binding stores the nested binding_include object, not the raw include view found
      // above.
      return new HeaderLeaderboardClubBinding((RelativeLayout) rootView, headerRl, binding_include,
          itemClubKm, itemClubName, itemClubNameRankingHeader, itemClubNumber, itemClubPortrait,
          itemClubRanking, itemClubRankingRl, viewPager, viewPagerBelow);
    }
    // For example, if header_rl is present but include is absent, the message names the include id
    // and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
