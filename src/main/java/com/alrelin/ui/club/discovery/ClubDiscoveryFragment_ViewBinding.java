/*
 * Binds the discovery fragment's list, its multi-state view and its location-failure view, and
 * sends clicks on the no-location text to the fragment's open-location handler. The text view is
 * not stored in the fragment; only the binding keeps it, so that unbind can remove the listener.
 */
package com.alrelin.ui.club.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class ClubDiscoveryFragment_ViewBinding implements Unbinder {
  private ClubDiscoveryFragment target;

  private View tvClubNoLocationView;

  public ClubDiscoveryFragment_ViewBinding(final ClubDiscoveryFragment target, View source) {
    this.target = target;

    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrView, "field 'ptrView'", PullToRefreshRecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
    // Bound as a plain View with no type check, so any view with this id is accepted.
    target.viewLocationFailed = Utils.findRequiredView(source, R.id.content_locate_fail, "field 'viewLocationFailed'");
    View view;
    // The error text names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_club_no_location, "method 'onOpenLocationClicked'");
    tvClubNoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClubDiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrView = null;
    target.multistate = null;
    target.viewLocationFailed = null;

    tvClubNoLocationView.setOnClickListener(null);
    tvClubNoLocationView = null;
  }
}
