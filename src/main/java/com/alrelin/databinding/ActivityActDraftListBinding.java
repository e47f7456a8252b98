/*
 * Wraps the activity_act_draft_list layout, whose root is a MultiStateView containing a
 * PullToRefreshListView. inflate leads to bind, which needs only one child lookup. The root fills
 * both rootView and multistate, and a missing list view ends in an exception naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityActDraftListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final MultiStateView multistate;

  private ActivityActDraftListBinding(@NonNull MultiStateView rootView,
      @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent. addView
    // then attaches it only when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_act_draft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDraftListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the id lookup only reaches its descendants.
      // A root of another type throws ClassCastException.
      MultiStateView multistate = (MultiStateView) rootView;

      return new ActivityActDraftListBinding((MultiStateView) rootView, lvRefresh, multistate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
