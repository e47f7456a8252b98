/*
 * Binds the leader fragment's action bar, list, multi-state container, search field and selections
 * layout from a source view, and reads two pixel sizes from dimension resources into its padding
 * fields. Each lookup throws if its id is missing or the view has a different type. unbind clears
 * the five view fields, leaves the padding values, and may be called only once.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class AllianceActLeaderFragment_ViewBinding implements Unbinder {
  private AllianceActLeaderFragment target;

  public AllianceActLeaderFragment_ViewBinding(AllianceActLeaderFragment target, View source) {
    this.target = target;

    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.contentSelections = Utils.findRequiredViewAsType(source, R.id.content_selections, "field 'contentSelections'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the resource's dp value to whole pixels for the screen
    // density; for example, 5dp at density 2.0 becomes 10 pixels.
    target.parentPadding = res.getDimensionPixelSize(R.dimen.dp5);
    target.avatarPadding = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    AllianceActLeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.immersiveActionBar = null;
    target.recyclerView = null;
    target.multistate = null;
    target.inputSearch = null;
    target.contentSelections = null;
  }
}
