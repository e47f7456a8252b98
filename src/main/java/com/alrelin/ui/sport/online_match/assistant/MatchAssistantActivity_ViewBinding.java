/*
 * Binds the single pull-to-refresh list of a MatchAssistantActivity, found in the window's decor
 * view or in a given root, and unbind clears it again.
 */
package com.alrelin.ui.sport.online_match.assistant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class MatchAssistantActivity_ViewBinding implements Unbinder {
  private MatchAssistantActivity target;

  public MatchAssistantActivity_ViewBinding(MatchAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchAssistantActivity_ViewBinding(MatchAssistantActivity target, View source) {
    this.target = target;

    // The field is named plv but is found by the id lvRefresh; the lookup throws if that id is
    // missing or is not a PullToRefreshListView.
    target.plv = Utils.findRequiredViewAsType(source, R.id.lvRefresh, "field 'plv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MatchAssistantActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv = null;
  }
}
