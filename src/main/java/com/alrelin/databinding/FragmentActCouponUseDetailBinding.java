/*
 * Binds the fragment_act_coupon_use_detail layout, whose root is itself the MultiStateView, and
 * one required child, the pull-to-refresh list with id prv. inflate builds the tree and bind turns
 * it into the holder, throwing if prv is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentActCouponUseDetailBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * This is the same object as rootView, exposed under its own name so callers can switch states
   * without calling getRoot.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  private FragmentActCouponUseDetailBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistate, @NonNull PullToRefreshRecyclerView prv) {
    this.rootView = rootView;
    this.multistate = multistate;
    this.prv = prv;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActCouponUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActCouponUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_coupon_use_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActCouponUseDetailBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up because the child-id search only scans below rootView
    // and would not return the root itself. A root that is not a MultiStateView throws
    // ClassCastException here, before any id is checked.
    MultiStateView multistate = (MultiStateView) rootView;

    int id;
    missingId: {
      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      return new FragmentActCouponUseDetailBinding((MultiStateView) rootView, multistate, prv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
