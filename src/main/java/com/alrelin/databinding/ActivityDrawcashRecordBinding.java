/*
 * Binds the activity_drawcash_record layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind finds a RelativeLayout, an
 * ImmersiveActionBar and a PullToRefreshListView by id below that root. The binding is built only
 * if all three exist; otherwise a NullPointerException names the first missing id.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDrawcashRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private ActivityDrawcashRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout empty, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawcashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawcashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and attaching is
    // done below on request. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_drawcash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawcashRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order empty, immersiveActionBar, lvRefresh, and id tracks the current one.
    // If both empty and lvRefresh are missing, the message names empty.
    missingId: {
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityDrawcashRecordBinding((RelativeLayout) rootView, empty, immersiveActionBar,
          lvRefresh);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
