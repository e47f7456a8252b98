/*
 * Holds typed references to the views of the activity_my_order layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds the action bar, the tab strip and the pager by id, in a fixed order, and throws on
 * the first one that is absent. The LinearLayout root is also stored as AppWidget, so both fields
 * point to one object.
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
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root once and passes it to the constructor
   * as both arguments.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull SmartTabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent turn the root's layout
    // attributes into LayoutParams. The view is added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException and no id is reported.
    LinearLayout AppWidget = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((LinearLayout) rootView, AppWidget, immersiveActionBar, tabs,
          viewPager);
    }
    // Here id still holds the lookup that failed. For example, if the action bar is found but
    // R.id.tabs is not, the message names the tabs id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
