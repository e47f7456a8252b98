/*
 * Binds the activity_group_space layout, rooted at a RelativeLayout, to a text label, an inner
 * RelativeLayout, a PullToRefreshListView and an ImmersiveActionBar. The AppWidget field is not
 * looked up by id: bind sets it to the root view itself, so AppWidget and getRoot return the same
 * object. The other four views are found by id in order. The first one missing stops bind with a
 * NullPointerException naming it.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityGroupSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final TextView groupSpaceApplyText;

  @NonNull
  public final RelativeLayout groupSpaceLayout;

  @NonNull
  public final PullToRefreshListView groupSpaceList;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivityGroupSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull TextView groupSpaceApplyText,
      @NonNull RelativeLayout groupSpaceLayout,
      @NonNull PullToRefreshListView groupSpaceList,
      @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.groupSpaceApplyText = groupSpaceApplyText;
    this.groupSpaceLayout = groupSpaceLayout;
    this.groupSpaceList = groupSpaceList;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSpaceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists.
    RelativeLayout appWidget = (RelativeLayout) rootView;

    int id;
    // Break target for failed lookups. For example, with group_space_layout missing,
    // group_space_apply_text is found, the break skips the rest, and the throw names
    // group_space_layout.
    missingId: {
      id = R.id.group_space_apply_text;
      TextView groupSpaceApplyText = ViewBindings.findChildViewById(rootView, id);
      if (groupSpaceApplyText == null) {
        break missingId;
      }

      id = R.id.group_space_layout;
      RelativeLayout groupSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupSpaceLayout == null) {
        break missingId;
      }

      id = R.id.group_space_list;
      PullToRefreshListView groupSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (groupSpaceList == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the first two arguments refer to the same
      // RelativeLayout.
      return new ActivityGroupSpaceBinding((RelativeLayout) rootView, appWidget,
          groupSpaceApplyText, groupSpaceLayout, groupSpaceList, immersiveActionBar);
    }
    // Reached only after a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
