/*
 * Binds the joinable-acts list screen: a divider, a drop-down menu, a pull-to-refresh list, a
 * multi-state view, an action bar, a cancel button, a search field and its container, plus one
 * padding size read from resources. A debounced click on the cancel button calls the activity's
 * cancel method. The button view is also kept privately, so unbind can detach that listener after
 * the activity's fields are cleared. Each required lookup throws when its id is absent or has
 * another type, and unbind may run only once.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.dropdown.DropDownMenu;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class AllianceActsForJoinActivity_ViewBinding implements Unbinder {
  private AllianceActsForJoinActivity target;

  /**
   * Private reference to the cancel button, used by unbind to remove the click listener after
   * target.btnCancel is nulled.
   */
  private View btnCancelView;

  public AllianceActsForJoinActivity_ViewBinding(AllianceActsForJoinActivity target) {
    // Uses the activity window's decor view as the root, so every id must be inflated in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AllianceActsForJoinActivity_ViewBinding(final AllianceActsForJoinActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrView, "field 'ptrView'", PullToRefreshRecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    // Fetched uncast first, because the same view both fills btnCancel as a TextView and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", RelativeLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted from the dp resource to whole pixels at the current density; for example, 5dp at
    // density 3.0 gives 15.
    target.itemPadding = res.getDimensionPixelSize(R.dimen.dp5);
  }

  @Override
  public void unbind() {
    AllianceActsForJoinActivity target = this.target;
    // Throws on a second call; otherwise the null btnCancelView below would fail instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.dropDownMenu = null;
    target.ptrView = null;
    target.multistate = null;
    target.immersiveActionBar = null;
    target.btnCancel = null;
    target.searchText = null;
    target.searchContent = null;

    // Removes the listener that references the activity before the private view reference is
    // dropped.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
