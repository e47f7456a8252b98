/*
 * Wraps the item_publish_moments_dynamic_photo layout, a RelativeLayout root with a single
 * required NetImageView. inflate builds the tree, and bind pulls out the image, throwing with its
 * resource name when it is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemPublishMomentsDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView image;

  private ItemPublishMomentsDynamicPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishMomentsDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishMomentsDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this item's RelativeLayout root, which bind then
    // casts; had the inflater attached it, the return value would be the parent instead.
    View root = inflater.inflate(R.layout.item_publish_moments_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishMomentsDynamicPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its ID.
    int id;
    missingId: {
      id = R.id.image;
      NetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only one lookup guards this return, so the root cast is the sole other failure: a root
      // that is not a RelativeLayout throws ClassCastException.
      return new ItemPublishMomentsDynamicPhotoBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
