/*
 * Attaches a MatchItemListFragment's multi-state container and refreshable list to the views with
 * matching ids under the given root, and clears both again on unbind.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class MatchItemListFragment_ViewBinding implements Unbinder {
  private MatchItemListFragment target;

  public MatchItemListFragment_ViewBinding(MatchItemListFragment target, View source) {
    this.target = target;

    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rvRefresh, "field 'rv'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchItemListFragment target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiState = null;
    target.rv = null;
  }
}
