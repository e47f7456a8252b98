/*
 * Binds the act_image_item_view layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate adds the views to parent and then binds
 * parent itself, so getRoot returns that parent and the child lookups search it. bind throws a
 * NullPointerException naming the first of button_play, delIcon and image that is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ActImageItemViewBinding implements ViewBinding {
  /**
   * Typed as View with no cast, since the root is whatever container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final NetImageView image;

  private ActImageItemViewBinding(@NonNull View rootView, @NonNull ImageView buttonPlay,
      @NonNull ImageView delIcon, @NonNull NetImageView image) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.delIcon = delIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because bind needs this container to search, and a null parent would
    // leave the inflated views outside any tree bind can reach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent. The returned
    // view is therefore ignored and parent is bound instead.
    inflater.inflate(R.layout.act_image_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActImageItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.delIcon;
      ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      id = R.id.image;
      NetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ActImageItemViewBinding(rootView, buttonPlay, delIcon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
