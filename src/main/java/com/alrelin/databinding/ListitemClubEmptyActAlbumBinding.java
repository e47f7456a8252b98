/*
 * Binds the listitem_club_empty_act_album layout: a CheckBox cb, a NetImageView ivAvatar, an
 * EmojiTextView tvName and a TextView tvTime under a RelativeLayout root. bind finds them in that
 * order and throws NullPointerException naming the first ID not present; both inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ListitemClubEmptyActAlbumBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final CheckBox cb;

  public final NetImageView ivAvatar;

  public final EmojiTextView tvName;

  public final TextView tvTime;

  /**
   * Private, so an instance is built only by bind after all four lookups succeed, which keeps
   * every field non-null.
   */
  private ListitemClubEmptyActAlbumBinding(RelativeLayout rootView, CheckBox cb,
      NetImageView ivAvatar, EmojiTextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListitemClubEmptyActAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemClubEmptyActAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listitem_club_empty_act_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemClubEmptyActAlbumBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb;
      // If cb is missing, the exception names cb even when the other three are also absent,
      // because the search stops at the first null.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // A view with this ID that is not an EmojiTextView throws ClassCastException at this
      // assignment rather than the missing-view exception.
      EmojiTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ListitemClubEmptyActAlbumBinding((RelativeLayout) rootView, cb, ivAvatar, tvName,
          tvTime);
    }
    // id still holds the ID whose lookup returned null; its resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
