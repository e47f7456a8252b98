/*
 * Binds a layout whose root is a MultiStateView holding one required PullToRefreshRecyclerView.
 * bind looks that child up and throws a NullPointerException naming lvRefresh if it is absent.
 * Otherwise it stores the child and the root, keeping the root both as rootView and as multistate.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityPhotoPulllistNotitlebarWithEmptyViewBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final PullToRefreshRecyclerView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  private ActivityPhotoPulllistNotitlebarWithEmptyViewBinding(@NonNull MultiStateView rootView,
      @NonNull PullToRefreshRecyclerView lvRefresh, @NonNull MultiStateView multistate) {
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
  public static ActivityPhotoPulllistNotitlebarWithEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPulllistNotitlebarWithEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_pulllist_notitlebar_with_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPulllistNotitlebarWithEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The id is passed inline and written to id only on the failure path, which still gives the
      // throw below a definitely assigned id.
      PullToRefreshRecyclerView lvRefresh = ViewBindings.findChildViewById(rootView, R.id.lvRefresh);
      if (lvRefresh == null) {
        id = R.id.lvRefresh;
        break missingId;
      }

      // The root doubles as the multistate field, so its type is checked here by cast after the
      // lookup; a root of another type throws ClassCastException, not the missing-view exception.
      MultiStateView multistate = (MultiStateView) rootView;

      return new ActivityPhotoPulllistNotitlebarWithEmptyViewBinding((MultiStateView) rootView,
          lvRefresh, multistate);
    }
    // Reached only when lvRefresh is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
