/*
 * Looks up three required views by id in the activity's layout, stores them in the activity's
 * fields, and clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, and each lookup throws if its id is absent or the view has the wrong type.
 */
package com.alrelin.ui.act.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ActCityListActivity_ViewBinding implements Unbinder {
  private ActCityListActivity target;

  public ActCityListActivity_ViewBinding(ActCityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCityListActivity_ViewBinding(ActCityListActivity target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    ActCityListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.recyclerView = null;
    target.multistate = null;
  }
}
