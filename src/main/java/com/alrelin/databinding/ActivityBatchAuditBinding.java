/*
 * Turns the activity_batch_audit layout into a holder of typed view references. Either inflate
 * overload builds the view tree and passes its root to bind, which finds five required children by
 * ID and hands them to the private constructor. The root is kept both as rootView, returned by
 * getRoot, and as AppWidget.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityBatchAuditBinding implements ViewBinding {
  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final LinearLayout llBottomItem;

  @NonNull
  public final TextView tvButongguo;

  @NonNull
  public final TextView tvTongguo;

  /**
   * Private, so instances come only from bind, which has already null-checked every child.
   */
  private ActivityBatchAuditBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout AppWidget,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PullToRefreshListView listview,
      @NonNull LinearLayout llBottomItem, @NonNull TextView tvButongguo,
      @NonNull TextView tvTongguo) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.llBottomItem = llBottomItem;
    this.tvButongguo = tvButongguo;
    this.tvTongguo = tvTongguo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attach set returns the parent
    // instead of the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_batch_audit, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchAuditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      // Searches the views below rootView, not rootView itself; a null result skips the return and
      // falls through to the error path.
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      LinearLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_butongguo;
      TextView tvButongguo = ViewBindings.findChildViewById(rootView, id);
      if (tvButongguo == null) {
        break missingId;
      }

      id = R.id.tv_tongguo;
      TextView tvTongguo = ViewBindings.findChildViewById(rootView, id);
      if (tvTongguo == null) {
        break missingId;
      }

      return new ActivityBatchAuditBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, listview, llBottomItem, tvButongguo, tvTongguo);
    }
    // The ID still holds the lookup that failed: if listview is absent, it is R.id.listview, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
