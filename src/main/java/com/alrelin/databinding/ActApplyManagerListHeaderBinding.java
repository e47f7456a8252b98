/*
 * Holds typed references to the views of the act_apply_manager_list_header layout, a
 * RelativeLayout root with six required children. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up each child by id and throws a NullPointerException
 * naming the first absent one. A caller can also call bind directly on a view inflated elsewhere.
 * The fields are final and are set once in the private constructor, so a binding keeps the view
 * tree it was built from.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActApplyManagerListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llActGroups;

  @NonNull
  public final FrameLayout llApplyCount;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvCostGroup;

  @NonNull
  public final TextView tvSearch;

  private ActApplyManagerListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llActGroups, @NonNull FrameLayout llApplyCount,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvApplyCount,
      @NonNull TextView tvCostGroup, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llActGroups = llActGroups;
    this.llApplyCount = llApplyCount;
    this.searchLayout = searchLayout;
    this.tvApplyCount = tvApplyCount;
    this.tvCostGroup = tvCostGroup;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyManagerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyManagerListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToRoot false gives the root the parent's LayoutParams,
    // and addView does the attaching separately. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_apply_manager_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyManagerListHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below. The lookups run in the order shown, so only the first missing id
    // is reported.
    missingId: {
      id = R.id.ll_act_groups;
      LinearLayout llActGroups = ViewBindings.findChildViewById(rootView, id);
      if (llActGroups == null) {
        break missingId;
      }

      id = R.id.ll_apply_count;
      FrameLayout llApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCount == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_cost_group;
      TextView tvCostGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGroup == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, so passing any other view type to bind throws
      // ClassCastException here.
      return new ActApplyManagerListHeaderBinding((RelativeLayout) rootView, llActGroups,
          llApplyCount, searchLayout, tvApplyCount, tvCostGroup, tvSearch);
    }
    // For example, if tv_cost_group is absent, the first four lookups succeed and id is left at
    // R.id.tv_cost_group. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
