/*
 * Gives typed access to the views of the activity_album_photos_view layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and hands them all to the private constructor, so an instance exists only when
 * every view was found. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityAlbumPhotosViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button AlbumPhotoFolderBtn;

  @NonNull
  public final RelativeLayout AlbumPhotosBottomLayout;

  @NonNull
  public final GridView AlbumPhotosGrid;

  @NonNull
  public final Button AlbumPhotosPreviewImageBtn;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityAlbumPhotosViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button AlbumPhotoFolderBtn, @NonNull RelativeLayout AlbumPhotosBottomLayout,
      @NonNull GridView AlbumPhotosGrid, @NonNull Button AlbumPhotosPreviewImageBtn,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.AlbumPhotoFolderBtn = AlbumPhotoFolderBtn;
    this.AlbumPhotosBottomLayout = AlbumPhotosBottomLayout;
    this.AlbumPhotosGrid = AlbumPhotosGrid;
    this.AlbumPhotosPreviewImageBtn = AlbumPhotosPreviewImageBtn;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. That way root is the layout's own
    // RelativeLayout and not parent, which the inflater returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_album_photos_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it. If bind then throws,
    // root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPhotosViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that failed, and later views
    // are never looked up. If AlbumPhotosGrid is absent, the message names that id even when
    // immersiveActionBar is missing too.
    missingId: {
      id = R.id.AlbumPhotoFolderBtn;
      Button AlbumPhotoFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (AlbumPhotoFolderBtn == null) {
        break missingId;
      }

      id = R.id.AlbumPhotosBottomLayout;
      RelativeLayout AlbumPhotosBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (AlbumPhotosBottomLayout == null) {
        break missingId;
      }

      id = R.id.AlbumPhotosGrid;
      GridView AlbumPhotosGrid = ViewBindings.findChildViewById(rootView, id);
      if (AlbumPhotosGrid == null) {
        break missingId;
      }

      id = R.id.AlbumPhotosPreviewImageBtn;
      Button AlbumPhotosPreviewImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (AlbumPhotosPreviewImageBtn == null) {
        break missingId;
      }

      // The root is taken as it is, because findChildViewById searches the root's descendants and
      // not the root itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      return new ActivityAlbumPhotosViewBinding((RelativeLayout) rootView, AlbumPhotoFolderBtn,
          AlbumPhotosBottomLayout, AlbumPhotosGrid, AlbumPhotosPreviewImageBtn, AppWidget,
          immersiveActionBar);
    }
    // getResourceName turns the int id into its full resource name, ending in id/ and the entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
