/*
 * Binds a LinearLayout-rooted layout holding an ImmersiveActionBar, a PullToRefreshListView and a
 * MultiStateView. inflate creates the tree and hands its root to bind, which resolves the three
 * children by id in a fixed order. If a child is missing, bind throws a NullPointerException that
 * names the first one it could not find. The root is exposed both through getRoot and as
 * AppWidget.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class NormalPulllistBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The root LinearLayout itself rather than a child; bind fills it by casting rootView.
   */
  @NonNull public final LinearLayout AppWidget;

  @NonNull public final ImmersiveActionBar immersiveActionBar;

  @NonNull public final PullToRefreshListView listview;

  @NonNull public final MultiStateView multistate;

  private NormalPulllistBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView listview,
      @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPulllistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPulllistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_pulllist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPulllistBinding bind(@NonNull View rootView) {
    LinearLayout AppWidget = (LinearLayout) rootView;
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the view that was not found.
    missingId:
    {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      return new NormalPulllistBinding(
          (LinearLayout) rootView, AppWidget, immersiveActionBar, listview, multistate);
    }
    // Reached only by a break. For example, if listview is absent, id holds R.id.listview,
    // multistate is never searched, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
