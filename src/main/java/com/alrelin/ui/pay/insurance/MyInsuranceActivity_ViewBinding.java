/*
 * Binds the insurance list screen's three views into the activity and clears them again on unbind:
 * a ColorButton, a PullToRefreshRecyclerView and a MultiStateView. Each lookup fails immediately
 * if its id is missing or holds another widget type.
 */
package com.alrelin.ui.pay.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class MyInsuranceActivity_ViewBinding implements Unbinder {
  private MyInsuranceActivity target;

  public MyInsuranceActivity_ViewBinding(MyInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInsuranceActivity_ViewBinding(MyInsuranceActivity target, View source) {
    this.target = target;

    target.flExportForm = Utils.findRequiredViewAsType(source, R.id.fl_export_form, "field 'flExportForm'", ColorButton.class);
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MyInsuranceActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flExportForm = null;
    target.prv = null;
    target.multiStateView = null;
  }
}
