/*
 * Finds the skip button under the given root view and sends its clicks, debounced, to the
 * component's clickSkip. unbind detaches that listener and may run only once.
 */
package com.alrelin.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;

public class AdsScreenCommonComponent2_ViewBinding implements Unbinder {
  private AdsScreenCommonComponent2 target;

  private View view2131296554;

  public AdsScreenCommonComponent2_ViewBinding(final AdsScreenCommonComponent2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'clickSkip'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    AdsScreenCommonComponent2 target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener releases the component it captured.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
