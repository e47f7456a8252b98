/*
 * Binds the coupon selection screen's seven views into the activity. Each goes through a checked
 * lookup that throws if the id is absent or the view cannot be cast to the declared type. The
 * one-argument constructor searches the window's decor view, so the content layout must be in
 * place first. unbind clears the same seven fields and may run only once.
 */
package com.alrelin.ui.pay.insurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class SelectInsuranceCouponActivity_ViewBinding implements Unbinder {
  private SelectInsuranceCouponActivity target;

  public SelectInsuranceCouponActivity_ViewBinding(SelectInsuranceCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectInsuranceCouponActivity_ViewBinding(SelectInsuranceCouponActivity target, View source) {
    this.target = target;

    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.flUse = Utils.findRequiredViewAsType(source, R.id.fl_use, "field 'flUse'", FrameLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.tvCouponCost = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cost, "field 'tvCouponCost'", TextView.class);
    // ivSelectAll is an ImageView while its sibling llSelectAll is a LinearLayout. Swapping these
    // widget types in the layout would make the cast check throw at bind time.
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectInsuranceCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above, even
    // though the fields are still being cleared.
    this.target = null;

    target.tvEmptyData = null;
    target.prv = null;
    target.flBottom = null;
    target.flUse = null;
    target.llSelectAll = null;
    target.tvCouponCost = null;
    target.ivSelectAll = null;
  }
}
