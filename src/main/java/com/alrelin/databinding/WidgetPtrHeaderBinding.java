/*
 * Wraps the widget_ptr_header layout, whose root is a RelativeLayout with no children bound by id.
 * The inflate overloads inflate detached, add to the parent only on request, and pass the result
 * to bind, which null-checks and casts.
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

public final class WidgetPtrHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WidgetPtrHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPtrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPtrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; attachToParent true
    // then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.widget_ptr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPtrHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new WidgetPtrHeaderBinding((RelativeLayout) rootView);
  }
}
