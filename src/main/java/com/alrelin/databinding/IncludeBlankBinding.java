/*
 * Wraps the include_blank layout, whose root is a RelativeLayout with no child views to look up.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeBlankBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the RelativeLayout root is returned. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBlankBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from ever being
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RelativeLayout; other view types throw ClassCastException here.
    return new IncludeBlankBinding((RelativeLayout) rootView);
  }
}
