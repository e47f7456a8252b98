/*
 * Binds the scroll error-state layout: a NestedScrollView root holding a LinearLayout and a
 * TextView. Both inflate overloads end in bind, which resolves error_view and tv_error_view in
 * that order. It then builds an immutable binding, or throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutScrollErrorViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView tvErrorView;

  private LayoutScrollErrorViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout errorView, @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. The manual addView that follows
    // does the attaching and dereferences parent, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_scroll_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tv_error_view;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with another root type raises
      // ClassCastException here after both children were found.
      return new LayoutScrollErrorViewBinding((NestedScrollView) rootView, errorView, tvErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
