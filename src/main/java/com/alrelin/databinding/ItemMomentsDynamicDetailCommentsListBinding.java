/*
 * Binds one comment row of the item_moments_dynamic_detail_comments_list layout, a RelativeLayout
 * root holding an avatar image, two nested RelativeLayout containers, a CommentTextView for the
 * body and text views for the nick and time. An inflate overload creates the view tree and passes
 * its root to bind; bind looks up six ids in a fixed order and constructs the binding only when
 * every one is found. The first missing id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.moments.CommentTextView;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ItemMomentsDynamicDetailCommentsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView nivAvatar;

  /**
   * Held alongside the views it contains, so callers can act on the whole group, such as its
   * visibility or listeners, without reaching for each child.
   */
  @NonNull
  public final RelativeLayout rlCommentContent;

  @NonNull
  public final RelativeLayout rlNickAndTime;

  @NonNull
  public final CommentTextView tvCommentContent;

  @NonNull
  public final TextView tvCommentNick;

  @NonNull
  public final TextView tvCommentTime;

  private ItemMomentsDynamicDetailCommentsListBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView nivAvatar, @NonNull RelativeLayout rlCommentContent,
      @NonNull RelativeLayout rlNickAndTime, @NonNull CommentTextView tvCommentContent,
      @NonNull TextView tvCommentNick, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.nivAvatar = nivAvatar;
    this.rlCommentContent = rlCommentContent;
    this.rlNickAndTime = rlNickAndTime;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentNick = tvCommentNick;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsDynamicDetailCommentsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsDynamicDetailCommentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned view is always the
    // layout root and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_moments_dynamic_detail_comments_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsDynamicDetailCommentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only; for example, if rl_nick_and_time and tv_comment_time are
      // both absent, the message names rl_nick_and_time because it is checked first.
      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_comment_content;
      RelativeLayout rlCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentContent == null) {
        break missingId;
      }

      id = R.id.rl_nick_and_time;
      RelativeLayout rlNickAndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlNickAndTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      // Typed as CommentTextView, so a plain TextView carrying this id fails with
      // ClassCastException rather than a missing-view error.
      CommentTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick;
      TextView tvCommentNick = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNick == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a RelativeLayout root.
      return new ItemMomentsDynamicDetailCommentsListBinding((RelativeLayout) rootView, nivAvatar,
          rlCommentContent, rlNickAndTime, tvCommentContent, tvCommentNick, tvCommentTime);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
