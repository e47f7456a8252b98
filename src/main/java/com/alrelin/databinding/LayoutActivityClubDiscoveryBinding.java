/*
 * Holds typed references to the views of the club discovery screen, whose root is a FrameLayout.
 * Both inflate overloads end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order and throws on the first one
 * it cannot find, so it only returns a binding once every child field was found. The two included
 * sections are wrapped by their own binding classes' bind methods, so a missing view inside an
 * include fails there instead.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class LayoutActivityClubDiscoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Built by LayoutActivityClubDiscoveryHeaderBinding.bind from the view found under
   * include_discovery.
   */
  @NonNull
  public final LayoutActivityClubDiscoveryHeaderBinding includeDiscovery;

  @NonNull
  public final ClubSearchHeaderBinding includeSearch;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutActivityClubDiscoveryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LayoutActivityClubDiscoveryHeaderBinding includeDiscovery,
      @NonNull ClubSearchHeaderBinding includeSearch, @NonNull SmartTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.includeDiscovery = includeDiscovery;
    this.includeSearch = includeSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_activity_club_discovery, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityClubDiscoveryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before a missing child could be reported.
      FrameLayout appWidget = (FrameLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.include_discovery;
      View includeDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (includeDiscovery == null) {
        break missingId;
      }
      // If a required view inside the include is absent, the nested bind throws its own error and
      // this method never reaches its message.
      LayoutActivityClubDiscoveryHeaderBinding binding_includeDiscovery = LayoutActivityClubDiscoveryHeaderBinding.bind(includeDiscovery);

      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      ClubSearchHeaderBinding binding_includeSearch = ClubSearchHeaderBinding.bind(includeSearch);

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutActivityClubDiscoveryBinding((FrameLayout) rootView, appWidget,
          immersiveActionBar, binding_includeDiscovery, binding_includeSearch, tabLayout, viewPager);
    }
    // id still holds the last id tried; for example, if tabLayout is absent, the message carries
    // the full resource name of R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
