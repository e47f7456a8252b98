/*
 * Binds a layout holding four NetImageView slots and four ImageView slots, numbered 0 to 3, under
 * a RelativeLayout root, and exposes them as typed fields. Both inflate overloads inflate the same
 * layout and hand the root to bind. bind resolves all eight views in a fixed order and builds the
 * binding only when every one is present. Otherwise it stops at the first absent view and throws
 * with that view's name.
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

public final class ItemMyAlbumPhotoListPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView ivPhoto0;

  @NonNull
  public final NetImageView ivPhoto1;

  @NonNull
  public final NetImageView ivPhoto2;

  @NonNull
  public final NetImageView ivPhoto3;

  @NonNull
  public final ImageView ivSelected0;

  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  /**
   * Private, so instances come only from bind, which passes nothing until all eight lookups have
   * returned non-null.
   */
  private ItemMyAlbumPhotoListPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView ivPhoto0, @NonNull NetImageView ivPhoto1,
      @NonNull NetImageView ivPhoto2, @NonNull NetImageView ivPhoto3,
      @NonNull ImageView ivSelected0, @NonNull ImageView ivSelected1,
      @NonNull ImageView ivSelected2, @NonNull ImageView ivSelected3) {
    this.rootView = rootView;
    this.ivPhoto0 = ivPhoto0;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivSelected0 = ivSelected0;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumPhotoListPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from. The caller
    // must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumPhotoListPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single path for both cases. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_album_photo_list_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumPhotoListPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: photos 0 to 3, then selection images 0 to 3. If iv_photo_2 and
    // iv_selected_1 were both absent, the break at iv_photo_2 fires first, so only that id reaches
    // the message and the later lookups never run.
    missingId: {
      id = R.id.iv_photo_0;
      NetImageView ivPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto0 == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      NetImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      NetImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_3;
      NetImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_selected_0;
      ImageView ivSelected0 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected0 == null) {
        break missingId;
      }

      id = R.id.iv_selected_1;
      ImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected_2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected_3;
      ImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast then requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ItemMyAlbumPhotoListPhotosBinding((RelativeLayout) rootView, ivPhoto0, ivPhoto1,
          ivPhoto2, ivPhoto3, ivSelected0, ivSelected1, ivSelected2, ivSelected3);
    }
    // Converts the numeric id to its resource name, e.g. com.alrelin:id/iv_selected_2, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
