/*
 * Provides typed handles to the item_share_fragment layout: a RelativeLayout root with a
 * CircleImageView logo, two image views, a like row and five text views. Both inflate overloads
 * create the root detached, attach it only when attachToParent is true, and delegate to bind. bind
 * resolves the nine children by id one after another and builds the binding only when all are
 * found. Otherwise it throws, naming the first missing id, so a half-filled binding is never
 * returned.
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
import com.alrelin.widget.CircleImageView;

public final class ItemShareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civRankLogo;

  @NonNull
  public final ImageView ivRankLike;

  @NonNull
  public final ImageView ivRankRanking;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvRankDistance;

  @NonNull
  public final TextView tvRankKm;

  @NonNull
  public final TextView tvRankLikeCount;

  @NonNull
  public final TextView tvRankNanme;

  @NonNull
  public final TextView tvRankRanking;

  private ItemShareFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civRankLogo, @NonNull ImageView ivRankLike,
      @NonNull ImageView ivRankRanking, @NonNull LinearLayout llLike,
      @NonNull TextView tvRankDistance, @NonNull TextView tvRankKm,
      @NonNull TextView tvRankLikeCount, @NonNull TextView tvRankNanme,
      @NonNull TextView tvRankRanking) {
    this.rootView = rootView;
    this.civRankLogo = civRankLogo;
    this.ivRankLike = ivRankLike;
    this.ivRankRanking = ivRankRanking;
    this.llLike = llLike;
    this.tvRankDistance = tvRankDistance;
    this.tvRankKm = tvRankKm;
    this.tvRankLikeCount = tvRankLikeCount;
    this.tvRankNanme = tvRankNanme;
    this.tvRankRanking = tvRankRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies matching layout params; attaching is left to addView so
    // the view passed to bind is always the new root, not parent.
    View root = inflater.inflate(R.layout.item_share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each miss breaks out of this labeled block with id set to that view's id, which skips the
    // constructor; the checks run from civ_rank_logo down to tv_rank_ranking.
    missingId: {
      id = R.id.civ_rank_logo;
      CircleImageView civRankLogo = ViewBindings.findChildViewById(rootView, id);
      if (civRankLogo == null) {
        break missingId;
      }

      id = R.id.iv_rank_like;
      ImageView ivRankLike = ViewBindings.findChildViewById(rootView, id);
      if (ivRankLike == null) {
        break missingId;
      }

      id = R.id.iv_rank_ranking;
      ImageView ivRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRanking == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_rank_distance;
      TextView tvRankDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDistance == null) {
        break missingId;
      }

      id = R.id.tv_rank_km;
      TextView tvRankKm = ViewBindings.findChildViewById(rootView, id);
      if (tvRankKm == null) {
        break missingId;
      }

      id = R.id.tv_rank_like_count;
      TextView tvRankLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_nanme;
      TextView tvRankNanme = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNanme == null) {
        break missingId;
      }

      id = R.id.tv_rank_ranking;
      TextView tvRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRanking == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to RelativeLayout without a
      // check.
      return new ItemShareFragmentBinding((RelativeLayout) rootView, civRankLogo, ivRankLike,
          ivRankRanking, llLike, tvRankDistance, tvRankKm, tvRankLikeCount, tvRankNanme,
          tvRankRanking);
    }
    // Example: with ll_like missing, the three lookups before it succeed, id holds R.id.ll_like,
    // and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
