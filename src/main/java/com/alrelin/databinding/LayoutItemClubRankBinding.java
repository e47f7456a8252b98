/*
 * Gives typed access to the views of the layout_item_club_rank layout. bind finds eight child
 * views by ID, in the order the fields are declared, and passes them with the root to the private
 * constructor. Both inflate overloads end in bind, so the same checks apply however the binding is
 * made. A missing ID throws NullPointerException naming it, and nothing is returned half filled.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemClubRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView ivClubCover;

  @NonNull
  public final ImageView ivRankRanking;

  @NonNull
  public final RelativeLayout rlRankRanking;

  @NonNull
  public final TextView tvClubMember;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvClubPlace;

  @NonNull
  public final TextView tvRankContent;

  @NonNull
  public final TextView tvRankRanking;

  /**
   * Stores each view once; the fields are final, so a binding always refers to the views of the
   * one tree it was built from.
   */
  private LayoutItemClubRankBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView ivClubCover, @NonNull ImageView ivRankRanking,
      @NonNull RelativeLayout rlRankRanking, @NonNull TextView tvClubMember,
      @NonNull TextView tvClubName, @NonNull TextView tvClubPlace,
      @NonNull TextView tvRankContent, @NonNull TextView tvRankRanking) {
    this.rootView = rootView;
    this.ivClubCover = ivClubCover;
    this.ivRankRanking = ivRankRanking;
    this.rlRankRanking = rlRankRanking;
    this.tvClubMember = tvClubMember;
    this.tvClubName = tvClubName;
    this.tvClubPlace = tvClubPlace;
    this.tvRankContent = tvRankContent;
    this.tvRankRanking = tvRankRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClubRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the inflater returns the layout root
    // because attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_item_club_rank, parent, false);
    // With attachToParent true, addView places the root after parent's existing children, and
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClubRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block label lets any failed lookup jump straight to the error path below, while the
    // found views stay scoped to the successful return.
    missingId: {
      id = R.id.iv_club_cover;
      // The result of findChildViewById is cast to NetImageView on assignment, so a view of
      // another class under this ID fails with ClassCastException rather than reaching the null
      // check.
      NetImageView ivClubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCover == null) {
        break missingId;
      }

      id = R.id.iv_rank_ranking;
      ImageView ivRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRanking == null) {
        break missingId;
      }

      id = R.id.rl_rank_ranking;
      RelativeLayout rlRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (rlRankRanking == null) {
        break missingId;
      }

      id = R.id.tv_club_member;
      TextView tvClubMember = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMember == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_club_place;
      TextView tvClubPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvClubPlace == null) {
        break missingId;
      }

      id = R.id.tv_rank_content;
      TextView tvRankContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRankContent == null) {
        break missingId;
      }

      id = R.id.tv_rank_ranking;
      TextView tvRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRanking == null) {
        break missingId;
      }

      return new LayoutItemClubRankBinding((LinearLayout) rootView, ivClubCover, ivRankRanking,
          rlRankRanking, tvClubMember, tvClubName, tvClubPlace, tvRankContent, tvRankRanking);
    }
    // For example, when iv_rank_ranking is absent, the lookups stop after iv_club_cover and the
    // message ends with id/iv_rank_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
