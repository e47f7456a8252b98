/*
 * Binds the select_club_member_item layout, a RelativeLayout row with badge and selection icons,
 * an avatar NetImageView and a name text. inflate builds the tree and passes it to bind, which
 * resolves the four child ids in turn and fails with a NullPointerException naming the first one
 * absent.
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
import com.alrelin.widget.NetImageView;

public final class SelectClubMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final TextView tvName;

  private SelectClubMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull ImageView ivSelected, @NonNull NetImageView nivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivSelected = ivSelected;
    this.nivAvatar = nivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectClubMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClubMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the flag below decides, while passing parent still gives the
    // root layout params for it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_club_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectClubMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that breaking out carries the missing id to the error
    // below; ivBadge is checked first, then ivSelected, nivAvatar and tvName.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root must be a RelativeLayout for the
      // cast to hold.
      return new SelectClubMemberItemBinding((RelativeLayout) rootView, ivBadge, ivSelected,
          nivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
