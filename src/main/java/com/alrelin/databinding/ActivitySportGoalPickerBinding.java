/*
 * Binds the activity_sport_goal_picker layout: inflate builds the tree under a FrameLayout root.
 * bind then resolves its action bar and NumberPickerView and passes them to the private
 * constructor only when both exist.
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

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPickerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySportGoalPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final NumberPickerView picker;

  private ActivitySportGoalPickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull NumberPickerView picker) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.picker = picker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportGoalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGoalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater, so the parent only lends layout parameters. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_sport_goal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportGoalPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Without an earlier cast, a non-ViewGroup root is reported as a missing immersiveActionBar. A
    // ViewGroup that is not a FrameLayout fails with ClassCastException at the constructor call
    // instead.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.picker;
      // A view under picker that is not a NumberPickerView throws ClassCastException here.
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new ActivitySportGoalPickerBinding((FrameLayout) rootView, immersiveActionBar, picker);
    }
    // Example: when picker is absent, the second check breaks out with id left at R.id.picker, so
    // the message ends with package:id/picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
