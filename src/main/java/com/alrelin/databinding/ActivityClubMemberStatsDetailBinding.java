/*
 * Binds the statistics detail layout, whose LinearLayout root holds a title bar, a pull-to-refresh
 * list and an empty-record TextView. inflate creates the layout and calls bind. bind resolves the
 * three children in a fixed order and returns a binding only when all are found. Otherwise it
 * reports the first missing ID through a NullPointerException, and nothing is constructed.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberStatsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView tvNullRecord;

  private ActivityClubMemberStatsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull PullToRefreshListView listview,
      @NonNull TextView tvNullRecord) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.tvNullRecord = tvNullRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberStatsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberStatsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the value passed to bind is this layout's root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_club_member_stats_detail, parent, false);
    // The parent must be non-null when attachToParent is true. Passing false with null, as the
    // short overload does, skips this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberStatsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title bar, list, then empty-record text. If both the list and the text are
    // absent, only R.id.listview is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // This TextView is required like the others: a layout without it fails bind, even though the
      // list may be present.
      id = R.id.tv_null_record;
      TextView tvNullRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNullRecord == null) {
        break missingId;
      }

      // The root is cast only once all children are found, so a wrong root type appears only on an
      // otherwise complete layout.
      return new ActivityClubMemberStatsDetailBinding((LinearLayout) rootView, immersiveActionBar,
          listview, tvNullRecord);
    }
    // Reached only through a break, with id set to the failed lookup. Its resource name, for
    // example "com.alrelin:id/tv_null_record", ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
