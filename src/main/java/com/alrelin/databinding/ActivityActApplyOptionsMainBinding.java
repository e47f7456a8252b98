/*
 * Binds the activity_act_apply_options_main layout, a LinearLayout root with an action bar and an
 * option list. Both inflate overloads pass the loaded tree to bind. bind looks up the two children
 * in order and builds the instance only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActApplyOptionsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView optionList;

  private ActivityActApplyOptionsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView optionList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActApplyOptionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActApplyOptionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, using parent only for layout params; attachToParent true
    // therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_act_apply_options_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActApplyOptionsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // If the action bar exists but the option list does not, id is left at R.id.optionList when
      // the break runs, and the error reads Missing required view with ID: followed by that
      // resource name.
      id = R.id.optionList;
      ListView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      return new ActivityActApplyOptionsMainBinding((LinearLayout) rootView, immersiveActionBar,
          optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
