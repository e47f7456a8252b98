/*
 * Assigns an OfficialMatchActivity's multi-state view from its window layout, and clears it again
 * on unbind.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class OfficialMatchActivity_ViewBinding implements Unbinder {
  private OfficialMatchActivity target;

  /**
   * This constructor uses the window's decor view as the search root, so it requires the content
   * view to be set before binding.
   */
  public OfficialMatchActivity_ViewBinding(OfficialMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialMatchActivity_ViewBinding(OfficialMatchActivity target, View source) {
    this.target = target;

    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    OfficialMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
  }
}
