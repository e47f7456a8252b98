/*
 * Binds the activity_moments_dynamic_list layout, whose root is a frame, to fields for an action
 * bar, a pull-to-refresh list and a refresh icon. inflate inflates the layout and forwards the
 * root to bind. bind finds the three children by id in field order and builds the instance. If one
 * is missing, binding stops with an exception naming that id, so returned instances never carry
 * null fields.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMomentsDynamicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListViewNew listView;

  @NonNull
  public final ImageView pullRefreshIcon;

  private ActivityMomentsDynamicListBinding(@NonNull FrameLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListViewNew listView, @NonNull ImageView pullRefreshIcon) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.listView = listView;
    this.pullRefreshIcon = pullRefreshIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The optional addView below does, and calling it with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsDynamicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first child not found, and
    // the shared error path uses it.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListViewNew listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_icon;
      ImageView pullRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every constructor argument
      // is set.
      return new ActivityMomentsDynamicListBinding((FrameLayout) rootView, immersiveActionBar,
          listView, pullRefreshIcon);
    }
    // Readable resource name of the missing child's id, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
