/*
 * Binds the trade-record activity's pull-to-refresh list and empty-data label, taking them from
 * the window by default or from any root view passed in; unbind reverses it.
 */
package com.alrelin.ui.sms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class SmsTradeRecordActivity_ViewBinding implements Unbinder {
  private SmsTradeRecordActivity target;

  public SmsTradeRecordActivity_ViewBinding(SmsTradeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsTradeRecordActivity_ViewBinding(SmsTradeRecordActivity target, View source) {
    this.target = target;

    // Both ids must exist under the source view, or binding fails before the activity can use
    // them.
    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsTradeRecordActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prv = null;
    target.tvEmptyData = null;
  }
}
