/*
 * Binds the activity_album_photos_wjba layout, whose root is a FrameLayout, to typed fields. Both
 * inflate overloads end in bind. bind finds the four required children and the action bar in a
 * fixed order and builds the binding only when all are present. Otherwise it throws with the name
 * of the first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityAlbumPhotosWjbaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button AlbumPhotoFolderBtn;

  @NonNull
  public final RelativeLayout AlbumPhotosBottomLayout;

  @NonNull
  public final GridView AlbumPhotosGrid;

  @NonNull
  public final Button AlbumPhotosPreviewImageBtn;

  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityAlbumPhotosWjbaBinding(@NonNull FrameLayout rootView,
      @NonNull Button AlbumPhotoFolderBtn, @NonNull RelativeLayout AlbumPhotosBottomLayout,
      @NonNull GridView AlbumPhotosGrid, @NonNull Button AlbumPhotosPreviewImageBtn,
      @NonNull FrameLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPhotosWjbaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPhotosWjbaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. parent only supplies layout params here, and
    // the returned view stays the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_album_photos_wjba, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null. The root stays
      // in parent even if bind fails afterwards.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPhotosWjbaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, a layout lacking
    // AlbumPhotosPreviewImageBtn exits with id equal to R.id.AlbumPhotosPreviewImageBtn, and
    // immersiveActionBar is never searched.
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

      // Not looked up, because the AppWidget view is the root itself, which a child search would
      // not find. The cast fails for a root that is not a FrameLayout.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // rootView and AppWidget end up holding the same FrameLayout.
      return new ActivityAlbumPhotosWjbaBinding((FrameLayout) rootView, AlbumPhotoFolderBtn,
          AlbumPhotosBottomLayout, AlbumPhotosGrid, AlbumPhotosPreviewImageBtn, AppWidget,
          immersiveActionBar);
    }
    // Reached only through a break. The int id is turned into its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
