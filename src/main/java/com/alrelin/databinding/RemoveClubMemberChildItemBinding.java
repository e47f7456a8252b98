/*
 * Gives typed fields for the remove_club_member_child_item layout: a checked-state ImageView, a
 * NetImageView avatar, and a nickname TextView under a LinearLayout root. Both inflate overloads
 * end in bind. bind finds the three children in order and returns an instance only if none is
 * missing. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class RemoveClubMemberChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Declared as NetImageView, so the layout's niv_avatar view must be of that type or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final TextView tvNick;

  private RemoveClubMemberChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull NetImageView nivAvatar, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.nivAvatar = nivAvatar;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveClubMemberChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveClubMemberChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.remove_club_member_child_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveClubMemberChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Searches only below rootView, in the order iv_checked, niv_avatar, tv_nick. If iv_checked
    // and tv_nick are both missing, the message names iv_checked.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RemoveClubMemberChildItemBinding((LinearLayout) rootView, ivChecked, nivAvatar,
          tvNick);
    }
    // getResourceName supplies the package:id/entry name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
