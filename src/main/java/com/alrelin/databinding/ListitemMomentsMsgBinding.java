/*
 * Binds the listitem_moments_msg layout: a RelativeLayout root with ten required children, namely
 * two NetImageView, two EmojiTextView, two FrameLayout, one ImageView and three TextView children.
 * The inflate overloads end in bind, which finds every child before building the binding. If a
 * child is absent, bind throws and names the first one missing, so the fields are never null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ListitemMomentsMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView avator;

  @NonNull
  public final EmojiTextView comment;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NetImageView image;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView nick;

  @NonNull
  public final FrameLayout rightContaner;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCommentDelete;

  /**
   * Takes the root and the children in the order bind finds them. Only bind calls it.
   */
  private ListitemMomentsMsgBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView avator,
      @NonNull EmojiTextView comment, @NonNull EmojiTextView content,
      @NonNull FrameLayout contentContainer, @NonNull NetImageView image, @NonNull ImageView like,
      @NonNull TextView nick, @NonNull FrameLayout rightContaner, @NonNull TextView time,
      @NonNull TextView tvCommentDelete) {
    this.rootView = rootView;
    this.avator = avator;
    this.comment = comment;
    this.content = content;
    this.contentContainer = contentContainer;
    this.image = image;
    this.like = like;
    this.nick = nick;
    this.rightContaner = rightContaner;
    this.time = time;
    this.tvCommentDelete = tvCommentDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a parent.
   */
  @NonNull
  public static ListitemMomentsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMomentsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // addView then attaches the root only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_moments_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMomentsMsgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The ten lookups run in field order. For example, if both image and time are missing, image
    // is checked first and is the one reported.
    missingId: {
      id = R.id.avator;
      NetImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.comment;
      // comment and content are both EmojiTextView, so a view with either id of another class
      // makes the assignment throw ClassCastException.
      EmojiTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      NetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.right_contaner;
      FrameLayout rightContaner = ViewBindings.findChildViewById(rootView, id);
      if (rightContaner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete;
      TextView tvCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // RelativeLayout.
      return new ListitemMomentsMsgBinding((RelativeLayout) rootView, avator, comment, content,
          contentContainer, image, like, nick, rightContaner, time, tvCommentDelete);
    }
    // The message gives the resource name of the first missing child, which identifies it instead
    // of printing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
