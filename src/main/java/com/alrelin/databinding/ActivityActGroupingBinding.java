/*
 * Wraps the activity_act_grouping layout: a RelativeLayout root with a title bar, a
 * PullToRefreshListView, a LinearLayout and two TextViews. Callers get an instance only through
 * inflate or bind. bind looks up five children in a fixed order, then either passes them with the
 * root to the private constructor or throws naming the first missing id. rootView and AppWidget
 * refer to the same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActGroupingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final PullToRefreshListView groupingMemebersList;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llBottomItem;

  @NonNull
  public final TextView tvMoveToGroup;

  @NonNull
  public final TextView tvNewGroup;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * object's lifetime.
   */
  private ActivityActGroupingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull PullToRefreshListView groupingMemebersList,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout llBottomItem,
      @NonNull TextView tvMoveToGroup, @NonNull TextView tvNewGroup) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.groupingMemebersList = groupingMemebersList;
    this.immersiveActionBar = immersiveActionBar;
    this.llBottomItem = llBottomItem;
    this.tvMoveToGroup = tvMoveToGroup;
    this.tvNewGroup = tvNewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's root, which bind expects; the
    // parent still shapes layout params. Attaching is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_act_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGroupingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast, not looked up. A root of another class throws ClassCastException before
      // any child is checked.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.grouping_memebers_list;
      // Searches the root's descendants. A view under this id of another class fails the
      // assignment with ClassCastException rather than breaking out.
      PullToRefreshListView groupingMemebersList = ViewBindings.findChildViewById(rootView, id);
      if (groupingMemebersList == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      LinearLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_move_to_group;
      TextView tvMoveToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToGroup == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      return new ActivityActGroupingBinding((RelativeLayout) rootView, AppWidget,
          groupingMemebersList, immersiveActionBar, llBottomItem, tvMoveToGroup, tvNewGroup);
    }
    // Reached only by a break. For example, if only tv_new_group is absent, the four earlier
    // lookups succeed and the message names R.id.tv_new_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
