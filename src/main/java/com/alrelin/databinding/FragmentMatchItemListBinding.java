/*
 * Binds the fragment_match_item_list layout, whose root is a MultiStateView exposed both through
 * getRoot and as the multistate field. Only the PullToRefreshRecyclerView is looked up by id. bind
 * throws, naming rvRefresh, when that view is absent.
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

public final class FragmentMatchItemListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * This is the same object as rootView, so either reference reaches the same view.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView rvRefresh;

  private FragmentMatchItemListBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multistate, @NonNull PullToRefreshRecyclerView rvRefresh) {
    this.rootView = rootView;
    this.multistate = multistate;
    this.rvRefresh = rvRefresh;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchItemListBinding bind(@NonNull View rootView) {
    // The root view itself is the multistate view.
    MultiStateView multistate = (MultiStateView) rootView;

    // The cast above runs before any lookup, so a root that is not a MultiStateView fails with
    // ClassCastException before rvRefresh is searched. The root is taken directly, because
    // findChildViewById searches only descendants.
    int id;
    missingId: {
      id = R.id.rvRefresh;
      PullToRefreshRecyclerView rvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvRefresh == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and multistate end up as
      // the same instance.
      return new FragmentMatchItemListBinding((MultiStateView) rootView, multistate, rvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
