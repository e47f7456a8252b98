/*
 * Binds the scroll loading layout: a NestedScrollView root wrapping one LinearLayout. inflate
 * builds the tree and passes it to bind. bind requires the loading_view child and otherwise throws
 * a NullPointerException with that id's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutScrollLoadingViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout loadingView;

  private LayoutScrollLoadingViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scroll_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single lookup, the only way out of this block is a missing loading_view, so the
    // exception always names that id.
    missingId: {
      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; any other type throws
      // ClassCastException.
      return new LayoutScrollLoadingViewBinding((NestedScrollView) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
