/*
 * Finds the activity's pull-to-refresh list and empty-data label in its window and stores them in
 * its fields; unbind nulls both fields and the target, so it works once per binding.
 */
package com.alrelin.ui.sms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public class SmsIndexActivity_ViewBinding implements Unbinder {
  private SmsIndexActivity target;

  public SmsIndexActivity_ViewBinding(SmsIndexActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SmsIndexActivity_ViewBinding(SmsIndexActivity target, View source) {
    this.target = target;

    target.prv = Utils.findRequiredViewAsType(source, R.id.prv, "field 'prv'", PullToRefreshRecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prv = null;
    target.tvEmptyData = null;
  }
}
