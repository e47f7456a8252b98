/*
 * Binds the activity_moments_setting layout, a RelativeLayout root with an ImmersiveActionBar and
 * a PullToRefreshListView, to a holder with one final field per view. inflate builds the view tree
 * and hands it to bind. bind looks up both children and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMomentsSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView lvClubList;

  private ActivityMomentsSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView lvClubList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.lvClubList = lvClubList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null here, so the root gets no layout params from a
    // parent and is left unattached.
    View root = inflater.inflate(R.layout.activity_moments_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both children are missing the error names
      // immersiveActionBar, since the second lookup is never reached.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lv_club_list;
      PullToRefreshListView lvClubList = ViewBindings.findChildViewById(rootView, id);
      if (lvClubList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type is reported only
      // when the children are all present.
      return new ActivityMomentsSettingBinding((RelativeLayout) rootView, immersiveActionBar,
          lvClubList);
    }
    // id still holds the failed lookup's id here, so the message ends with the name of that view's
    // id, for example one ending in id/lv_club_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
