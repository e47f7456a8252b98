/*
 * Holds typed references to the views of the activity_sms_package_list layout, so callers reach
 * them without their own lookups. Both inflate overloads inflate that layout and hand the root to
 * bind. bind finds the action bar, the pull-to-refresh list and the empty-data text below the root
 * and passes them to the private constructor. An instance therefore exists only with all four
 * references set, and getRoot and AppWidget return the same root object.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySmsPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  @NonNull
  public final TextView tvEmptyData;

  private ActivitySmsPackageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshRecyclerView prv, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.AppWidget = layout;
    this.immersiveActionBar = immersiveActionBar;
    this.prv = prv;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is left to the next step.
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sms_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsPackageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout layout = (LinearLayout) rootView;

    // The cast above throws ClassCastException before any lookup if the root is not a
    // LinearLayout. id keeps the last ID tried so the error path can name it.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ActivitySmsPackageListBinding((LinearLayout) rootView, layout, immersiveActionBar,
          prv, tvEmptyData);
    }
    // Example: with tv_empty_data absent, the first two lookups succeed and the third breaks out.
    // The message then ends with the resource name in package:id/tv_empty_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
