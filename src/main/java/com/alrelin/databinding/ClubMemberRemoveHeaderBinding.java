/*
 * Gives typed access to the club_member_remove_header layout: two FrameLayout children and a
 * TextView under a LinearLayout root. Callers either inflate or pass an existing root to bind.
 * bind resolves each id in a fixed order and builds the immutable holder, or throws naming the
 * first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubMemberRemoveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRemoveLimit;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final TextView tvRemoveLimit;

  private ClubMemberRemoveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRemoveLimit, @NonNull FrameLayout flSearch,
      @NonNull TextView tvRemoveLimit) {
    this.rootView = rootView;
    this.flRemoveLimit = flRemoveLimit;
    this.flSearch = flSearch;
    this.tvRemoveLimit = tvRemoveLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMemberRemoveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberRemoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_member_remove_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMemberRemoveHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is fl_remove_limit, fl_search, tv_remove_limit. If fl_search and tv_remove_limit
    // are both absent, the message names only fl_search.
    missingId: {
      id = R.id.fl_remove_limit;
      FrameLayout flRemoveLimit = ViewBindings.findChildViewById(rootView, id);
      if (flRemoveLimit == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.tv_remove_limit;
      TextView tvRemoveLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLimit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new ClubMemberRemoveHeaderBinding((LinearLayout) rootView, flRemoveLimit, flSearch,
          tvRemoveLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
