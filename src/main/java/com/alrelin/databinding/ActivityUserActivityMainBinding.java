/*
 * Wraps the activity_user_activity_main layout, exposing the title bar, the user image views, the
 * count area, the pull-to-refresh list and its empty view as typed fields. inflate builds the tree
 * and forwards it to bind. bind resolves all nine children by id in a fixed order and returns a
 * binding only when every one is present; otherwise it throws, naming the first missing id. Unlike
 * the header bindings, no field aliases the root.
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
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Immutable after construction; each public field is guaranteed non-null because bind refuses to
 * build the object with any view missing.
 */
public final class ActivityUserActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actCountLayout;

  @NonNull
  public final RelativeLayout activityBg;

  @NonNull
  public final TextView activityCount;

  @NonNull
  public final RelativeLayout activityEmptyview;

  /**
   * findChildViewById returns an unchecked generic type, so if the view with id activity_listview
   * is not a PullToRefreshListView, the assignment in bind throws ClassCastException rather than
   * reporting a missing id.
   */
  @NonNull
  public final PullToRefreshListView activityListview;

  @NonNull
  public final TextView ge;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImmersiveActionBar titleBar;

  @NonNull
  public final CircleImageView userImage;

  private ActivityUserActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actCountLayout, @NonNull RelativeLayout activityBg,
      @NonNull TextView activityCount, @NonNull RelativeLayout activityEmptyview,
      @NonNull PullToRefreshListView activityListview, @NonNull TextView ge,
      @NonNull ImageView ivPhoto, @NonNull ImmersiveActionBar titleBar,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.actCountLayout = actCountLayout;
    this.activityBg = activityBg;
    this.activityCount = activityCount;
    this.activityEmptyview = activityEmptyview;
    this.activityListview = activityListview;
    this.ge = ge;
    this.ivPhoto = ivPhoto;
    this.titleBar = titleBar;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the root take the parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that returns null breaks to the throw after this block, so later ids are not
    // searched and the constructor is never reached.
    missingId: {
      id = R.id.act_count_layout;
      RelativeLayout actCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCountLayout == null) {
        break missingId;
      }

      id = R.id.activity_bg;
      RelativeLayout activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.activity_count;
      TextView activityCount = ViewBindings.findChildViewById(rootView, id);
      if (activityCount == null) {
        break missingId;
      }

      id = R.id.activity_emptyview;
      RelativeLayout activityEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (activityEmptyview == null) {
        break missingId;
      }

      id = R.id.activity_listview;
      PullToRefreshListView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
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

      // The root is cast only here, after all nine lookups succeed, so a missing child is reported
      // before a root that is not a RelativeLayout fails with ClassCastException.
      return new ActivityUserActivityMainBinding((RelativeLayout) rootView, actCountLayout,
          activityBg, activityCount, activityEmptyview, activityListview, ge, ivPhoto, titleBar,
          userImage);
    }
    // id is the first missing view in lookup order. For instance, if activity_count is missing,
    // the lookups from activity_emptyview onward are skipped and the message names activity_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
