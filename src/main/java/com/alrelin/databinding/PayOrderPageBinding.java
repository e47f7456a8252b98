/*
 * Binds the pay_order_page layout, a RelativeLayout root holding a pull-to-refresh list, a top
 * line view and a no-data text view. inflate builds the tree and hands it to bind, which finds the
 * three children by id in order and throws with the name of the first one missing; the private
 * constructor only stores them.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class PayOrderPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvNoDataView;

  private PayOrderPageBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvRefresh, @NonNull View topLine,
      @NonNull TextView tvNoDataView) {
    this.rootView = rootView;
    this.lvRefresh = lvRefresh;
    this.topLine = topLine;
    this.tvNoDataView = tvNoDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the addView below attaches, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_order_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.lv_refresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_no_data_view;
      TextView tvNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a wrong root
      // type throws ClassCastException here instead of a missing-view error.
      return new PayOrderPageBinding((RelativeLayout) rootView, lvRefresh, topLine, tvNoDataView);
    }
    // Reached only through a break, with id naming the first child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
