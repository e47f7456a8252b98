/*
 * Binds the activity_club_empty_act_album_pulllist layout, a RelativeLayout root holding an action
 * bar, a pull-to-refresh list and a block of empty-state views. The inflate methods create the
 * tree and pass it to bind, which finds six child IDs in order and constructs the binding only if
 * all of them exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubEmptyActAlbumPulllistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view as AppWidget.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root by a cast rather than an ID lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvEmptyTips1;

  /**
   * Private; bind supplies only views it has already found.
   */
  private ActivityClubEmptyActAlbumPulllistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivLogo, @NonNull PullToRefreshListView lvRefresh,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvEmptyTips1) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.ivLogo = ivLogo;
    this.lvRefresh = lvRefresh;
    this.rlEmpty = rlEmpty;
    this.tvEmptyTips = tvEmptyTips;
    this.tvEmptyTips1 = tvEmptyTips1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubEmptyActAlbumPulllistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubEmptyActAlbumPulllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the layout's RelativeLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_club_empty_act_album_pulllist, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast throws ClassCastException before any lookup.
   */
  @NonNull
  public static ActivityClubEmptyActAlbumPulllistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the ID that was not found.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Checks stop at the first miss: if both iv_logo and tv_empty_tips1 were absent, only
      // iv_logo would be reported.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips1;
      TextView tvEmptyTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root fills both the private root and
      // AppWidget.
      return new ActivityClubEmptyActAlbumPulllistBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, ivLogo, lvRefresh, rlEmpty, tvEmptyTips, tvEmptyTips1);
    }
    // Turns the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
