/*
 * Binds the item_club_rank_index layout, a LinearLayout root with a NetImageView cover and three
 * rank text views. inflate creates the views and passes the root to bind. bind finds the four
 * children by ID and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent view.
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

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

// ViewBinding for rank index item
public final class ItemClubRankIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView ivCover;

  @NonNull
  public final TextView tvRankFirst;

  @NonNull
  public final TextView tvRankThree;

  @NonNull
  public final TextView tvRankTwo;

  private ItemClubRankIndexBinding(@NonNull LinearLayout rootView, @NonNull NetImageView ivCover,
      @NonNull TextView tvRankFirst, @NonNull TextView tvRankThree, @NonNull TextView tvRankTwo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvRankFirst = tvRankFirst;
    this.tvRankThree = tvRankThree;
    this.tvRankTwo = tvRankTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubRankIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubRankIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout parameters. The explicit addView then
    // attaches the view when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.item_club_rank_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubRankIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cover, first, three, two, which differs from a rank order. If tv_rank_three and
    // tv_rank_two are both missing, tv_rank_three is reported.
    missingId: {
      id = R.id.iv_cover;
      NetImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_rank_first;
      TextView tvRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_rank_three;
      TextView tvRankThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThree == null) {
        break missingId;
      }

      id = R.id.tv_rank_two;
      TextView tvRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new ItemClubRankIndexBinding((LinearLayout) rootView, ivCover, tvRankFirst,
          tvRankThree, tvRankTwo);
    }
    // Only a break reaches here; the ID is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
