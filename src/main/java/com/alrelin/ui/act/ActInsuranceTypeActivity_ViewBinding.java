/*
 * Binds the insurance-type activity's views from a root view into the activity's fields, and wires
 * a debounced click on the description text to the activity's clickDesc method. Construction looks
 * up each required view by id and throws an exception naming the field if that view is missing or
 * has the wrong type. unbind clears those fields and detaches the listener, and may run only once.
 */
package com.alrelin.ui.act;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ActInsuranceTypeActivity_ViewBinding implements Unbinder {
  private ActInsuranceTypeActivity target;

  /**
   * Kept so unbind can still reach the view and remove its click listener after the activity's
   * textDesc field has been nulled.
   */
  private View descView;

  public ActInsuranceTypeActivity_ViewBinding(ActInsuranceTypeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public ActInsuranceTypeActivity_ViewBinding(final ActInsuranceTypeActivity target, View source) {
    this.target = target;

    View view;
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    view = Utils.findRequiredView(source, R.id.text_desc, "field 'textDesc' and method 'clickDesc'");
    target.textDesc = Utils.castView(view, R.id.text_desc, "field 'textDesc'", TextView.class);
    descView = view;
    // Butter Knife's debouncing listener filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    target.insuranceGroup = Utils.findRequiredViewAsType(source, R.id.insurance_group, "field 'insuranceGroup'", RadioGroup.class);
    target.choiceNoNeed = Utils.findRequiredViewAsType(source, R.id.choice_noneed, "field 'choiceNoNeed'", RadioButton.class);
    target.choiceSelf = Utils.findRequiredViewAsType(source, R.id.choice_self, "field 'choiceSelf'", RadioButton.class);
    target.choiceUnify = Utils.findRequiredViewAsType(source, R.id.choice_unify, "field 'choiceUnify'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ActInsuranceTypeActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null descView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.textDesc = null;
    target.insuranceGroup = null;
    target.choiceNoNeed = null;
    target.choiceSelf = null;
    target.choiceUnify = null;

    // Detaches the anonymous listener so the view no longer references the activity.
    descView.setOnClickListener(null);
    descView = null;
  }
}
