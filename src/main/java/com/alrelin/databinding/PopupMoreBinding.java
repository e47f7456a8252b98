/*
 * Binds the views of the popup_more layout. inflate builds the tree and hands its root to bind,
 * which finds six required children by id in a fixed order. It returns a binding, or throws a
 * NullPointerException naming the first absent id. The root must be a RelativeLayout, while
 * popupMoreParent is a LinearLayout found beneath it. Unlike PopupMomentMoreBinding, it has no
 * more_line1 or share entry, and the praise entry uses the popup_praise id.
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

public final class PopupMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so any view class with more_line2 satisfies the lookup.
   */
  @NonNull
  public final View moreLine2;

  @NonNull
  public final RelativeLayout popupMoreComment;

  @NonNull
  public final LinearLayout popupMoreParent;

  @NonNull
  public final RelativeLayout popupPraise;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ImageView tvLikeAnima;

  private PopupMoreBinding(@NonNull RelativeLayout rootView, @NonNull View moreLine2,
      @NonNull RelativeLayout popupMoreComment, @NonNull LinearLayout popupMoreParent,
      @NonNull RelativeLayout popupPraise, @NonNull TextView tvLike,
      @NonNull ImageView tvLikeAnima) {
    this.rootView = rootView;
    this.moreLine2 = moreLine2;
    this.popupMoreComment = popupMoreComment;
    this.popupMoreParent = popupMoreParent;
    this.popupPraise = popupPraise;
    this.tvLike = tvLike;
    this.tvLikeAnima = tvLikeAnima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent from which to build its LayoutParams.
   */
  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's own view for bind. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      // Example: if more_line2 is present but popup_more_comment is missing, id is
      // R.id.popup_more_comment when the block is left, and later ids are never looked up.
      id = R.id.more_line2;
      View moreLine2 = ViewBindings.findChildViewById(rootView, id);
      if (moreLine2 == null) {
        break missingId;
      }

      id = R.id.popup_more_comment;
      RelativeLayout popupMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (popupMoreComment == null) {
        break missingId;
      }

      id = R.id.popup_more_parent;
      LinearLayout popupMoreParent = ViewBindings.findChildViewById(rootView, id);
      if (popupMoreParent == null) {
        break missingId;
      }

      id = R.id.popup_praise;
      RelativeLayout popupPraise = ViewBindings.findChildViewById(rootView, id);
      if (popupPraise == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_anima;
      ImageView tvLikeAnima = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAnima == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PopupMoreBinding((RelativeLayout) rootView, moreLine2, popupMoreComment,
          popupMoreParent, popupPraise, tvLike, tvLikeAnima);
    }
    // The message carries the full resource name, for example "com.alrelin:id/popup_praise".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
