/*
 * Wraps the header_my_medal layout, which exposes only its FrameLayout root. inflate builds it and
 * may attach it to a parent, and bind just checks and casts the root, so there is no missing-view
 * case.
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

public final class HeaderMyMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HeaderMyMedalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyMedalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new HeaderMyMedalBinding((FrameLayout) rootView);
  }
}
