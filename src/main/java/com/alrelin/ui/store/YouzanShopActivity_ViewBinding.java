/*
 * ButterKnife binding that finds the YouzanBrowser with id youzan in the activity's decor view and
 * stores it in the activity's youzan field. unbind clears the field and drops the reference to the
 * activity.
 */
package com.alrelin.ui.store;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class YouzanShopActivity_ViewBinding implements Unbinder {
  private YouzanShopActivity target;

  @UiThread
  public YouzanShopActivity_ViewBinding(YouzanShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouzanShopActivity_ViewBinding(YouzanShopActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a YouzanBrowser, so the activity's layout must
    // contain it.
    target.youzan = Utils.findRequiredViewAsType(source, R.id.youzan, "field 'youzan'", YouzanBrowser.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouzanShopActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youzan = null;
  }
}
