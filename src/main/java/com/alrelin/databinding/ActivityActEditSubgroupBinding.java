/*
 * Wraps the activity_act_edit_subgroup layout: a LinearLayout root with a title bar, an EditText
 * and a TextView. inflate reaches bind only after optionally attaching the root to a parent. bind
 * checks the three children in a fixed order; the first absent id becomes the exception message,
 * and otherwise the private constructor stores the views. rootView and AppWidget point at the same
 * LinearLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActEditSubgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvSave;

  private ActivityActEditSubgroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull EditText etGroupName,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.etGroupName = etGroupName;
    this.immersiveActionBar = immersiveActionBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActEditSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActEditSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root, not the parent, so bind
    // receives the view whose children it searches.
    View root = inflater.inflate(R.layout.activity_act_edit_subgroup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. With the one-argument inflate, attachToParent is false, so
      // this step is skipped.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActEditSubgroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      // Lookups run from here in order. Each may also throw ClassCastException if the view found
      // under the id is of another type.
      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityActEditSubgroupBinding((LinearLayout) rootView, AppWidget, etGroupName,
          immersiveActionBar, tvSave);
    }
    // For example, with et_group_name present but immersiveActionBar absent, id is
    // R.id.immersiveActionBar and tv_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
