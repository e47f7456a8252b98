/*
 * Binds the activity_photo_detail layout, whose root is a ResizeLayout. bind finds three required
 * children and throws a NullPointerException naming the first one that is absent. The root is
 * stored twice, as the private rootView returned by getRoot and as the public AppWidget field, and
 * both refer to the same object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root itself rather than from a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ResizeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  private ActivityPhotoDetailBinding(@NonNull ResizeLayout rootView,
      @NonNull ResizeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout inputLayout, @NonNull PullToRefreshListView lvRefresh) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.inputLayout = inputLayout;
    this.lvRefresh = lvRefresh;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Casting first means a root that is not a ResizeLayout throws ClassCastException before any
      // lookup runs.
      ResizeLayout AppWidget = (ResizeLayout) rootView;

      // Only these three ids can reach the throw; with lvRefresh alone missing, the first two
      // lookups succeed and id ends as R.id.lvRefresh.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // rootView is cast again here and passes the same check it passed for AppWidget, so both
      // arguments refer to one view.
      return new ActivityPhotoDetailBinding((ResizeLayout) rootView, AppWidget, immersiveActionBar,
          inputLayout, lvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
