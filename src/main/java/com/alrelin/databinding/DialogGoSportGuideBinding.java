/*
 * Gives typed access to a guide dialog layout made of a FrameLayout root and one ImageView.
 * inflate builds the layout and passes it to bind. bind looks up that image by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogGoSportGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  private DialogGoSportGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives correct layout parameters while returning the new
    // root itself; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_sport_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSportGuideBinding bind(@NonNull View rootView) {
    int id = R.id.iv_guide;
    ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
    if (ivGuide == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the image was found; the root must be a FrameLayout or the cast throws
    // ClassCastException.
    return new DialogGoSportGuideBinding((FrameLayout) rootView, ivGuide);
  }
}
