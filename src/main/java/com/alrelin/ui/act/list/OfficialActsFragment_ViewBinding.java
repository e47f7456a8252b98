/*
 * Looks up an immersive action bar, a pull-to-refresh list and a multi-state view in the
 * fragment's root view, assigns them to the fragment's fields, and nulls them again on unbind.
 * Each lookup throws if the id is missing or the type differs, and a second unbind throws because
 * the first call clears the target.
 */
package com.alrelin.ui.act.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class OfficialActsFragment_ViewBinding implements Unbinder {
  private OfficialActsFragment target;

  public OfficialActsFragment_ViewBinding(OfficialActsFragment target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptr_view, "field 'ptrView'", PullToRefreshRecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    OfficialActsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.ptrView = null;
    target.multistate = null;
  }
}
