/*
 * Binds the popup_collection_itmelongenvet layout: a RelativeLayout root with two arrow ImageViews
 * and two nested RelativeLayouts. inflate creates the views and passes the root to bind. bind
 * resolves arrow_collection_down, arrow_collection_up, popup_moment_more_comment_collect and
 * popup_moment_more_parent in that order. The object keeps only final references, so each instance
 * stays tied to the view tree it was bound to, and binding a new tree needs a new call to bind or
 * inflate.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupCollectionItmelongenvetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both arrow views are required; bind fails if either one is absent.
   */
  @NonNull
  public final ImageView arrowCollectionDown;

  @NonNull
  public final ImageView arrowCollectionUp;

  /**
   * Like the other children, this view is found by ID anywhere under the root, not only among its
   * direct children.
   */
  @NonNull
  public final RelativeLayout popupMomentMoreCommentCollect;

  /**
   * A separate RelativeLayout from the root; bind finds it by its own ID instead of taking it from
   * rootView.
   */
  @NonNull
  public final RelativeLayout popupMomentMoreParent;

  private PopupCollectionItmelongenvetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowCollectionDown, @NonNull ImageView arrowCollectionUp,
      @NonNull RelativeLayout popupMomentMoreCommentCollect,
      @NonNull RelativeLayout popupMomentMoreParent) {
    this.rootView = rootView;
    this.arrowCollectionDown = arrowCollectionDown;
    this.arrowCollectionUp = arrowCollectionUp;
    this.popupMomentMoreCommentCollect = popupMomentMoreCommentCollect;
    this.popupMomentMoreParent = popupMomentMoreParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCollectionItmelongenvetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCollectionItmelongenvetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the call returns the layout root. The addView
    // below does the attaching, and it throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.popup_collection_itmelongenvet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCollectionItmelongenvetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.arrow_collection_down;
      ImageView arrowCollectionDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowCollectionDown == null) {
        break missingId;
      }

      id = R.id.arrow_collection_up;
      ImageView arrowCollectionUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowCollectionUp == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_comment_collect;
      RelativeLayout popupMomentMoreCommentCollect = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMoreCommentCollect == null) {
        break missingId;
      }

      id = R.id.popup_moment_more_parent;
      RelativeLayout popupMomentMoreParent = ViewBindings.findChildViewById(rootView, id);
      if (popupMomentMoreParent == null) {
        break missingId;
      }

      return new PopupCollectionItmelongenvetBinding((RelativeLayout) rootView,
          arrowCollectionDown, arrowCollectionUp, popupMomentMoreCommentCollect,
          popupMomentMoreParent);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
