/*
 * Binds a dynamic comment row whose RelativeLayout root holds EmojiTextView nickname and comment
 * content views, a NetImageView avatar, an icon image, a time text and a line view. inflate builds
 * R.layout.listitem_dynamic_comment and passes it to bind. bind finds six children by id and
 * throws a NullPointerException naming the first missing one. layoutComment is not a child but the
 * root itself, so it and getRoot() return the same object.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ListitemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiTextView etvNick;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Changing this layout changes the whole row, since it is the root.
   */
  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final EmojiTextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final View vLine;

  private ListitemDynamicCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiTextView etvNick, @NonNull NetImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutComment, @NonNull EmojiTextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.etvNick = etvNick;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.layoutComment = layoutComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.listitem_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDynamicCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order is etv_nick, iv_avatar, iv_icon, tv_comment_content, tv_comment_time,
    // v_line. A row lacking only v_line fails after the other five are found and names v_line.
    missingId: {
      id = R.id.etv_nick;
      EmojiTextView etvNick = ViewBindings.findChildViewById(rootView, id);
      if (etvNick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, so no id is checked for it. A root that is
      // not a RelativeLayout throws ClassCastException here, before the later views are searched.
      RelativeLayout layoutComment = (RelativeLayout) rootView;

      id = R.id.tv_comment_content;
      EmojiTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // etvNick and tvCommentContent share a type, so swapping them here would still compile.
      return new ListitemDynamicCommentBinding((RelativeLayout) rootView, etvNick, ivAvatar, ivIcon,
          layoutComment, tvCommentContent, tvCommentTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
