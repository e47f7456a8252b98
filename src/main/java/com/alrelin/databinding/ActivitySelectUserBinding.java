/*
 * Binds the activity_select_user layout, whose root is a RelativeLayout, to its action bar and its
 * expandable member list. The two inflate overloads inflate the layout and delegate to bind. bind
 * can also wrap a root that is already inflated. It returns a binding only when both children are
 * found, and otherwise throws an exception naming the missing id.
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
import com.alrelin.widget.AnimatedExpandableListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final AnimatedExpandableListView selectMemeberList;

  private ActivitySelectUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull AnimatedExpandableListView selectMemeberList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.selectMemeberList = selectMemeberList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If immersiveActionBar is missing, the select_memeber_list lookup never runs and the
    // exception names immersiveActionBar. The list is reported only when the action bar was found.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.select_memeber_list;
      AnimatedExpandableListView selectMemeberList = ViewBindings.findChildViewById(rootView, id);
      if (selectMemeberList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root class throws
      // ClassCastException here.
      return new ActivitySelectUserBinding((RelativeLayout) rootView, immersiveActionBar,
          selectMemeberList);
    }
    // id still holds whichever of the two lookups failed, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
