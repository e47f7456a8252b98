/*
 * Keeps typed references to the views of one club-member list row whose root is a RelativeLayout.
 * inflate builds the row from R.layout.listitem_club_member and hands it to bind. bind also
 * accepts a row inflated elsewhere; it looks up each child by id and throws a NullPointerException
 * naming the first one it cannot find. Every field is final and set once in the private
 * constructor, so a binding stays tied to the views of the root it was built from.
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
import com.alrelin.widget.club.UserLebel;

public final class ListitemClubMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView idItemIcon;

  @NonNull
  public final TextView idItemText;

  @NonNull
  public final ImageView lvIcon;

  @NonNull
  public final NetImageView userIcon;

  @NonNull
  public final UserLebel userLebel;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ListitemClubMemberBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView idItemIcon, @NonNull TextView idItemText, @NonNull ImageView lvIcon,
      @NonNull NetImageView userIcon, @NonNull UserLebel userLebel) {
    this.rootView = rootView;
    this.cb = cb;
    this.idItemIcon = idItemIcon;
    this.idItemText = idItemText;
    this.lvIcon = lvIcon;
    this.userIcon = userIcon;
    this.userLebel = userLebel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClubMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClubMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. When attachToParent is true the
    // parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.listitem_club_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemClubMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being sought, so
    // the throw below reports that view. For example, if cb, idItemIcon and idItemText are found
    // but lvIcon is not, the message ends with a name of the form package:id/lvIcon.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.id_item_icon;
      ImageView idItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (idItemIcon == null) {
        break missingId;
      }

      id = R.id.id_item_text;
      TextView idItemText = ViewBindings.findChildViewById(rootView, id);
      if (idItemText == null) {
        break missingId;
      }

      id = R.id.lvIcon;
      ImageView lvIcon = ViewBindings.findChildViewById(rootView, id);
      if (lvIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      NetImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_lebel;
      UserLebel userLebel = ViewBindings.findChildViewById(rootView, id);
      if (userLebel == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ListitemClubMemberBinding((RelativeLayout) rootView, cb, idItemIcon, idItemText,
          lvIcon, userIcon, userLebel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
