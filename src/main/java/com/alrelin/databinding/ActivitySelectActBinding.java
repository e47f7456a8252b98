/*
 * Binds the activity_select_act layout: a hot-activity button, an ImmersiveActionBar title bar, a
 * PullToRefreshListView, a MultiStateView and an empty-state group with its tip text. inflate
 * builds the tree and hands it to bind, which checks six ids one after another. A missing id
 * aborts with a NullPointerException naming it, so callers either get every field filled or no
 * binding at all. Fields are final and set once in the private constructor; the binding only holds
 * references and keeps no other state.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectActBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the binding's top-level view; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHotActivity;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final LinearLayout signEmptyView;

  @NonNull
  public final TextView tvEmptyTips;

  private ActivitySelectActBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHotActivity,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PullToRefreshListView listview,
      @NonNull MultiStateView multistate, @NonNull LinearLayout signEmptyView,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.btnHotActivity = btnHotActivity;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.multistate = multistate;
    this.signEmptyView = signEmptyView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent, so nothing is attached and no parent-derived
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching, so the conditional addView below is the
    // only attachment step and it happens at most once.
    View root = inflater.inflate(R.layout.activity_select_act, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the error path with
    // id set to the view that was not found.
    missingId: {
      id = R.id.btn_hot_activity;
      Button btnHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnHotActivity == null) {
        break missingId;
      }

      // Lookup order decides which id is named when several are absent; here a missing title bar
      // is reported only after the hot-activity button was found.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.sign_empty_view;
      LinearLayout signEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ActivitySelectActBinding((RelativeLayout) rootView, btnHotActivity,
          immersiveActionBar, listview, multistate, signEmptyView, tvEmptyTips);
    }
    // Converts the failing integer id to its resource name for a readable message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
