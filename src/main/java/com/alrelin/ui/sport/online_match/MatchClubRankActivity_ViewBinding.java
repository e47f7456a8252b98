/*
 * Binds only the multi-state container of MatchClubRankActivity, from the decor view or a given
 * root, and clears that single field on unbind; a second unbind throws.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class MatchClubRankActivity_ViewBinding implements Unbinder {
  private MatchClubRankActivity target;

  public MatchClubRankActivity_ViewBinding(MatchClubRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchClubRankActivity_ViewBinding(MatchClubRankActivity target, View source) {
    this.target = target;

    // The id multistate is also used by JoinMatchClubActivity's binding here; it must resolve to a
    // MultiStateView or binding throws.
    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MatchClubRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
  }
}
