/*
 * Binds the views of a club-member row variant whose RelativeLayout root holds a check box, a
 * NetImageView avatar, an icon image and a name text. inflate builds
 * R.layout.listitem_club_member_py and passes it to bind. bind finds the four children by id in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ListitemClubMemberPyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView lvIcon;

  @NonNull
  public final TextView tvName;

  private ListitemClubMemberPyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull NetImageView ivAvatar, @NonNull ImageView lvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivAvatar = ivAvatar;
    this.lvIcon = lvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClubMemberPyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout params; the three-argument overload is the one
    // that takes params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClubMemberPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params. It must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.listitem_club_member_py, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemClubMemberPyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is cb, iv_avatar, lvIcon, tv_name, so a row missing both lvIcon and tv_name
    // reports lvIcon.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lvIcon;
      ImageView lvIcon = ViewBindings.findChildViewById(rootView, id);
      if (lvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new ListitemClubMemberPyBinding((RelativeLayout) rootView, cb, ivAvatar, lvIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
