/*
 * Binds the include_network_error_view layout, whose LinearLayout root is the error view itself
 * and has no child lookups. The inflate overloads feed bind, which only checks for null and casts
 * the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeNetworkErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout errorView;

  private IncludeNetworkErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.include_network_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNetworkErrorViewBinding bind(@NonNull View rootView) {
    // There is no child lookup that would otherwise fail, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout. No resource lookup is involved.
    LinearLayout errorView = (LinearLayout) rootView;

    return new IncludeNetworkErrorViewBinding((LinearLayout) rootView, errorView);
  }
}
