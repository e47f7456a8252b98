/*
 * Binds the activity's action bar, recycler view and multi-state view, searching the decor view
 * when only the activity is given. The layout id multistate is stored in the field multiStateView,
 * so the id and the field name differ. unbind nulls the three fields and clears the stored target,
 * so a second unbind throws.
 */
package com.alrelin.ui.club;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ClubMemberListActivity_ViewBinding implements Unbinder {
  private ClubMemberListActivity target;

  public ClubMemberListActivity_ViewBinding(ClubMemberListActivity target) {
    // Lookups search the whole window, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ClubMemberListActivity_ViewBinding(ClubMemberListActivity target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    ClubMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.recyclerView = null;
    target.multiStateView = null;
  }
}
