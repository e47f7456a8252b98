/*
 * Finds the explanation text view inside a MedalExplainView and stores it in tvExplain, and unbind
 * clears it again.
 */
package com.alrelin.ui.sport.online_match.medal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;

public class MedalExplainView_ViewBinding implements Unbinder {
  private MedalExplainView target;

  public MedalExplainView_ViewBinding(MedalExplainView target) {
    // The view is passed as its own search root, which works because MedalExplainView is itself a
    // View, so tv_explain is searched among its own children.
    this(target, target);
  }

  public MedalExplainView_ViewBinding(MedalExplainView target, View source) {
    this.target = target;

    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalExplainView target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
  }
}
