/*
 * Binds the griditem_face_detail layout: a LinearLayout root with one required
 * TouchableNetImageView whose id is itemImage. inflate builds the tree and passes it to bind,
 * which looks up the image. If the image is absent, bind throws a NullPointerException naming the
 * id; otherwise it builds the binding through the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.TouchableNetImageView;

/**
 * A view binding class for the layout resource {@code griditem_face_detail.xml}.
 */
public final class GriditemFaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchableNetImageView itemImage;

  private GriditemFaceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TouchableNetImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.griditem_face_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GriditemFaceDetailBinding.bind(root);
  }

  @NonNull
  @SuppressWarnings("UnnecessaryParentheses")
  public static GriditemFaceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports itemImage.
      id = R.id.itemImage;
      TouchableNetImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new GriditemFaceDetailBinding((LinearLayout) rootView, itemImage);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
