/*
 * Holds the tabbed screen inflated from fragment_act_list: a LinearLayout root, an action bar, a
 * SmartTabLayout and a ViewPager. bind resolves the three children in order and the private
 * constructor stores them. The tab strip and the pager are only stored here, so linking them is up
 * to the caller.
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

/**
 * Act列表
 */
public final class FragmentActListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself, so AppWidget and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentActListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull SmartTabLayout smartTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.smartTab = smartTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads inflate this one fixed resource; the one-argument form passes no parent and
    // does not attach.
    View root = inflater.inflate(R.layout.fragment_act_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // smartTab is checked before viewPager, so a layout lacking both reports smartTab.
      id = R.id.smartTab;
      SmartTabLayout smartTab = ViewBindings.findChildViewById(rootView, id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentActListBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          smartTab, viewPager);
    }
    // For example, a missing pager gives "Missing required view with ID: " followed by the full
    // resource name of viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
