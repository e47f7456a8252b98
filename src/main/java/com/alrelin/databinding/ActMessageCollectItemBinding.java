/*
 * Wraps the row layout R.layout.act_message_collect_item, giving typed access to its root
 * RelativeLayout and five child views. inflate builds the tree and hands its root to bind. bind
 * requires every listed id to be present under that root and throws with the first absent id's
 * name otherwise.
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

public final class ActMessageCollectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A RelativeLayout found by id under the root, separate from the root itself, which stays
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView itemMessageReddot;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  private ActMessageCollectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView itemMessageReddot,
      @NonNull TextView itemMessageTime, @NonNull TextView itemMessageTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemLayout = itemLayout;
    this.itemMessageReddot = itemMessageReddot;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached, without a parent to resolve its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root even when a parent
    // is given. Attaching, if asked, needs a non-null parent and is done by the addView below.
    View root = inflater.inflate(R.layout.act_message_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageCollectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to the view being searched for. The constructor
    // is reached only if none fail.
    missingId: {
      // Checks run from arrow through item_message_title; when several are missing, only the
      // earliest in this order is reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_message_reddot;
      ImageView itemMessageReddot = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageReddot == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      // All five views were found; the root must be a RelativeLayout for the cast to pass.
      return new ActMessageCollectItemBinding((RelativeLayout) rootView, arrow, itemLayout,
          itemMessageReddot, itemMessageTime, itemMessageTitle);
    }
    // Resolves the numeric id into its resource name, for example ending in id/item_message_time,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
