/*
 * Binds the activity_moments layout to typed fields: an action bar, a pull-to-refresh list, an
 * input layout and a refresh icon, with the root itself exposed a second time. inflate inflates
 * the layout and calls bind. bind takes the root directly and then finds the four children by id.
 * The first absent child ends binding with an exception naming its id, so a returned instance has
 * no null fields.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMomentsBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final ResizeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListViewNew lvRefresh;

  @NonNull
  public final LinearLayout momentsInputLayout;

  @NonNull
  public final ImageView pullRefreshIcon;

  private ActivityMomentsBinding(@NonNull ResizeLayout rootView, @NonNull ResizeLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListViewNew lvRefresh, @NonNull LinearLayout momentsInputLayout,
      @NonNull ImageView pullRefreshIcon) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
    this.momentsInputLayout = momentsInputLayout;
    this.pullRefreshIcon = pullRefreshIcon;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks parent layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView does it below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast and never from a lookup, so it can never cause the
      // missing-view path. A root of another type throws ClassCastException here instead.
      ResizeLayout AppWidget = (ResizeLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the id of the first child not
      // found.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListViewNew lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.moments_input_layout;
      LinearLayout momentsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsInputLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_icon;
      ImageView pullRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot value and once as AppWidget, so both fields
      // hold the same object.
      return new ActivityMomentsBinding((ResizeLayout) rootView, AppWidget, immersiveActionBar,
          lvRefresh, momentsInputLayout, pullRefreshIcon);
    }
    // Reached only through a break from one of the four lookups, never through the AppWidget cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
