/*
 * Binds the item_moment_photos layout, whose SquareLayout root holds a single image view.
 * Inflation passes the new root to bind, which needs only item_moment_photo to be present and
 * otherwise throws naming that id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.album.SquareLayout;

public final class ItemMomentPhotosBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final NetImageView itemMomentPhoto;

  private ItemMomentPhotosBinding(@NonNull SquareLayout rootView,
      @NonNull NetImageView itemMomentPhoto) {
    this.rootView = rootView;
    this.itemMomentPhoto = itemMomentPhoto;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then attaches it to parent by hand when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_moment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so it is the only id the exception below can name.
      id = R.id.item_moment_photo;
      NetImageView itemMomentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMomentPhoto == null) {
        break missingId;
      }

      // The root must be a SquareLayout, otherwise this cast throws ClassCastException.
      return new ItemMomentPhotosBinding((SquareLayout) rootView, itemMomentPhoto);
    }
    // Builds the message from the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
