/*
 * Wraps the item_main_tab layout, whose root is a FrameLayout, exposing a badge container, an icon
 * and a title. Both inflate overloads hand the new root to bind, which looks up the three ids in
 * order and stops at the first one missing, so any returned binding has all three views set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.alrelin.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BGABadgeLinearLayout badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemMainTabBinding(@NonNull FrameLayout rootView, @NonNull BGABadgeLinearLayout badge,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root to parent by hand;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge;
      // The lookup result is cast to the declared variable type, so a view that has this id but
      // another type fails with ClassCastException rather than returning null.
      BGABadgeLinearLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when badge, icon and title were all found; the cast requires the root to be a
      // FrameLayout.
      return new ItemMainTabBinding((FrameLayout) rootView, badge, icon, title);
    }
    // For example, if badge and icon exist but title does not, id still holds R.id.title here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
