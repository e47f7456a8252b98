/*
 * Binds layout_error_view_club_main, a LinearLayout root with one required TextView under the id
 * tv_error_view, the same id LayoutErrorViewBinding looks up in its own layout; inflate builds the
 * tree and bind checks for the view.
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

public final class LayoutErrorViewClubMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorView;

  private LayoutErrorViewClubMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewClubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewClubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads layout_error_view_club_main; the attach step below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error_view_club_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewClubMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // Sets id while passing it, so the failure path after the block can name tv_error_view.
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id = R.id.tv_error_view);
      if (tvErrorView == null) {
        break missingId;
      }

      // The root is cast only on success; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutErrorViewClubMainBinding((LinearLayout) rootView, tvErrorView);
    }
    // Builds the exception text from the resource name, which ends in id/tv_error_view for this
    // layout's only check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
