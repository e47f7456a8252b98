/*
 * Binds five TextView fields of a DaifuUserDetailView to child views looked up by id, and clears
 * them again in unbind(). The one-argument constructor searches the target view's own hierarchy,
 * and unbind() may be called only once per binding.
 */
package com.alrelin.widget.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;

public class DaifuUserDetailView_ViewBinding implements Unbinder {
  private DaifuUserDetailView target;

  /**
   * Passing the target as both arguments makes the view itself the root for every id lookup.
   */
  public DaifuUserDetailView_ViewBinding(DaifuUserDetailView target) {
    this(target, target);
  }

  public DaifuUserDetailView_ViewBinding(DaifuUserDetailView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or is not a TextView,
    // so a layout without these five ids fails at construction.
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", TextView.class);
    target.textActTicketName = Utils.findRequiredViewAsType(source, R.id.text_act_ticket_name, "field 'textActTicketName'", TextView.class);
    target.textActTicketPrice = Utils.findRequiredViewAsType(source, R.id.text_act_ticket_price, "field 'textActTicketPrice'", TextView.class);
    target.textInsuranceTicketName = Utils.findRequiredViewAsType(source, R.id.text_insurance_ticket_name, "field 'textInsuranceTicketName'", TextView.class);
    target.textInsuranceTicketPrice = Utils.findRequiredViewAsType(source, R.id.text_insurance_ticket_price, "field 'textInsuranceTicketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DaifuUserDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind() hits the check above
    // and throws instead of running again.
    this.target = null;

    target.textUser = null;
    target.textActTicketName = null;
    target.textActTicketPrice = null;
    target.textInsuranceTicketName = null;
    target.textInsuranceTicketPrice = null;
  }
}
