/*
 * Binds fourteen view fields of ActCouponCreatorActivity to the views with matching ids, then
 * releases them again. The one-argument constructor searches the activity's whole window, while
 * the two-argument form takes any root view. Binding must happen once before the fields are used,
 * and unbind must run at most once, after which the activity holds none of these view references.
 */
package com.alrelin.ui.act.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ActCouponCreatorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * released.
   */
  private ActCouponCreatorActivity target;

  public ActCouponCreatorActivity_ViewBinding(ActCouponCreatorActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // into the window or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ActCouponCreatorActivity_ViewBinding(ActCouponCreatorActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, and the quoted string names the field in that message.
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etMinCost = Utils.findRequiredViewAsType(source, R.id.et_min_cost, "field 'etMinCost'", EditText.class);
    target.etTotalCount = Utils.findRequiredViewAsType(source, R.id.et_total_count, "field 'etTotalCount'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
    // Bound as a plain View with no cast, so the llSelectAct field must be declared with a type
    // that accepts View.
    target.llSelectAct = Utils.findRequiredView(source, R.id.ll_select_act, "field 'llSelectAct'");
    target.tvToSelectAct = Utils.findRequiredViewAsType(source, R.id.tv_to_select_act, "field 'tvToSelectAct'", TextView.class);
    target.tvAllAct = Utils.findRequiredViewAsType(source, R.id.tv_all_act, "field 'tvAllAct'", TextView.class);
    target.tvSpecAct = Utils.findRequiredViewAsType(source, R.id.tv_spec_act, "field 'tvSpecAct'", TextView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.selectActCount = Utils.findRequiredViewAsType(source, R.id.select_act_count, "field 'selectActCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActCouponCreatorActivity target = this.target;
    // A second unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer keeps the view tree alive after unbind.
    target.immersiveActionBar = null;
    target.etMoney = null;
    target.etMinCost = null;
    target.etTotalCount = null;
    target.tvLimit = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.btnSubmit = null;
    target.llSelectAct = null;
    target.tvToSelectAct = null;
    target.tvAllAct = null;
    target.tvSpecAct = null;
    target.test = null;
    target.selectActCount = null;
  }
}
