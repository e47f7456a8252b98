/*
 * Binds the activity_rank_from_notice layout, whose root is a FrameLayout, to typed fields for its
 * title bar, pull-to-refresh list, club logo, level image and text views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind casts the root, then looks up each child id
 * in turn and stops at the first miss with a NullPointerException naming that id. Only when every
 * lookup succeeds does it call the private constructor, so no public field is ever null on a
 * returned binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityRankFromNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ImageView clubLevel;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivTypeSelectRank;

  @NonNull
  public final PullToRefreshListView lvPullToRefresh;

  @NonNull
  public final NetImageView nivClubLogoRank;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClubCountRank;

  @NonNull
  public final TextView tvClubIdRank;

  @NonNull
  public final TextView tvClubSolganRank;

  @NonNull
  public final TextView tvClubTitleRank;

  @NonNull
  public final TextView tvShareTimeRank;

  /**
   * Private, so the only way to get an instance is through bind's complete set of lookups.
   */
  private ActivityRankFromNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull ImageView clubLevel,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivTypeSelectRank,
      @NonNull PullToRefreshListView lvPullToRefresh, @NonNull NetImageView nivClubLogoRank,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvClubCountRank,
      @NonNull TextView tvClubIdRank, @NonNull TextView tvClubSolganRank,
      @NonNull TextView tvClubTitleRank, @NonNull TextView tvShareTimeRank) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.clubLevel = clubLevel;
    this.immersiveActionBar = immersiveActionBar;
    this.ivTypeSelectRank = ivTypeSelectRank;
    this.lvPullToRefresh = lvPullToRefresh;
    this.nivClubLogoRank = nivClubLogoRank;
    this.rlTitle = rlTitle;
    this.tvClubCountRank = tvClubCountRank;
    this.tvClubIdRank = tvClubIdRank;
    this.tvClubSolganRank = tvClubSolganRank;
    this.tvClubTitleRank = tvClubTitleRank;
    this.tvShareTimeRank = tvShareTimeRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankFromNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankFromNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only shapes the root's layout parameters,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_rank_from_notice, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankFromNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if club_level and
    // immersiveActionBar are found but iv_type_select_rank is not, id keeps
    // R.id.iv_type_select_rank and only that name is reported, even when later views are missing
    // too.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException instead of the missing-view exception.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.club_level;
      ImageView clubLevel = ViewBindings.findChildViewById(rootView, id);
      if (clubLevel == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_type_select_rank;
      ImageView ivTypeSelectRank = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelectRank == null) {
        break missingId;
      }

      id = R.id.lv_pull_to_refresh;
      PullToRefreshListView lvPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvPullToRefresh == null) {
        break missingId;
      }

      id = R.id.niv_club_logo_rank;
      NetImageView nivClubLogoRank = ViewBindings.findChildViewById(rootView, id);
      if (nivClubLogoRank == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_club_count_rank;
      TextView tvClubCountRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCountRank == null) {
        break missingId;
      }

      id = R.id.tv_club_id_rank;
      TextView tvClubIdRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubIdRank == null) {
        break missingId;
      }

      id = R.id.tv_club_solgan_rank;
      TextView tvClubSolganRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSolganRank == null) {
        break missingId;
      }

      id = R.id.tv_club_title_rank;
      TextView tvClubTitleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitleRank == null) {
        break missingId;
      }

      id = R.id.tv_share_time_rank;
      TextView tvShareTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTimeRank == null) {
        break missingId;
      }

      // rootView and AppWidget are passed as the same object, so getRoot() and AppWidget refer to
      // one view.
      return new ActivityRankFromNoticeBinding((FrameLayout) rootView, AppWidget, clubLevel,
          immersiveActionBar, ivTypeSelectRank, lvPullToRefresh, nivClubLogoRank, rlTitle,
          tvClubCountRank, tvClubIdRank, tvClubSolganRank, tvClubTitleRank, tvShareTimeRank);
    }
    // Reached only through a break, so id here is always the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
