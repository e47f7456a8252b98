/*
 * Binds the pull-to-refresh list and the multi-state container of JoinMatchClubActivity, looking
 * both up by id under the decor view or a given root. unbind nulls both fields; no listeners are
 * attached.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class JoinMatchClubActivity_ViewBinding implements Unbinder {
  private JoinMatchClubActivity target;

  public JoinMatchClubActivity_ViewBinding(JoinMatchClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required and typed, so a missing id or a view of another class throws
   * IllegalStateException.
   */
  public JoinMatchClubActivity_ViewBinding(JoinMatchClubActivity target, View source) {
    this.target = target;

    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    JoinMatchClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prv = null;
    target.multiStateView = null;
  }
}
