/*
 * Wires a fragment's views: it looks up a pull-to-refresh list, a multi-state view, a no-data
 * layout and two clickable views, and stores them in the fragment. Clicks on the create button and
 * on the no-location text both go to the fragment's single onViewClicked handler, which receives
 * the clicked view so it can tell them apart. The binding keeps its own references to those two
 * views so that unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.alrelin.ui.act.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class ActHotOldFragment_ViewBinding implements Unbinder {
  private ActHotOldFragment target;

  private View btnCreateView;

  private View tvClubNoLocationView;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated view; each
   * required lookup throws if its id is missing.
   */
  public ActHotOldFragment_ViewBinding(final ActHotOldFragment target, View source) {
    this.target = target;

    target.lvRefresh = Utils.findRequiredViewAsType(source, R.id.lvRefresh, "field 'lvRefresh'", PullToRefreshRecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rl_no_data_view, "field 'rlNoDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_club_no_location, "field 'tvClubNoLocation' and method 'onViewClicked'");
    target.tvClubNoLocation = Utils.castView(view, R.id.tv_club_no_location, "field 'tvClubNoLocation'", TextView.class);
    tvClubNoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActHotOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRefresh = null;
    target.multistate = null;
    target.btnCreate = null;
    target.rlNoDataView = null;
    target.tvClubNoLocation = null;

    // Uses the binding's own view references, since the fragment's fields were nulled just above.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    tvClubNoLocationView.setOnClickListener(null);
    tvClubNoLocationView = null;
  }
}
