/*
 * Binds the refund no-data layout, whose root RelativeLayout is exposed twice: through getRoot and
 * as rlNoDataView. bind searches for only the single TextView child, then constructs the binding.
 * The inflate overloads supply the root and delegate to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutRefundNoDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNoDataView;

  @NonNull
  public final TextView tvNoActivity;

  private LayoutRefundNoDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoDataView, @NonNull TextView tvNoActivity) {
    this.rootView = rootView;
    this.rlNoDataView = rlNoDataView;
    this.tvNoActivity = tvNoActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. When attachToParent is true the view is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refund_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundNoDataViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // rlNoDataView is the root itself rather than a looked-up child, so rlNoDataView and
      // rootView refer to the same object. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlNoDataView = (RelativeLayout) rootView;

      id = R.id.tv_no_activity;
      TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivity == null) {
        break missingId;
      }

      return new LayoutRefundNoDataViewBinding((RelativeLayout) rootView, rlNoDataView,
          tvNoActivity);
    }
    // Only the tv_no_activity lookup can cause the break, so the reported name is always that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
