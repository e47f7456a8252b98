/*
 * Gives typed access to the view_tag_footprint layout, which consists of one TextView acting as
 * the root. The one-argument inflate forwards with no parent, and every path ends in bind, which
 * just null-checks and casts.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ViewTagFootprintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTagFootprintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout params
    // here; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_tag_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagFootprintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any view, but only a TextView survives this cast.
    return new ViewTagFootprintBinding((TextView) rootView);
  }
}
