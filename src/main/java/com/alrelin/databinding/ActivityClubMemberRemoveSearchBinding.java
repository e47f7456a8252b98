/*
 * Binds the removal search layout: a LinearLayout root with a title bar and a plain ListView.
 * inflate inflates the layout and forwards the root to bind. bind finds both children by ID and
 * constructs the binding only when neither is missing; otherwise it throws with the missing view's
 * resource name. getRoot and AppWidget return the same root view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberRemoveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view cast to LinearLayout. It is the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView listview;

  private ActivityClubMemberRemoveSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ListView listview) {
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
  public static ActivityClubMemberRemoveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberRemoveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding the root to it
    // happens next, and only on request.
    View root = inflater.inflate(R.layout.activity_club_member_remove_search, parent, false);
    // Calling this overload with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberRemoveSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it identifies the child that was not
    // found.
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      // The lookup's result is cast to ListView on assignment. A view that has this ID but a
      // different type throws ClassCastException instead of being treated as missing.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new ActivityClubMemberRemoveSearchBinding((LinearLayout) rootView, AppWidget,
          immersiveActionBar, listview);
    }
    // The exception text ends with the resource name, e.g. "com.alrelin:id/listview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
