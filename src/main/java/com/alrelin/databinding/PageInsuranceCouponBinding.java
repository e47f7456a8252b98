/*
 * Binds a layout whose root is a MultiStateView containing a PullToRefreshRecyclerView. bind casts
 * the root, looks up prv by id, and stores the root twice, as rootView and as multistate.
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

public final class PageInsuranceCouponBinding implements ViewBinding {
  @NonNull private final MultiStateView rootView;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull public final MultiStateView multistate;

  @NonNull public final PullToRefreshRecyclerView prv;

  private PageInsuranceCouponBinding(
      @NonNull MultiStateView rootView,
      @NonNull MultiStateView multistate,
      @NonNull PullToRefreshRecyclerView prv) {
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
  public static PageInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInsuranceCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is done by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.page_insurance_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInsuranceCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
      // even when prv is present.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      return new PageInsuranceCouponBinding(multistate, multistate, prv);
    }
    // Only the prv lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
