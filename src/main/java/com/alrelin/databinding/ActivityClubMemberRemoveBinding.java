/*
 * Binds the member removal layout: a LinearLayout root with a title bar and a pull-to-refresh
 * expandable list. inflate builds the layout and hands it to bind, which checks that both children
 * exist before constructing the binding. The root is kept twice, as the private rootView returned
 * by getRoot and as the public AppWidget field.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshExpandableListView listview;

  private ActivityClubMemberRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshExpandableListView listview) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent. It
    // also returns the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_club_member_remove, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberRemoveBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, control jumps past the return and id names the view that was not found.
    missingId: {
      // Cast before any search, so a root of the wrong type throws ClassCastException first.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new ActivityClubMemberRemoveBinding((LinearLayout) rootView, AppWidget,
          immersiveActionBar, listview);
    }
    // Reached only through a break. The numeric id becomes a full resource name, for example
    // "com.alrelin:id/immersiveActionBar" when the title bar is missing, and that name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
