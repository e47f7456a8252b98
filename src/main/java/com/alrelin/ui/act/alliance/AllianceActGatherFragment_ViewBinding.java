/*
 * Looks up the gather fragment's action bar and gather layout in a source view and stores them on
 * the fragment. Each lookup throws if its id is missing or the view has the wrong type. unbind
 * nulls both fields and throws if called a second time.
 */
package com.alrelin.ui.act.alliance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.ui.act.alliance.widget.ActGatherLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class AllianceActGatherFragment_ViewBinding implements Unbinder {
  private AllianceActGatherFragment target;

  public AllianceActGatherFragment_ViewBinding(AllianceActGatherFragment target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.gatherLayout = Utils.findRequiredViewAsType(source, R.id.gather_layout, "field 'gatherLayout'", ActGatherLayout.class);
  }

  @Override
  public void unbind() {
    AllianceActGatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.immersiveActionBar = null;
    target.gatherLayout = null;
  }
}
