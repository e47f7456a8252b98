/*
 * Binds the multi-state container and the pull-to-refresh list of InsuranceListActivity, and nulls
 * them again on unbind. Both views are required, and unbind may be called only once.
 */
package com.alrelin.ui.act.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class InsuranceListActivity_ViewBinding implements Unbinder {
  private InsuranceListActivity target;

  public InsuranceListActivity_ViewBinding(InsuranceListActivity target) {
    // Uses the activity's decor view as the root, so it must run after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceListActivity_ViewBinding(InsuranceListActivity target, View source) {
    this.target = target;

    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    InsuranceListActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
    target.listView = null;
  }
}
