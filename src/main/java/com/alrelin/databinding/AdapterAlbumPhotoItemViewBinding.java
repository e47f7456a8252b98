/*
 * Wraps an album photo item layout rooted in a RelativeLayout, exposing a plain background view, a
 * NetImageView for the photo and a selection ImageView. inflate produces the view tree and
 * delegates to bind. bind checks the three children in order and either constructs the binding or
 * throws for the first absent one.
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
import com.alrelin.widget.NetImageView;

public final class AdapterAlbumPhotoItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View AdapterAblumPhotoLightBg;

  @NonNull
  public final NetImageView AdapterAlbumPhotoImage;

  @NonNull
  public final ImageView ivSelected;

  private AdapterAlbumPhotoItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View AdapterAblumPhotoLightBg, @NonNull NetImageView AdapterAlbumPhotoImage,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.AdapterAblumPhotoLightBg = AdapterAblumPhotoLightBg;
    this.AdapterAlbumPhotoImage = AdapterAlbumPhotoImage;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlbumPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlbumPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than through the inflater so that bind always receives
    // the item root, not the parent.
    View root = inflater.inflate(R.layout.adapter_album_photo_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlbumPhotoItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first check, so a layout missing every child reports AdapterAblumPhotoLightBg.
      id = R.id.AdapterAblumPhotoLightBg;
      View AdapterAblumPhotoLightBg = ViewBindings.findChildViewById(rootView, id);
      if (AdapterAblumPhotoLightBg == null) {
        break missingId;
      }

      id = R.id.AdapterAlbumPhotoImage;
      NetImageView AdapterAlbumPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (AdapterAlbumPhotoImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so none of the final fields can be
      // null.
      return new AdapterAlbumPhotoItemViewBinding((RelativeLayout) rootView,
          AdapterAblumPhotoLightBg, AdapterAlbumPhotoImage, ivSelected);
    }
    // Resource names come from the root's Resources, so the message shows the full
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
