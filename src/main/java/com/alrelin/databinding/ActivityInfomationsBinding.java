/*
 * Binds the activity_infomations layout, a LinearLayout root holding an action bar, a
 * SmartTabLayout and a ViewPager, to typed final fields. Both inflate overloads end in bind, which
 * checks each of the three children in turn and fails with a NullPointerException naming the first
 * one it cannot find.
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

public final class ActivityInfomationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager vp;

  private ActivityInfomationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull SmartTabLayout tabs,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.tabs = tabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfomationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root pick up layout params from it
    // while still returning the root itself for bind. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_infomations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationsBinding bind(@NonNull View rootView) {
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

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException even after every child was found.
      return new ActivityInfomationsBinding((LinearLayout) rootView, immersiveActionBar, tabs, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
