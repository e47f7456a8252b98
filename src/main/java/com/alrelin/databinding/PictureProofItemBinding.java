/*
 * Binds the picture_proof_item layout, which is a single NetImageView serving as both the root and
 * the image field. bind does no id lookup; it null-checks the given view, casts it and stores it
 * twice, so inflate and bind never report a missing child.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class PictureProofItemBinding implements ViewBinding {
  @NonNull
  private final NetImageView rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final NetImageView image;

  private PictureProofItemBinding(@NonNull NetImageView rootView, @NonNull NetImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public NetImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureProofItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_proof_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureProofItemBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup runs that would fail on a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so nothing can be missing; a root of any other type throws
    // ClassCastException here.
    NetImageView image = (NetImageView) rootView;

    return new PictureProofItemBinding((NetImageView) rootView, image);
  }
}
