/*
 * Binds the views of the activity_sex_selector layout to final fields: an action bar, three
 * separator views, two RelativeLayouts and two ImageViews under a RelativeLayout root. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and finish in
 * bind. bind looks up the eight required ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySexSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final View sexLine0;

  @NonNull
  public final View sexLine1;

  @NonNull
  public final View sexLine2;

  @NonNull
  public final RelativeLayout sexMan;

  @NonNull
  public final ImageView sexManSelected;

  @NonNull
  public final RelativeLayout sexWoman;

  @NonNull
  public final ImageView sexWomanSelected;

  private ActivitySexSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull View sexLine0,
      @NonNull View sexLine1, @NonNull View sexLine2, @NonNull RelativeLayout sexMan,
      @NonNull ImageView sexManSelected, @NonNull RelativeLayout sexWoman,
      @NonNull ImageView sexWomanSelected) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.sexLine0 = sexLine0;
    this.sexLine1 = sexLine1;
    this.sexLine2 = sexLine2;
    this.sexMan = sexMan;
    this.sexManSelected = sexManSelected;
    this.sexWoman = sexWoman;
    this.sexWomanSelected = sexWomanSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated view and parent only supplies
    // layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sex_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike ActivitySettingsBinding, the root is not cast until the constructor call, so a root of
   * the wrong class is detected only after all eight lookups pass.
   */
  @NonNull
  public static ActivitySexSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the failing id; with sex_line1
      // absent, the immersiveActionBar and sex_line0 checks pass and the exception names
      // sex_line1.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.sex_line0;
      View sexLine0 = ViewBindings.findChildViewById(rootView, id);
      if (sexLine0 == null) {
        break missingId;
      }

      id = R.id.sex_line1;
      View sexLine1 = ViewBindings.findChildViewById(rootView, id);
      if (sexLine1 == null) {
        break missingId;
      }

      id = R.id.sex_line2;
      View sexLine2 = ViewBindings.findChildViewById(rootView, id);
      if (sexLine2 == null) {
        break missingId;
      }

      id = R.id.sex_man;
      RelativeLayout sexMan = ViewBindings.findChildViewById(rootView, id);
      if (sexMan == null) {
        break missingId;
      }

      id = R.id.sex_man_selected;
      // Assigning into an ImageView local checks the view's class, so a view of another type under
      // sex_man_selected throws ClassCastException here rather than the missing-view error.
      ImageView sexManSelected = ViewBindings.findChildViewById(rootView, id);
      if (sexManSelected == null) {
        break missingId;
      }

      id = R.id.sex_woman;
      RelativeLayout sexWoman = ViewBindings.findChildViewById(rootView, id);
      if (sexWoman == null) {
        break missingId;
      }

      id = R.id.sex_woman_selected;
      ImageView sexWomanSelected = ViewBindings.findChildViewById(rootView, id);
      if (sexWomanSelected == null) {
        break missingId;
      }

      // This RelativeLayout cast is the only check on the root's type and throws
      // ClassCastException if the layout's root has another class.
      return new ActivitySexSelectorBinding((RelativeLayout) rootView, immersiveActionBar, sexLine0,
          sexLine1, sexLine2, sexMan, sexManSelected, sexWoman, sexWomanSelected);
    }
    // Resolves the failing id to its resource name for the message; the throw then keeps a partly
    // bound instance from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
