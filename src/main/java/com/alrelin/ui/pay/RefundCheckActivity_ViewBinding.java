/*
 * Binds the refund review screen's title bar, pull-to-refresh list, MultiStateView and its refuse
 * and allow buttons from a view tree. The buttons' debounced clicks go to clickRefundRefused and
 * clickRefundAgree. unbind clears all five fields and both listeners, and it throws on a repeat
 * call.
 */
package com.alrelin.ui.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class RefundCheckActivity_ViewBinding implements Unbinder {
  private RefundCheckActivity target;

  /**
   * Refuse button's view, kept so that unbind can detach its listener.
   */
  private View view2131296537;

  /**
   * Allow button's view, kept for the same reason.
   */
  private View view2131296458;

  public RefundCheckActivity_ViewBinding(RefundCheckActivity target) {
    // Binds against the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundCheckActivity_ViewBinding(final RefundCheckActivity target, View source) {
    this.target = target;

    View view;
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvRefresh, "field 'listView'", PullToRefreshListView.class);
    target.multiState = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiState'", MultiStateView.class);
    // The view variable is reused for both buttons, so each button is stored in its own fields
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_refused_refund, "field 'btn_refused_refund' and method 'clickRefundRefused'");
    target.btn_refused_refund = Utils.castView(view, R.id.btn_refused_refund, "field 'btn_refused_refund'", ColorButton.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefundRefused();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allow_refund, "field 'btn_allow_refund' and method 'clickRefundAgree'");
    target.btn_allow_refund = Utils.castView(view, R.id.btn_allow_refund, "field 'btn_allow_refund'", ColorButton.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefundAgree();
      }
    });
  }

  @Override
  public void unbind() {
    RefundCheckActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.listView = null;
    target.multiState = null;
    target.btn_refused_refund = null;
    target.btn_allow_refund = null;

    // Each listener holds the activity through target, so both are cleared.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
