/*
 * Binds the package-list activity's pull-to-refresh list and empty-data label by looking them up
 * under a given root view, and unbind clears them again.
 */
package com.alrelin.ui.sms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class SmsPackageListActivity_ViewBinding implements Unbinder {
  private SmsPackageListActivity target;

  public SmsPackageListActivity_ViewBinding(SmsPackageListActivity target) {
    // Defaults the lookup root to the window's decor view, which holds the content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsPackageListActivity_ViewBinding(SmsPackageListActivity target, View source) {
    this.target = target;

    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsPackageListActivity target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prv = null;
    target.tvEmptyData = null;
  }
}
