/*
 * Gives the other-user album layout a binding with typed, final references to its views, reached
 * through inflate, which inflates the layout resource and calls bind, or through bind directly on
 * an existing root. bind checks the required children in order and throws on the first missing id,
 * so a returned binding always holds non-null views.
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

public final class ActivityUseralbumOtherBinding implements ViewBinding {
  /**
   * Private; the root is exposed only by getRoot and is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumEmpty;

  @NonNull
  public final ImageView albumEmptyPhoto;

  @NonNull
  public final CircleImageView albumOther;

  @NonNull
  public final RelativeLayout albumOtherBg;

  @NonNull
  public final PullToRefreshListView albumOtherList;

  @NonNull
  public final ImmersiveActionBar titleBar;

  @NonNull
  public final TextView useralbumCount;

  @NonNull
  public final RelativeLayout useralbumLayout;

  @NonNull
  public final TextView zhang;

  /**
   * Private so every instance passes through bind's checks first; the arguments are positional and
   * several share a type, so their order must match the field list.
   */
  private ActivityUseralbumOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout albumEmpty, @NonNull ImageView albumEmptyPhoto,
      @NonNull CircleImageView albumOther, @NonNull RelativeLayout albumOtherBg,
      @NonNull PullToRefreshListView albumOtherList, @NonNull ImmersiveActionBar titleBar,
      @NonNull TextView useralbumCount, @NonNull RelativeLayout useralbumLayout,
      @NonNull TextView zhang) {
    this.rootView = rootView;
    this.albumEmpty = albumEmpty;
    this.albumEmptyPhoto = albumEmptyPhoto;
    this.albumOther = albumOther;
    this.albumOtherBg = albumOtherBg;
    this.albumOtherList = albumOtherList;
    this.titleBar = titleBar;
    this.useralbumCount = useralbumCount;
    this.useralbumLayout = useralbumLayout;
    this.zhang = zhang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseralbumOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseralbumOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here; the parent only supplies layout params, and the optional
    // add below keeps root as the layout's own root.
    View root = inflater.inflate(R.layout.activity_useralbum_other, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseralbumOtherBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Unlike the user detail binding, the root is not also kept in a public field; it is only cast
    // for the constructor, so a root that is not a RelativeLayout fails with ClassCastException at
    // the return below, after all lookups.
    missingId: {
      id = R.id.album_empty;
      RelativeLayout albumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (albumEmpty == null) {
        break missingId;
      }

      id = R.id.album_empty_photo;
      ImageView albumEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (albumEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.album_other;
      CircleImageView albumOther = ViewBindings.findChildViewById(rootView, id);
      if (albumOther == null) {
        break missingId;
      }

      id = R.id.album_other_bg;
      RelativeLayout albumOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (albumOtherBg == null) {
        break missingId;
      }

      id = R.id.album_other_list;
      PullToRefreshListView albumOtherList = ViewBindings.findChildViewById(rootView, id);
      if (albumOtherList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ImmersiveActionBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.useralbum_count;
      TextView useralbumCount = ViewBindings.findChildViewById(rootView, id);
      if (useralbumCount == null) {
        break missingId;
      }

      id = R.id.useralbum_layout;
      RelativeLayout useralbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (useralbumLayout == null) {
        break missingId;
      }

      id = R.id.zhang;
      TextView zhang = ViewBindings.findChildViewById(rootView, id);
      if (zhang == null) {
        break missingId;
      }

      // Reached only when every required lookup above succeeded.
      return new ActivityUseralbumOtherBinding((RelativeLayout) rootView, albumEmpty,
          albumEmptyPhoto, albumOther, albumOtherBg, albumOtherList, titleBar, useralbumCount,
          useralbumLayout, zhang);
    }
    // For example, a missing zhang is reported as com.alrelin:id/zhang.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull result: a partly built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
