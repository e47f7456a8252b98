/*
 * Wraps the inflated header layout of the album photo list and hands out typed references to its
 * upload button and tip text. Both inflate overloads end in bind. Callers can also pass a view
 * inflated elsewhere straight to bind. bind looks up each required child under the root, returns a
 * binding holding them with the root, and throws if any child is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemMyAlbumPhotoListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadingPhoto;

  @NonNull
  public final TextView tvUploadingTip;

  private ItemMyAlbumPhotoListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadingPhoto, @NonNull TextView tvUploadingTip) {
    this.rootView = rootView;
    this.btnUploadingPhoto = btnUploadingPhoto;
    this.tvUploadingTip = tvUploadingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumPhotoListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumPhotoListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent resolve the root's layout attributes without
    // adding the view yet. When attachToParent is true, parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_my_album_photo_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumPhotoListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if the button is found but tv_uploading_tip is not, id ends as
    // R.id.tv_uploading_tip.
    missingId: {
      id = R.id.btn_uploading_photo;
      Button btnUploadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadingPhoto == null) {
        break missingId;
      }

      id = R.id.tv_uploading_tip;
      TextView tvUploadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemMyAlbumPhotoListHeaderBinding((RelativeLayout) rootView, btnUploadingPhoto,
          tvUploadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
