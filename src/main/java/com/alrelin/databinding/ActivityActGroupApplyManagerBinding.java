/*
 * Wraps the activity_act_group_apply_manager layout, whose root is a MultiStateView. Beneath it
 * are an included section, a ListView, a SwipeRefreshLayout, a RelativeLayout, two TextViews and a
 * plain View. bind resolves seven children by id in order, turning the included one into its own
 * binding object, and uses the root as multistate. The first missing id aborts with an exception;
 * otherwise every view goes to the private constructor. inflate only produces the root and
 * optionally attaches it before calling bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public final class ActivityActGroupApplyManagerBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * A nested binding object for the included layout, not the raw View; reach its children through
   * it.
   */
  @NonNull
  public final ActSignupManagerNodataViewBinding includeNodataview;

  @NonNull
  public final ListView lv;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RelativeLayout rlBottomItem;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final View vLine;

  private ActivityActGroupApplyManagerBinding(@NonNull MultiStateView rootView,
      @NonNull ActSignupManagerNodataViewBinding includeNodataview, @NonNull ListView lv,
      @NonNull MultiStateView multistate, @NonNull RelativeLayout rlBottomItem,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvExport, @NonNull TextView tvSendMsg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.includeNodataview = includeNodataview;
    this.lv = lv;
    this.multistate = multistate;
    this.rlBottomItem = rlBottomItem;
    this.srl = srl;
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
  public static ActivityActGroupApplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGroupApplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's MultiStateView root, which bind casts.
    // Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_group_apply_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGroupApplyManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_nodataview;
      // Found as a plain View so it can be handed to the nested class's bind. That call runs
      // before the remaining ids are checked, so anything it throws surfaces first.
      View includeNodataview = ViewBindings.findChildViewById(rootView, id);
      if (includeNodataview == null) {
        break missingId;
      }
      ActSignupManagerNodataViewBinding binding_includeNodataview = ActSignupManagerNodataViewBinding.bind(includeNodataview);

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The root itself doubles as multistate. It is cast, not searched, because the id lookups
      // only cover descendants.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.rl_bottom_item;
      RelativeLayout rlBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomItem == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      return new ActivityActGroupApplyManagerBinding((MultiStateView) rootView,
          binding_includeNodataview, lv, multistate, rlBottomItem, srl, tvExport, tvSendMsg, vLine);
    }
    // For example, with every view up to srl present but tv_export absent, id is R.id.tv_export.
    // getResourceName turns it into the qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
