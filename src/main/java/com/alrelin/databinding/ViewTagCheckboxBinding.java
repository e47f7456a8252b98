/*
 * Binds the view_tag_checkbox layout, whose root is a single CheckBox, so the binding holds only
 * that root and does no child lookups.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

import java.util.Objects;

public final class ViewTagCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ViewTagCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagCheckboxBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException labelled rootView. A root that is not a
    // CheckBox then fails the cast with ClassCastException, so no id check or resource-name
    // message is involved.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewTagCheckboxBinding((CheckBox) rootView);
  }
}
