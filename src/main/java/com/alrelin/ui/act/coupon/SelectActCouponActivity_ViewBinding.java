/*
 * Binds the pull-to-refresh list and the empty-data label of SelectActCouponActivity, and clears
 * both on unbind. unbind may run only once.
 */
package com.alrelin.ui.act.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class SelectActCouponActivity_ViewBinding implements Unbinder {
  private SelectActCouponActivity target;

  public SelectActCouponActivity_ViewBinding(SelectActCouponActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActCouponActivity_ViewBinding(SelectActCouponActivity target, View source) {
    this.target = target;

    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectActCouponActivity target = this.target;
    // Throws on a second call so that a double release is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prv = null;
    target.tvEmptyData = null;
  }
}
