/*
 * Binds the activity_sms_record layout: inflate builds the view tree, and bind resolves the action
 * bar, the pull-to-refresh list and the empty-data text beneath the LinearLayout root. The private
 * constructor is reached only after all three are found, so no field of an instance is null.
 * getRoot and AppWidget share the root object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySmsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical reference to rootView; both constructor arguments come from the same cast in bind.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  @NonNull
  public final TextView tvEmptyData;

  private ActivitySmsRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PullToRefreshRecyclerView prv,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.AppWidget = layout;
    this.immersiveActionBar = immersiveActionBar;
    this.prv = prv;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching while still using the parent's layout
    // parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sms_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    LinearLayout layout = (LinearLayout) rootView;

    // The root cast above fails with ClassCastException for any non-LinearLayout root before
    // lookups start. id is left at the ID that failed.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.prv;
      // A view with this ID but of a different class raises ClassCastException here instead of the
      // missing-view exception.
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ActivitySmsRecordBinding((LinearLayout) rootView, layout, immersiveActionBar, prv,
          tvEmptyData);
    }
    // Example: if prv is missing, the immersiveActionBar lookup passes and the second one breaks
    // out. The message then ends with package:id/prv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
