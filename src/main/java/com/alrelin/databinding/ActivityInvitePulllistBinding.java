/*
 * Inflates the invite pull-list layout and holds typed references to its RelativeLayout root and
 * nine child views as final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only after every lookup has succeeded.
 * The error and progress children are handed to their own binding classes, so callers use those
 * nested objects rather than the raw views. A missing child makes bind throw a
 * NullPointerException that names the first absent id in lookup order.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityInvitePulllistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView letterFloat;

  @NonNull
  public final LinearLayout letterIndex;

  @NonNull
  public final RelativeLayout llBottomItem;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final IncludeMemberLoadingBinding progressView;

  @NonNull
  public final RelativeLayout rlNoDataView;

  @NonNull
  public final TextView tvSearchNoData;

  /**
   * bind calls this only after every lookup has returned non-null, so no field of an instance is
   * ever null.
   */
  private ActivityInvitePulllistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull LayoutErrorViewBinding errorView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView letterFloat,
      @NonNull LinearLayout letterIndex, @NonNull RelativeLayout llBottomItem,
      @NonNull PullToRefreshListView lvRefresh, @NonNull IncludeMemberLoadingBinding progressView,
      @NonNull RelativeLayout rlNoDataView, @NonNull TextView tvSearchNoData) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.errorView = errorView;
    this.immersiveActionBar = immersiveActionBar;
    this.letterFloat = letterFloat;
    this.letterIndex = letterIndex;
    this.llBottomItem = llBottomItem;
    this.lvRefresh = lvRefresh;
    this.progressView = progressView;
    this.rlNoDataView = rlNoDataView;
    this.tvSearchNoData = tvSearchNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitePulllistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitePulllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. The parent only supplies layout params, and the addView below does
    // any attaching, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_invite_pulllist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitePulllistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child can be reported.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found. A view with this id but another class fails with ClassCastException at the
      // assignment instead.
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.letter_float;
      TextView letterFloat = ViewBindings.findChildViewById(rootView, id);
      if (letterFloat == null) {
        break missingId;
      }

      id = R.id.letter_index;
      LinearLayout letterIndex = ViewBindings.findChildViewById(rootView, id);
      if (letterIndex == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      RelativeLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      IncludeMemberLoadingBinding binding_progressView = IncludeMemberLoadingBinding.bind(progressView);

      id = R.id.rl_no_data_view;
      RelativeLayout rlNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataView == null) {
        break missingId;
      }

      id = R.id.tv_search_no_data;
      TextView tvSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoData == null) {
        break missingId;
      }

      return new ActivityInvitePulllistBinding((RelativeLayout) rootView, AppWidget,
          binding_errorView, immersiveActionBar, letterFloat, letterIndex, llBottomItem, lvRefresh,
          binding_progressView, rlNoDataView, tvSearchNoData);
    }
    // This is reached only through a break, because success returns inside the block. For example,
    // if the first five lookups succeed and lvRefresh is absent, id holds R.id.lvRefresh and the
    // message ends with a name of the form package:id/lvRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
