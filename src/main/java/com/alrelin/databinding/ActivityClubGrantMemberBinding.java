/*
 * Binds the activity_club_grant_member layout: a RelativeLayout root with an action bar and a user
 * grid. Inflating passes the tree to bind, which requires both child IDs and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubGrantMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root, obtained by casting rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final GridViewNotScroll userGrid;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityClubGrantMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull GridViewNotScroll userGrid) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.userGrid = userGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubGrantMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubGrantMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root comes back.
    View root = inflater.inflate(R.layout.activity_club_grant_member, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the first cast throws ClassCastException.
   */
  @NonNull
  public static ActivityClubGrantMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the missing child.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Only checked after immersiveActionBar was found, so a tree missing both views reports
      // immersiveActionBar.
      id = R.id.userGrid;
      GridViewNotScroll userGrid = ViewBindings.findChildViewById(rootView, id);
      if (userGrid == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityClubGrantMemberBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, userGrid);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
