/*
 * Binds the statistics search layout, a LinearLayout root with a key EditText, a pull-to-refresh
 * list, a top View and a search TextView. inflate builds the layout and passes it on to bind. bind
 * looks up the four children in sequence and creates the binding only when every one exists.
 * Otherwise it throws NullPointerException with the resource name of the first missing ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityClubMemberStatsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final PullToRefreshListView listview;

  /**
   * Declared as plain View, so the lookup accepts any view type with this ID.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSearch;

  private ActivityClubMemberStatsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKey, @NonNull PullToRefreshListView listview, @NonNull View topView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.listview = listview;
    this.topView = topView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberStatsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberStatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. The returned view is still this layout's root,
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_club_member_stats_search, parent, false);
    // When attachToParent is true, parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberStatsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the first child that returned null.
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.listview;
      // Unlike the member search layout, this list is a PullToRefreshListView. A plain ListView
      // with this ID throws ClassCastException on assignment.
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after every lookup succeeds.
      return new ActivityClubMemberStatsSearchBinding((LinearLayout) rootView, etKey, listview,
          topView, tvSearch);
    }
    // For instance, a layout without the top view yields "Missing required view with ID:
    // com.alrelin:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
