/*
 * Binds the item_rank_day layout, a RelativeLayout root with nine required children: a
 * CircleImageView, two ImageViews, the LinearLayout llLike and five TextViews. inflate creates the
 * tree, and bind resolves each child by ID in declaration order. The holder either exposes all
 * nine views as non-null final fields or is never built. It shares six IDs with the
 * item_rank_history binding and adds iv_rank_like, ll_like and tv_rank_like_count.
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

public final class ItemRankDayBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it typed as RelativeLayout.
   */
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
  public final TextView tvRankDistances;

  @NonNull
  public final TextView tvRankKm;

  @NonNull
  public final TextView tvRankLikeCount;

  @NonNull
  public final TextView tvRankNanme;

  @NonNull
  public final TextView tvRankRanking;

  private ItemRankDayBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civRankLogo, @NonNull ImageView ivRankLike,
      @NonNull ImageView ivRankRanking, @NonNull LinearLayout llLike,
      @NonNull TextView tvRankDistances, @NonNull TextView tvRankKm,
      @NonNull TextView tvRankLikeCount, @NonNull TextView tvRankNanme,
      @NonNull TextView tvRankRanking) {
    this.rootView = rootView;
    this.civRankLogo = civRankLogo;
    this.ivRankLike = ivRankLike;
    this.ivRankRanking = ivRankRanking;
    this.llLike = llLike;
    this.tvRankDistances = tvRankDistances;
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
  public static ItemRankDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach: the root comes back detached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call yields this layout's root; if the inflater attached it, the
    // parent would be returned and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.item_rank_day, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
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

      id = R.id.tv_rank_distances;
      TextView tvRankDistances = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDistances == null) {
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

      // Reached only when all nine lookups returned non-null; the cast then fixes the root type
      // and throws ClassCastException for any other root class.
      return new ItemRankDayBinding((RelativeLayout) rootView, civRankLogo, ivRankLike,
          ivRankRanking, llLike, tvRankDistances, tvRankKm, tvRankLikeCount, tvRankNanme,
          tvRankRanking);
    }
    // id is the ID of the first view that failed: with civ_rank_logo and iv_rank_like found but
    // iv_rank_ranking not found, the message names iv_rank_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
