/*
 * Inflates or wraps the transaction record layout and exposes its empty-state container, action
 * bar, photo, pull-to-refresh list and tip text. bind searches for the five children by id in a
 * fixed order and either returns the binding or throws with the resource name of the first one
 * absent. Both inflate overloads finish in bind, and getRoot returns the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by the empty_view id; bind fails if the view under that id is of a
   * different type.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final TextView tvTip;

  private ActivityTransactionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivPhoto, @NonNull PullToRefreshListView lvRefresh,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.immersiveActionBar = immersiveActionBar;
    this.ivPhoto = ivPhoto;
    this.lvRefresh = lvRefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        id = R.id.immersiveActionBar;
        break missingId;
      }

      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
      if (ivPhoto == null) {
        id = R.id.iv_photo;
        break missingId;
      }

      // The id is lvRefresh in camel case, unlike the snake_case ids around it; the lookup must
      // use that exact resource name.
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, R.id.lvRefresh);
      if (lvRefresh == null) {
        id = R.id.lvRefresh;
        break missingId;
      }

      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      // All five lookups passed; the root cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new ActivityTransactionRecordBinding((LinearLayout) rootView, emptyView,
          immersiveActionBar, ivPhoto, lvRefresh, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has empty_view and the action bar but not iv_photo throws with a
    // message ending in id/iv_photo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
