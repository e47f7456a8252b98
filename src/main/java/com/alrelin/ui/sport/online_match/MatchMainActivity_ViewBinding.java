/*
 * Finds the MultiStateView and the content FrameLayout of a MatchMainActivity and stores them in
 * its fields, and unbind sets both fields back to null. No click handlers are bound.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class MatchMainActivity_ViewBinding implements Unbinder {
  private MatchMainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MatchMainActivity_ViewBinding(MatchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchMainActivity_ViewBinding(MatchMainActivity target, View source) {
    this.target = target;

    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MatchMainActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
    target.content = null;
  }
}
