/*
 * Wraps the activity_picture_detail_viewer layout: a RelativeLayout root with an action bar, a
 * gallery pager and a bottom strip of like, comment and detail areas, whose icons and count texts
 * become typed fields. inflate builds the view tree and passes it to bind. bind checks twelve
 * children in a fixed order and constructs the binding only when all are found. Every field is
 * final and set once in the private constructor, so each instance refers to exactly one inflated
 * tree.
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
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPictureDetailViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, not a child. bind fills it by casting rootView, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutLike;

  @NonNull
  public final RelativeLayout navigationBottom;

  @NonNull
  public final ImageView photoComment;

  @NonNull
  public final TextView photoCommentCount;

  @NonNull
  public final TextView photoDetail;

  @NonNull
  public final TextView photoFrom;

  @NonNull
  public final ImageView photoLike;

  @NonNull
  public final TextView photoLikeCount;

  @NonNull
  public final GalleryViewPager vpBody;

  private ActivityPictureDetailViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RelativeLayout layoutComment, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutLike, @NonNull RelativeLayout navigationBottom,
      @NonNull ImageView photoComment, @NonNull TextView photoCommentCount,
      @NonNull TextView photoDetail, @NonNull TextView photoFrom, @NonNull ImageView photoLike,
      @NonNull TextView photoLikeCount, @NonNull GalleryViewPager vpBody) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.layoutComment = layoutComment;
    this.layoutDetail = layoutDetail;
    this.layoutLike = layoutLike;
    this.navigationBottom = navigationBottom;
    this.photoComment = photoComment;
    this.photoCommentCount = photoCommentCount;
    this.photoDetail = photoDetail;
    this.photoFrom = photoFrom;
    this.photoLike = photoLike;
    this.photoLikeCount = photoLikeCount;
    this.vpBody = vpBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDetailViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDetailViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout's own root, not parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_detail_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDetailViewerBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it names the first missing view
    // in check order; later views are not examined.
    int id;
    missingId: {
      // The root needs no lookup and no id. A root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout appWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      // findChildViewById searches the descendants of rootView and returns null if rootView is not
      // a ViewGroup or no descendant has the id. Its result is cast to the variable's type, so a
      // view of the wrong class throws ClassCastException.
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      RelativeLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_like;
      RelativeLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.navigation_bottom;
      RelativeLayout navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.photo_comment;
      ImageView photoComment = ViewBindings.findChildViewById(rootView, id);
      if (photoComment == null) {
        break missingId;
      }

      id = R.id.photo_comment_count;
      TextView photoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentCount == null) {
        break missingId;
      }

      id = R.id.photo_detail;
      TextView photoDetail = ViewBindings.findChildViewById(rootView, id);
      if (photoDetail == null) {
        break missingId;
      }

      id = R.id.photo_from;
      TextView photoFrom = ViewBindings.findChildViewById(rootView, id);
      if (photoFrom == null) {
        break missingId;
      }

      id = R.id.photo_like;
      ImageView photoLike = ViewBindings.findChildViewById(rootView, id);
      if (photoLike == null) {
        break missingId;
      }

      id = R.id.photo_like_count;
      TextView photoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (photoLikeCount == null) {
        break missingId;
      }

      id = R.id.vpBody;
      GalleryViewPager vpBody = ViewBindings.findChildViewById(rootView, id);
      if (vpBody == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as AppWidget, matching the
      // constructor's parameter order.
      return new ActivityPictureDetailViewerBinding((RelativeLayout) rootView, appWidget,
          immersiveActionBar, layoutComment, layoutDetail, layoutLike, navigationBottom,
          photoComment, photoCommentCount, photoDetail, photoFrom, photoLike, photoLikeCount,
          vpBody);
    }
    // For example, a layout lacking photo_like but holding every view checked before it leaves id
    // at R.id.photo_like, giving a message ending in "id/photo_like". getResourceName itself
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
