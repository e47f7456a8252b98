/*
 * Looks up the group member screen's views under a root view and stores them in the activity's
 * fields. It also sends the delete row's debounced clicks to clickDeleteMembers. unbind clears
 * every one of those fields, detaches the listener and may run only once per binding.
 */
package com.alrelin.ui.group;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorLinearLayout;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class GroupUsersGridActivity_ViewBinding implements Unbinder {
  private GroupUsersGridActivity target;

  /**
   * Holds the delete row's view so that unbind can remove the click listener given to it.
   */
  private View view2131296798;

  public GroupUsersGridActivity_ViewBinding(GroupUsersGridActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupUsersGridActivity_ViewBinding(final GroupUsersGridActivity target, View source) {
    this.target = target;

    View view;
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.groupMemberNum = Utils.findRequiredViewAsType(source, R.id.groupMenmberNum, "field 'groupMemberNum'", TextView.class);
    target.managerGrid = Utils.findRequiredViewAsType(source, R.id.managerGrid, "field 'managerGrid'", GridViewNotScroll.class);
    target.managerTip = Utils.findRequiredViewAsType(source, R.id.manager_tip, "field 'managerTip'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found as a plain View,
    // cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'clickDeleteMembers'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ColorLinearLayout.class);
    view2131296798 = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not call
    // clickDeleteMembers twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteMembers();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multistate = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multistate'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    GroupUsersGridActivity target = this.target;
    // The field is copied to a local and then nulled, so a second unbind throws here instead of
    // clearing the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.flSearch = null;
    target.groupMemberNum = null;
    target.managerGrid = null;
    target.managerTip = null;
    target.del = null;
    target.recyclerView = null;
    target.multistate = null;

    // The anonymous listener captures target, so removing it drops that reference to the activity.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
