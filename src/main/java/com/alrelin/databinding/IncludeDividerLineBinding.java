/*
 * Wraps the include_divider_line layout, whose root view is also exposed as the field divideLine.
 * inflate builds the single view and passes it to bind, which checks only for null and stores the
 * root under both names.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divideLine;

  private IncludeDividerLineBinding(@NonNull View rootView, @NonNull View divideLine) {
    this.rootView = rootView;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the divider has no container-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only. addView performs attachment when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDividerLineBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no child is looked up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // divide_line is the root element itself, so divideLine and getRoot() return the same view.
    // Changing its visibility or size changes the whole included layout.
    View divideLine = rootView;

    // Both arguments are the same object, and no cast is applied, so any non-null View is
    // accepted.
    return new IncludeDividerLineBinding(rootView, divideLine);
  }
}
