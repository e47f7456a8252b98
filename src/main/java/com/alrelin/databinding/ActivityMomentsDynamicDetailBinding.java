/*
 * Binds the activity_moments_dynamic_detail layout to typed fields: the root under a second name,
 * an action bar and a pull-to-refresh list. The inflate overloads inflate the layout and pass the
 * root to bind. bind casts the root, then finds the two children by id. A missing child ends
 * binding with an exception naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMomentsDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final ResizeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  private ActivityMomentsDynamicDetailBinding(@NonNull ResizeLayout rootView,
      @NonNull ResizeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvRefresh) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moments_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsDynamicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast cannot fail as a missing view. Only the two lookups below can break out, each
    // setting id first so the error names the one not found.
    missingId: {
      ResizeLayout AppWidget = (ResizeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      // The list type here differs from the one used by the sibling moments bindings. A view under
      // this id of another class fails at this assignment.
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // Both lookups succeeded, so the root is passed once for getRoot and once as AppWidget.
      return new ActivityMomentsDynamicDetailBinding((ResizeLayout) rootView, AppWidget,
          immersiveActionBar, lvRefresh);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
