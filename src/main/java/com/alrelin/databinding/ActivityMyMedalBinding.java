/*
 * Binds activity_my_medal, a FrameLayout root with a CoordinatorLayout, an AppBarLayout, a cover
 * ImageView, an ImmersiveActionBar, a MultiStateView, a SmartTabLayout, a Toolbar and a ViewPager,
 * to a holder of final fields. inflate builds the tree and passes it to bind. bind casts the root,
 * then looks up the eight children in a fixed order. It returns the holder only when all are
 * found, and otherwise throws a NullPointerException naming the first id missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMyMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, stored a second time under this field.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final CoordinatorLayout activityAppBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyMedalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout AppWidget,
      @NonNull CoordinatorLayout activityAppBar, @NonNull AppBarLayout appBar,
      @NonNull ImageView cover, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate, @NonNull SmartTabLayout tabs, @NonNull Toolbar toolBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.activityAppBar = activityAppBar;
    this.appBar = appBar;
    this.cover = cover;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The root is added below only
    // when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view error.
      FrameLayout rootView2 = (FrameLayout) rootView;
      // Each id is stored before its lookup so a break leaves it naming the missing view. If only
      // tabs is absent, five lookups succeed and the error names tabs.
      id = R.id.activity_app_bar;
      CoordinatorLayout activityAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activityAppBar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // This is the androidx appcompat Toolbar; a view of a different type under this id would
      // fail with ClassCastException on assignment.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor. rootView and rootView2 are the same view, so
      // getRoot and AppWidget return one object.
      return new ActivityMyMedalBinding((FrameLayout) rootView, rootView2, activityAppBar, appBar,
          cover, immersiveActionBar, multistate, tabs, toolBar, viewPager);
    }
    // Reached only by a break, so id is the first lookup that returned null, expanded to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
