/*
 * Wraps the activity_user_club_main layout, exposing the title bar, user image views, the count
 * area, the pull-to-refresh list, its empty view and a MultiStateView as typed fields. inflate
 * creates the tree and passes it to bind, which resolves ten children by id in a fixed order. It
 * returns a binding only if all are found and otherwise throws, naming the first missing id. It
 * shares the ids ge, iv_photo, title_bar and user_image with the activity-list binding, so both
 * layouts must define them.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * All fields are final and non-null once built; only inflate and bind can create an instance.
 */
public final class ActivityUserClubMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clubBg;

  @NonNull
  public final TextView clubCount;

  @NonNull
  public final RelativeLayout clubCountLayout;

  @NonNull
  public final RelativeLayout clubEmptyview;

  @NonNull
  public final PullToRefreshListView clubListview;

  @NonNull
  public final TextView ge;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as the MultiStateView from com.kennyc; the view with id multistate must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final ImmersiveActionBar titleBar;

  @NonNull
  public final CircleImageView userImage;

  private ActivityUserClubMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clubBg, @NonNull TextView clubCount,
      @NonNull RelativeLayout clubCountLayout, @NonNull RelativeLayout clubEmptyview,
      @NonNull PullToRefreshListView clubListview, @NonNull TextView ge,
      @NonNull ImageView ivPhoto, @NonNull MultiStateView multistate,
      @NonNull ImmersiveActionBar titleBar, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.clubBg = clubBg;
    this.clubCount = clubCount;
    this.clubCountLayout = clubCountLayout;
    this.clubEmptyview = clubEmptyview;
    this.clubListview = clubListview;
    this.ge = ge;
    this.ivPhoto = ivPhoto;
    this.multistate = multistate;
    this.titleBar = titleBar;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserClubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserClubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root happens separately below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_club_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserClubMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order of the field names sorted alphabetically, and that order decides
    // which missing id the exception reports when several are absent.
    missingId: {
      id = R.id.club_bg;
      RelativeLayout clubBg = ViewBindings.findChildViewById(rootView, id);
      if (clubBg == null) {
        break missingId;
      }

      id = R.id.club_count;
      TextView clubCount = ViewBindings.findChildViewById(rootView, id);
      if (clubCount == null) {
        break missingId;
      }

      id = R.id.club_count_layout;
      RelativeLayout clubCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubCountLayout == null) {
        break missingId;
      }

      id = R.id.club_emptyview;
      RelativeLayout clubEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (clubEmptyview == null) {
        break missingId;
      }

      id = R.id.club_listview;
      PullToRefreshListView clubListview = ViewBindings.findChildViewById(rootView, id);
      if (clubListview == null) {
        break missingId;
      }

      id = R.id.ge;
      TextView ge = ViewBindings.findChildViewById(rootView, id);
      if (ge == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Searched after the list and image views, so if both club_listview and multistate are
      // missing, only club_listview is named.
      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ImmersiveActionBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every child has been found, so a wrong root
      // type surfaces as ClassCastException after the lookups succeed.
      return new ActivityUserClubMainBinding((RelativeLayout) rootView, clubBg, clubCount,
          clubCountLayout, clubEmptyview, clubListview, ge, ivPhoto, multistate, titleBar,
          userImage);
    }
    // id names the first failed lookup. For example, if only title_bar is missing, all earlier
    // lookups succeed, user_image is never searched, and the message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
