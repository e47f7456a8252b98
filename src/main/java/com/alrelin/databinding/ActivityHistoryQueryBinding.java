/*
 * Binds the views of the activity_history_query layout under a RelativeLayout root: a query
 * button, start and end time rows with their labels, a pull-to-refresh list, and an empty-state
 * area with a no-data label. inflate creates the layout and hands the root to bind, which fetches
 * twelve required children by id in a fixed order and throws naming the first one missing. As a
 * result, a built instance has no null fields. The root is exposed both through getRoot and
 * through the AppWidget field.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityHistoryQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself; bind passes the same cast view for this field and for rootView.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final RelativeLayout historyEmpty;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llEndTime;

  /**
   * Typed as PullToRefreshListView, unlike the LinearLayout fields around it; the assignment in
   * bind needs the view under this id to be of that type, or it fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView llHistoryQuery;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeName;

  /**
   * Takes the root twice because bind supplies the same view as both rootView and AppWidget.
   */
  private ActivityHistoryQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnQuery,
      @NonNull RelativeLayout historyEmpty, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llEndTime, @NonNull PullToRefreshListView llHistoryQuery,
      @NonNull LinearLayout llQuery, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llTime, @NonNull TextView tvEndTime, @NonNull TextView tvNoData,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeName) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnQuery = btnQuery;
    this.historyEmpty = historyEmpty;
    this.immersiveActionBar = immersiveActionBar;
    this.llEndTime = llEndTime;
    this.llHistoryQuery = llHistoryQuery;
    this.llQuery = llQuery;
    this.llStartTime = llStartTime;
    this.llTime = llTime;
    this.tvEndTime = tvEndTime;
    this.tvNoData = tvNoData;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeName = tvStartTimeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, delegating to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and handled below, so the parent only supplies layout params for
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_history_query, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null, despite the @Nullable
      // mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryQueryBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout fails before any child is
    // looked up.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    int id;
    // Every lookup records its id before searching, so a break leaves id naming the view that was
    // not found for the single throw after the block.
    missingId: {
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.history_empty;
      RelativeLayout historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_history_query;
      // The lookup is generic, so its result is cast to the declared type at this assignment; a
      // view of another type under this id throws ClassCastException here.
      PullToRefreshListView llHistoryQuery = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryQuery == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_name;
      TextView tvStartTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ActivityHistoryQueryBinding(rootView_, rootView_, btnQuery, historyEmpty,
          immersiveActionBar, llEndTime, llHistoryQuery, llQuery, llStartTime, llTime, tvEndTime,
          tvNoData, tvStartTime, tvStartTimeName);
    }
    // The message names the first missing id in lookup order; for example, with both btn_query and
    // tv_no_data absent, only btn_query is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
