/*
 * Binds the views of the popup_moment_more layout. inflate builds the tree and gives its root to
 * bind, which looks up eight required children in a fixed order. It returns a binding, or throws a
 * NullPointerException naming the first id that is absent. The root must be a RelativeLayout;
 * popupMomentMoreParent is a LinearLayout found beneath it, and the comment, praise and share
 * entries are RelativeLayouts. tvLike and tvLikeAnima use the same id names as in
 * PopupMoreBinding, so both layouts expose their like views under the same field names.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupMomentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * moreLine1 and moreLine2 are typed as plain View, so any view class with those ids passes the
   * lookup.
   */
  @NonNull
  public final View moreLine1;

  @NonNull
  public final View moreLine2;

  @NonNull
  public final RelativeLayout popupMomentMoreComment;

  @NonNull
  public final LinearLayout popupMomentMoreParent;

  @NonNull
  public final RelativeLayout popupMomentMorePraise;

  @NonNull
  public final RelativeLayout popupMomentMoreShare;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ImageView tvLikeAnima;

  private PopupMomentMoreBinding(@NonNull RelativeLayout rootView, @NonNull View moreLine1,
      @NonNull View moreLine2, @NonNull RelativeLayout popupMomentMoreComment,
      @NonNull LinearLayout popupMomentMoreParent,
      @NonNull RelativeLayout popupMomentMorePraise, @NonNull RelativeLayout popupMomentMoreShare,
      @NonNull TextView tvLike, @NonNull ImageView tvLikeAnima) {
    this.rootView = rootView;
    this.moreLine1 = moreLine1;
    this.moreLine2 = moreLine2;
    this.popupMomentMoreComment = popupMomentMoreComment;
    this.popupMomentMoreParent = popupMomentMoreParent;
    this.popupMomentMorePraise = popupMomentMorePraise;
    this.popupMomentMoreShare = popupMomentMoreShare;
    this.tvLike = tvLike;
    this.tvLikeAnima = tvLikeAnima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached, with no parent for its LayoutParams.
   */
  @NonNull
  public static PopupMomentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMomentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater so that root stays the layout's own
    // view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_moment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMomentMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      // Example of the order: with more_line1 present and both more_line2 and tv_like absent, the
      // block is left at more_line2, and the message names only that id.
      id = R.id.more_line1;
      View moreLine1 = ViewBindings.findChildViewById(rootView, id);
      if (moreLine1 == null) {
        break missingId;
      }

      id = R.id.more_line2;
      View moreLine2 = ViewBindings.findChildViewById(rootView, id);
      if (moreLine2 == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_comment;
      RelativeLayout popupMomentMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMoreComment == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_parent;
      LinearLayout popupMomentMoreParent = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMoreParent == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_praise;
      RelativeLayout popupMomentMorePraise = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMorePraise == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_share;
      RelativeLayout popupMomentMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMoreShare == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all eight children were found.
      id = R.id.tv_like_anima;
      ImageView tvLikeAnima = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAnima == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // lookup succeeded.
      return new PopupMomentMoreBinding((RelativeLayout) rootView, moreLine1, moreLine2,
          popupMomentMoreComment, popupMomentMoreParent, popupMomentMorePraise,
          popupMomentMoreShare, tvLike, tvLikeAnima);
    }
    // The message carries the full resource name, for example "com.alrelin:id/tv_like".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
