/*
 * Holds the view tree of activity_my_album_photos_list_new: a RelativeLayout root with an
 * ImmersiveActionBar, a PullToRefreshListView, a FrameLayout, two LinearLayouts and two TextViews.
 * inflate builds the tree and passes it to bind. bind checks seven children in a fixed order and
 * stops at the first one absent, then reports its id in a NullPointerException. The root is also
 * stored as AppWidget, and all fields are final, so each holder stays tied to the single tree it
 * was bound to.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMyAlbumPhotosListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final FrameLayout llBottomItem;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  @NonNull
  public final TextView tvDeletePhoto;

  @NonNull
  public final TextView tvMovePhoto;

  private ActivityMyAlbumPhotosListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutMove,
      @NonNull FrameLayout llBottomItem, @NonNull PullToRefreshListView lvRefresh,
      @NonNull TextView tvDeletePhoto, @NonNull TextView tvMovePhoto) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.llBottomItem = llBottomItem;
    this.lvRefresh = lvRefresh;
    this.tvDeletePhoto = tvDeletePhoto;
    this.tvMovePhoto = tvMovePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumPhotosListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumPhotosListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and the root is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_album_photos_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumPhotosListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child lookup runs.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      // Each id is stored before its lookup, so a break leaves the missing view's id in place. For
      // example, if layout_move is absent, the two lookups before it succeed, the break happens
      // with id set to R.id.layout_move, and that name appears in the error.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_move;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      FrameLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_delete_photo;
      TextView tvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePhoto == null) {
        break missingId;
      }

      id = R.id.tv_move_photo;
      TextView tvMovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMovePhoto == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The two LinearLayouts and the
      // two TextViews share types, so swapping either pair would still compile but bind the wrong
      // views to the fields.
      return new ActivityMyAlbumPhotosListNewBinding((RelativeLayout) rootView, rootView2,
          immersiveActionBar, layoutDelete, layoutMove, llBottomItem, lvRefresh, tvDeletePhoto,
          tvMovePhoto);
    }
    // Reached only through a break, so id always names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
