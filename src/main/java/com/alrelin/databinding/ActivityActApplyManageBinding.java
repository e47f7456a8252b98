/*
 * Binds the activity_act_apply_manage layout, whose root is a MultiStateView holding a
 * pull-to-refresh expandable list, an included no-data block and a bottom bar. The bottom bar has
 * two text views and a divider. Both inflate overloads funnel into bind, which checks the children
 * in a fixed order and throws for the first missing id. The included block is not kept as a raw
 * view: it is wrapped in ActSignupManagerNodataViewBinding, so its inner views are reached through
 * that nested binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;

public final class ActivityActApplyManageBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final PullToRefreshExpandableListView elvApplyManager;

  /**
   * Holds the included layout through its own binding class, built in bind from the view found
   * under include_nodataview.
   */
  @NonNull
  public final ActSignupManagerNodataViewBinding includeNodataview;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RelativeLayout rlBottomItem;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final View vLine;

  private ActivityActApplyManageBinding(@NonNull MultiStateView rootView,
      @NonNull PullToRefreshExpandableListView elvApplyManager,
      @NonNull ActSignupManagerNodataViewBinding includeNodataview,
      @NonNull MultiStateView multistate, @NonNull RelativeLayout rlBottomItem,
      @NonNull TextView tvExport, @NonNull TextView tvSendMsg, @NonNull View vLine) {
    this.rootView = rootView;
    this.elvApplyManager = elvApplyManager;
    this.includeNodataview = includeNodataview;
    this.multistate = multistate;
    this.rlBottomItem = rlBottomItem;
    this.tvExport = tvExport;
    this.tvSendMsg = tvSendMsg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActApplyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActApplyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_apply_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActApplyManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.elv_apply_manager;
      PullToRefreshExpandableListView elvApplyManager = ViewBindings.findChildViewById(rootView, id);
      if (elvApplyManager == null) {
        break missingId;
      }

      id = R.id.include_nodataview;
      View includeNodataview = ViewBindings.findChildViewById(rootView, id);
      if (includeNodataview == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw its own
      // missing-view error. Such a failure happens before rl_bottom_item and the later ids are
      // looked up.
      ActSignupManagerNodataViewBinding binding_includeNodataview = ActSignupManagerNodataViewBinding.bind(includeNodataview);

      // The root is reused by cast, so multistate and getRoot() return the same object; because it
      // needs no id lookup, it can never be the view named in the missing-view error.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.rl_bottom_item;
      RelativeLayout rlBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups and the nested bind succeed; if tv_export were missing,
      // bind would stop with id equal to R.id.tv_export, and tv_send_msg and v_line would never be
      // looked up.
      return new ActivityActApplyManageBinding((MultiStateView) rootView, elvApplyManager,
          binding_includeNodataview, multistate, rlBottomItem, tvExport, tvSendMsg, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
