/*
 * Inflates or wraps the transaction record detail layout. It exposes the same five kinds of views,
 * under the same ids, as the transaction record binding, but reads them from its own layout. bind
 * looks them up in a fixed order and throws naming the first missing id. Both inflate overloads
 * pass the new root to bind.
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

public final class ActivityTransactionRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout under empty_view in this layout; using the same id name as another
   * layout does not make it the same view.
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

  private ActivityTransactionRecordDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only activity_transaction_record_detail is inflated here; attaching is done below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_transaction_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, so a missing empty_view is reported before any later view
      // is searched.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTransactionRecordDetailBinding((LinearLayout) rootView, emptyView,
          immersiveActionBar, ivPhoto, lvRefresh, tvTip);
    }
    // getResourceName maps the stored id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
