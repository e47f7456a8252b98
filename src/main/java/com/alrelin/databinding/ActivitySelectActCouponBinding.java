/*
 * Binds the activity_select_act_coupon layout, whose LinearLayout root holds an ImmersiveActionBar
 * title bar, a PullToRefreshRecyclerView and an empty-data text. Both inflate overloads end in
 * bind, which looks up the three ids in order and builds the instance only when all are present.
 * If one is missing, bind throws a NullPointerException carrying that id's resource name.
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

public final class ActivitySelectActCouponBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so this binding cannot wrap a tree with another
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshRecyclerView prv;

  @NonNull
  public final TextView tvEmptyData;

  private ActivitySelectActCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshRecyclerView prv, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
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
  public static ActivitySelectActCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectActCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attachment, if requested, happens only through the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_select_act_coupon, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectActCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at the break it names the first view not found; for
    // example, an absent prv leaves id at R.id.prv.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.prv;
      PullToRefreshRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ActivitySelectActCouponBinding((LinearLayout) rootView, immersiveActionBar, prv,
          tvEmptyData);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
