/*
 * Binds layout_error_view, a LinearLayout root with one required TextView, tv_error_view; the
 * inflate overloads build the tree, and bind checks for that view and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorView;

  private LayoutErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the explicit addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // The assignment inside the argument records the id before the lookup, which the failure
      // path after the block relies on.
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id = R.id.tv_error_view);
      if (tvErrorView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes the lookup and
      // then throws ClassCastException.
      return new LayoutErrorViewBinding((LinearLayout) rootView, tvErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
