/*
 * Binds the activity_act_apply_main layout, whose LinearLayout root holds an action bar, a
 * container for items and a submit button. Both inflate overloads end in bind, which resolves the
 * three children in a fixed order. The first one that is absent stops the lookup, and bind throws
 * a NullPointerException naming that id. The returned instance keeps the views in final fields and
 * exposes the root through getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActApplyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final Button submit;

  private ActivityActApplyMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout itemLayout,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.itemLayout = itemLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActApplyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActApplyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root detached while still taking layout params from
    // parent; attaching is done by hand below, so a null parent must come with attachToParent
    // false.
    View root = inflater.inflate(R.layout.activity_act_apply_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActApplyMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the constructor call and jumps to the throw after the block; reaching the
    // return means all three lookups found their view.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityActApplyMainBinding((LinearLayout) rootView, immersiveActionBar,
          itemLayout, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
