/*
 * Binds the activity_mypublishact_pullist layout, whose root is itself a MultiStateView that holds
 * a pull-to-refresh list. bind looks up only the list by id; the multistate field is the root
 * cast, so it and getRoot return the same object.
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

public final class ActivityMypublishactPullistBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final MultiStateView multistate;

  private ActivityMypublishactPullistBinding(@NonNull MultiStateView rootView,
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
  public static ActivityMypublishactPullistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypublishactPullistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The root is added to it afterwards, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mypublishact_pullist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypublishactPullistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // There is no id lookup for this view because the root itself is the multistate view. A root
      // of any other type throws ClassCastException here, after the list was found.
      MultiStateView multistate = (MultiStateView) rootView;

      return new ActivityMypublishactPullistBinding((MultiStateView) rootView, lvRefresh,
          multistate);
    }
    // The only lookup is lvRefresh, so this message can name nothing but that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
