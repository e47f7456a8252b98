/*
 * Binds the item_rank_history layout: a RelativeLayout root with a CircleImageView, one ImageView
 * and four TextViews. These are the rank-day binding's IDs without iv_rank_like, ll_like and
 * tv_rank_like_count. inflate builds the tree and hands it to bind, which resolves the six IDs in
 * order and throws naming the first one not found, so a returned holder never has a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class ItemRankHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civRankLogo;

  @NonNull
  public final ImageView ivRankRanking;

  @NonNull
  public final TextView tvRankDistances;

  @NonNull
  public final TextView tvRankKm;

  @NonNull
  public final TextView tvRankNanme;

  @NonNull
  public final TextView tvRankRanking;

  private ItemRankHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civRankLogo, @NonNull ImageView ivRankRanking,
      @NonNull TextView tvRankDistances, @NonNull TextView tvRankKm, @NonNull TextView tvRankNanme,
      @NonNull TextView tvRankRanking) {
    this.rootView = rootView;
    this.civRankLogo = civRankLogo;
    this.ivRankRanking = ivRankRanking;
    this.tvRankDistances = tvRankDistances;
    this.tvRankKm = tvRankKm;
    this.tvRankNanme = tvRankNanme;
    this.tvRankRanking = tvRankRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item whose root has no parent-built layout params, so the caller adds it
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attach false keeps the returned view the item
    // root that bind casts.
    View root = inflater.inflate(R.layout.item_rank_history, parent, false);
    // A null parent with attachToParent true throws at addView, so callers must pair the flag with
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
    // break jumps past the return to the throw, so the block ends either in a finished holder or
    // in an exception, and no partial holder is returned.
    missingId: {
      id = R.id.civ_rank_logo;
      CircleImageView civRankLogo = ViewBindings.findChildViewById(rootView, id);
      if (civRankLogo == null) {
        break missingId;
      }

      id = R.id.iv_rank_ranking;
      ImageView ivRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRanking == null) {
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

      // Six non-null views reach here; the RelativeLayout cast is the last check and throws
      // ClassCastException for any other root type.
      return new ItemRankHistoryBinding((RelativeLayout) rootView, civRankLogo, ivRankRanking,
          tvRankDistances, tvRankKm, tvRankNanme, tvRankRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
