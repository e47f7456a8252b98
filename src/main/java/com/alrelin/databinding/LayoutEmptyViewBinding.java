/*
 * Binds layout_empty_view, a FrameLayout root with one required TextView, tv_no_data; inflate
 * builds the tree and hands it to bind, which throws a NullPointerException naming that id if the
 * TextView is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoData;

  private LayoutEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout's own root; addView then attaches it
    // when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // id is assigned inside the call, so it already holds tv_no_data when the break leaves the
      // block.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id = R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout; even after the lookup succeeds, a root of another type
      // throws ClassCastException here.
      return new LayoutEmptyViewBinding((FrameLayout) rootView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
