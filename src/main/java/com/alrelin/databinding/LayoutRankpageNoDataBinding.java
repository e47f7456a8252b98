/*
 * Binds the rank page no-data layout: a RelativeLayout root with a Button, an ImageView, a
 * PullToRefreshListView, a nested RelativeLayout and a TextView. inflate builds the view tree and
 * passes it to bind. bind looks up the five children by id in a fixed order. It either returns a
 * binding holding them as public final fields or throws a NullPointerException naming the first
 * absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class LayoutRankpageNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFound;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final PullToRefreshListView ll;

  @NonNull
  public final RelativeLayout rankTabEmpty;

  @NonNull
  public final TextView tvNoData;

  private LayoutRankpageNoDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFound,
      @NonNull ImageView ivNoData, @NonNull PullToRefreshListView ll,
      @NonNull RelativeLayout rankTabEmpty, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnFound = btnFound;
    this.ivNoData = ivNoData;
    this.ll = ll;
    this.rankTabEmpty = rankTabEmpty;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankpageNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankpageNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation: parent only supplies layout parameters here. The
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rankpage_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankpageNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when the block is left early id is the first missing
    // child. For example, with the first three children found but rank_tab_empty absent, the
    // message reports rank_tab_empty and tv_no_data is never searched.
    missingId: {
      id = R.id.btn_found;
      Button btnFound = ViewBindings.findChildViewById(rootView, id);
      if (btnFound == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll;
      PullToRefreshListView ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rank_tab_empty;
      RelativeLayout rankTabEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rankTabEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutRankpageNoDataBinding((RelativeLayout) rootView, btnFound, ivNoData, ll,
          rankTabEmpty, tvNoData);
    }
    // Reaching this line means a break fired, so id has always been assigned by then. The resource
    // name makes the error readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
