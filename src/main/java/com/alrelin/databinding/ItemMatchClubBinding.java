/*
 * Binds the item_match_club layout, whose FrameLayout root holds an image view and three text
 * views. An inflate overload creates the view tree and passes its root to bind; bind resolves
 * niv_avatar, tv_desc, tv_join and tv_title in that order and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemMatchClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  private ItemMatchClubBinding(@NonNull FrameLayout rootView, @NonNull NetImageView nivAvatar,
      @NonNull TextView tvDesc, @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nivAvatar = nivAvatar;
    this.tvDesc = tvDesc;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the
    // caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root instead of parent; parent, if
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_match_club, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If niv_avatar is absent the block is left at once, so the message names it even when later
      // views are also missing.
      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four children are found.
      return new ItemMatchClubBinding((FrameLayout) rootView, nivAvatar, tvDesc, tvJoin, tvTitle);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
