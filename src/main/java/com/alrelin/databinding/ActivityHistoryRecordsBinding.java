/*
 * Binds the views of the activity_history_records layout under a RelativeLayout root: a title row
 * with a circular user image, a pull-to-refresh list, empty-state views, a found button and a
 * bottom bar with chat and follow controls. inflate creates the layout and passes its root to
 * bind, which looks up thirteen required children by id in a fixed order. bind throws
 * NullPointerException naming the first one missing, so a returned binding has no null fields.
 * getRoot and AppWidget both return the same root object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself; bind hands the same cast view to both this field and rootView.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnFound;

  @NonNull
  public final CircleImageView civUserLogo;

  @NonNull
  public final RelativeLayout historyEmpty;

  @NonNull
  public final TextView historyEmptyFromCamera;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llBottomItem;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final PullToRefreshListView llHistoryRecord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFollowBtn;

  @NonNull
  public final TextView tvNoData;

  /**
   * Plain View, so any view type under this id satisfies the binding.
   */
  @NonNull
  public final View vLine;

  /**
   * Receives the root twice, once as rootView and once as AppWidget, both from the same cast in
   * bind.
   */
  private ActivityHistoryRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnFound,
      @NonNull CircleImageView civUserLogo, @NonNull RelativeLayout historyEmpty,
      @NonNull TextView historyEmptyFromCamera, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llBottomItem, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llFollow, @NonNull PullToRefreshListView llHistoryRecord,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFollowBtn, @NonNull TextView tvNoData,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnFound = btnFound;
    this.civUserLogo = civUserLogo;
    this.historyEmpty = historyEmpty;
    this.historyEmptyFromCamera = historyEmptyFromCamera;
    this.immersiveActionBar = immersiveActionBar;
    this.llBottomItem = llBottomItem;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.llHistoryRecord = llHistoryRecord;
    this.rlTitle = rlTitle;
    this.tvFollowBtn = tvFollowBtn;
    this.tvNoData = tvNoData;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; attaching is done separately below, so a given parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws here despite the @Nullable
      // mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecordsBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a RelativeLayout fails with
    // ClassCastException before any child is searched for.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    int id;
    // Each lookup sets id before searching, so breaking out of the labeled block leaves id naming
    // the missing view for the message built after it.
    missingId: {
      id = R.id.btn_found;
      Button btnFound = ViewBindings.findChildViewById(rootView, id);
      if (btnFound == null) {
        break missingId;
      }

      id = R.id.civ_user_logo;
      // The generic lookup result is cast to CircleImageView on assignment, so a different view
      // type under civ_user_logo throws ClassCastException rather than the missing-view error.
      CircleImageView civUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (civUserLogo == null) {
        break missingId;
      }

      id = R.id.history_empty;
      RelativeLayout historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.history_empty_from_camera;
      TextView historyEmptyFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyFromCamera == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      LinearLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_history_record;
      PullToRefreshListView llHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRecord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_btn;
      TextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Final lookup; only after all thirteen children are found does construction run.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup broke out of the block on
      // null.
      return new ActivityHistoryRecordsBinding(rootView_, rootView_, btnFound, civUserLogo,
          historyEmpty, historyEmptyFromCamera, immersiveActionBar, llBottomItem, llChat, llFollow,
          llHistoryRecord, rlTitle, tvFollowBtn, tvNoData, vLine);
    }
    // The exception names the first gap in lookup order; for example, with both btn_found and
    // v_line absent, the message names btn_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
