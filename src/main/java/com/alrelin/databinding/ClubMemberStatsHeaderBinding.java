/*
 * Binds the club_member_stats_header layout, whose FrameLayout root holds two FrameLayouts and two
 * TextViews. Callers get the holder from inflate or from bind on an existing tree. bind checks the
 * four ids in turn and either returns a holder whose fields are all non-null or throws naming the
 * first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubMemberStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOrderBy;

  @NonNull
  public final FrameLayout flQueryBy;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvQueryBy;

  private ClubMemberStatsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOrderBy, @NonNull FrameLayout flQueryBy, @NonNull TextView tvOrderBy,
      @NonNull TextView tvQueryBy) {
    this.rootView = rootView;
    this.flOrderBy = flOrderBy;
    this.flQueryBy = flQueryBy;
    this.tvOrderBy = tvOrderBy;
    this.tvQueryBy = tvQueryBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMemberStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_member_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout and that contains all four ids below it. A
   * different root type fails at the cast after the lookups succeed.
   */
  @NonNull
  public static ClubMemberStatsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This labeled block is the single failure exit. Each null check breaks here with id set to
    // the lookup that failed, and only full success returns from inside it.
    missingId: {
      id = R.id.fl_order_by;
      FrameLayout flOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (flOrderBy == null) {
        break missingId;
      }

      id = R.id.fl_query_by;
      FrameLayout flQueryBy = ViewBindings.findChildViewById(rootView, id);
      if (flQueryBy == null) {
        break missingId;
      }

      id = R.id.tv_order_by;
      TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tv_query_by;
      TextView tvQueryBy = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryBy == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. flOrderBy/flQueryBy and tvOrderBy/tvQueryBy
      // share types, so swapping a pair would compile and silently mislabel the fields.
      return new ClubMemberStatsHeaderBinding((FrameLayout) rootView, flOrderBy, flQueryBy,
          tvOrderBy, tvQueryBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
