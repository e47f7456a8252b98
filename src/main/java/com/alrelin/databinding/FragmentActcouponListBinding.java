/*
 * Binds fragment_actcoupon_list in the same shape as the coupon-use-detail binding: a
 * MultiStateView root, exposed again as multistate, and one required pull-to-refresh recycler with
 * id prv. bind throws with the resource name of prv when it is missing.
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

public final class FragmentActcouponListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  private FragmentActcouponListBinding(@NonNull MultiStateView rootView,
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
  public static FragmentActcouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActcouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actcoupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActcouponListBinding bind(@NonNull View rootView) {
    // Cast outside the labeled block because it needs no id check; the child lookup below would
    // not find the root, since it searches only descendants.
    MultiStateView multistate = (MultiStateView) rootView;

    int id;
    missingId: {
      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so both arguments are the same object.
      return new FragmentActcouponListBinding((MultiStateView) rootView, multistate, prv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
