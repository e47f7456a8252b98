/*
 * Wraps the fragment_picture layout: a FrameLayout root with a SubsamplingScaleImageView and a
 * TextView, both found by id and kept as final fields. The two inflate overloads build the tree
 * and pass it to bind, which is also the entry point for a view inflated elsewhere. bind either
 * returns a complete instance or throws, naming the first absent child.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.alrelin.R;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ssiv;

  @NonNull
  public final TextView tvProgress;

  private FragmentPictureBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView ssiv, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ssiv = ssiv;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only reads the parent's layout parameters; attaching is done by
    // hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names ssiv, not tv_progress.
      id = R.id.ssiv;
      SubsamplingScaleImageView ssiv = ViewBindings.findChildViewById(rootView, id);
      if (ssiv == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentPictureBinding((FrameLayout) rootView, ssiv, tvProgress);
    }
    // Reached only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
