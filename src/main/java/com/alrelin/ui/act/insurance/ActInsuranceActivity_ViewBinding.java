/*
 * Binds the insurance screen's state container, expandable list, price labels and pay control onto
 * ActInsuranceActivity, and nulls them on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type throws while binding.
 */
package com.alrelin.ui.act.insurance;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class ActInsuranceActivity_ViewBinding implements Unbinder {
  private ActInsuranceActivity target;

  public ActInsuranceActivity_ViewBinding(ActInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActInsuranceActivity_ViewBinding(ActInsuranceActivity target, View source) {
    this.target = target;

    // Found by the id multistate; a layout that gives this view a different id makes construction
    // throw IllegalStateException.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.eListView = Utils.findRequiredViewAsType(source, R.id.elv_act_insurance, "field 'eListView'", ExpandableListView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'payMoneyTv'", TextView.class);
    target.tv_pay_free = Utils.findRequiredViewAsType(source, R.id.tv_pay_free, "field 'tv_pay_free'", TextView.class);
    target.tv_pay_money_origin = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_origin, "field 'tv_pay_money_origin'", TextView.class);
    // goPayBtn is typed as TextView, so the view behind tv_go_pay must be a TextView or a subclass
    // of it.
    target.goPayBtn = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'goPayBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ActInsuranceActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.eListView = null;
    target.payMoneyTv = null;
    target.tv_pay_free = null;
    target.tv_pay_money_origin = null;
    target.goPayBtn = null;
  }
}
