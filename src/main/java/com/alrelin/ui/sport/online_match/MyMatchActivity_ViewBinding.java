/*
 * Assigns a MyMatchActivity's multi-state view from its layout, and clears that reference when
 * unbound.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class MyMatchActivity_ViewBinding implements Unbinder {
  private MyMatchActivity target;

  /**
   * This constructor searches the whole window through its decor view, so the activity's content
   * must already be set when it is called.
   */
  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMatchActivity_ViewBinding(MyMatchActivity target, View source) {
    this.target = target;

    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MyMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
  }
}
