/*
 * Binds the activity_act_send_msg_select_user layout, a RelativeLayout root, to typed final
 * fields. The fields are an action bar, a nested RelativeLayout, a pull-to-refresh list, three
 * TextViews and a plain View. The inflate overloads create the tree and pass it to bind. bind
 * exposes the root as AppWidget and resolves seven ids in order. It throws a NullPointerException
 * that names the first missing one.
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

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActSendMsgSelectUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, so it equals getRoot and needs no lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * A second RelativeLayout below the root, distinct from AppWidget.
   */
  @NonNull
  public final RelativeLayout llBottomItem;

  @NonNull
  public final PullToRefreshListView selectMemeberList;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as View, so the lookup under v_line accepts a view of any class, but callers get only
   * View methods without casting.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind passes nine non-null views, the root twice, in field order.
   */
  private ActivityActSendMsgSelectUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RelativeLayout llBottomItem, @NonNull PullToRefreshListView selectMemeberList,
      @NonNull TextView tvNextStep, @NonNull TextView tvSelectAll, @NonNull TextView tvTop,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.llBottomItem = llBottomItem;
    this.selectMemeberList = selectMemeberList;
    this.tvNextStep = tvNextStep;
    this.tvSelectAll = tvSelectAll;
    this.tvTop = tvTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSendMsgSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSendMsgSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false, so parent only supplies layout params; addView below attaches and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_send_msg_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSendMsgSelectUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block groups the seven lookups so that any null jumps past the constructor call
    // with id still holding the failed id.
    missingId: {
      // The cast comes before the first lookup, so a root of another class throws
      // ClassCastException before any id is resolved.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      RelativeLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.select_memeber_list;
      // The generic result is cast to PullToRefreshListView on assignment, so a view of another
      // class under select_memeber_list throws ClassCastException here rather than reaching the
      // null check.
      PullToRefreshListView selectMemeberList = ViewBindings.findChildViewById(rootView, id);
      if (selectMemeberList == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which keeps every public field set.
      return new ActivityActSendMsgSelectUserBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, llBottomItem, selectMemeberList, tvNextStep, tvSelectAll, tvTop,
          vLine);
    }
    // For example, a missing v_line gives "Missing required view with ID: com.alrelin:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
