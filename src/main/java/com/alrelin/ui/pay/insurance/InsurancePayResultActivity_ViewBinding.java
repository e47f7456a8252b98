/*
 * Binds the insurance payment result screen's MultiStateView, result icon, message, description
 * and warning texts, and submit button from a root view into the activity. No listeners are
 * attached, so unbind only nulls these six fields.
 */
package com.alrelin.ui.pay.insurance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class InsurancePayResultActivity_ViewBinding implements Unbinder {
  private InsurancePayResultActivity target;

  public InsurancePayResultActivity_ViewBinding(InsurancePayResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InsurancePayResultActivity_ViewBinding(InsurancePayResultActivity target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvPayMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg, "field 'tvPayMsg'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.textWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'textWarn'", TextView.class);
  }

  @Override
  public void unbind() {
    InsurancePayResultActivity target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields must not be read until a new binding is made.
    target.multiStateView = null;
    target.ivResult = null;
    target.tvPayMsg = null;
    target.tvDesc = null;
    target.btnSubmit = null;
    target.textWarn = null;
  }
}
