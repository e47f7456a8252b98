/*
 * Finds the skip button under the given root view and routes its debounced clicks to the
 * component's clickSkip. unbind removes the listener and throws if called again.
 */
package com.alrelin.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;

public class AdsScreenCommonComponent_ViewBinding implements Unbinder {
  private AdsScreenCommonComponent target;

  private View view2131296554;

  public AdsScreenCommonComponent_ViewBinding(final AdsScreenCommonComponent target, View source) {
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
    AdsScreenCommonComponent target = this.target;
    // target is nulled before cleanup, so any later unbind call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the component, so it is cleared before the view reference is dropped.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
