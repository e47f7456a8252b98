/*
 * Wraps the root FrameLayout of the it_is_time_to_sport layout and exposes no child views. bind
 * only checks for null and casts, and inflate builds the layout and hands its root to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ItIsTimeToSportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItIsTimeToSportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItIsTimeToSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItIsTimeToSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_is_time_to_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItIsTimeToSportBinding bind(@NonNull View rootView) {
    // The cast to FrameLayout accepts null, so null is rejected here with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItIsTimeToSportBinding((FrameLayout) rootView);
  }
}
