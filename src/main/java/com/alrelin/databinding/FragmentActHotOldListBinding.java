/*
 * Binds fragment_act_hot_old_list: a FrameLayout root holding a create button, a pull-to-refresh
 * list, a multi-state view, a no-data panel and a text view. Control runs from inflate to bind to
 * the private constructor. bind requires all five children and reports the first id it fails to
 * find. The holder only keeps references and sets no visibility or state on any of them.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentActHotOldListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final PullToRefreshRecyclerView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  /**
   * Declared as LinearLayout, so the view with id rl_no_data_view must be a LinearLayout in this
   * layout, although the weekend binding types the same id as a RelativeLayout; a mismatch throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout rlNoDataView;

  @NonNull
  public final TextView tvClubNoLocation;

  private FragmentActHotOldListBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreate,
      @NonNull PullToRefreshRecyclerView lvRefresh, @NonNull MultiStateView multistate,
      @NonNull LinearLayout rlNoDataView, @NonNull TextView tvClubNoLocation) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.rlNoDataView = rlNoDataView;
    this.tvClubNoLocation = tvClubNoLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActHotOldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActHotOldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_hot_old_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActHotOldListBinding bind(@NonNull View rootView) {
    // Each found view is kept in a local that is in scope only inside the labeled block. That is
    // why the constructor call sits at the block's end, and why the failure path after it cannot
    // see those views.
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshRecyclerView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.rl_no_data_view;
      LinearLayout rlNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataView == null) {
        break missingId;
      }

      id = R.id.tv_club_no_location;
      TextView tvClubNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNoLocation == null) {
        break missingId;
      }

      return new FragmentActHotOldListBinding((FrameLayout) rootView, btnCreate, lvRefresh,
          multistate, rlNoDataView, tvClubNoLocation);
    }
    // This is reached only through a break, so id is the lookup that returned null. The exception
    // type is NullPointerException, although the cause is a layout without that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
