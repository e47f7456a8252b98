/*
 * Wraps the activity_picture_viewer layout, a FrameLayout root with an action bar and a gallery
 * view pager, as typed final fields. Both inflate overloads funnel into bind. bind resolves the
 * two children by id and either returns a full binding or throws, naming the missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPictureViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final GalleryViewPager vpBody;

  private ActivityPictureViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull GalleryViewPager vpBody) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.vpBody = vpBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always sees the layout root. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_picture_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureViewerBinding bind(@NonNull View rootView) {
    // id holds the id under test. If immersiveActionBar is absent, the error names it and vpBody
    // is never looked up.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.vpBody;
      GalleryViewPager vpBody = ViewBindings.findChildViewById(rootView, id);
      if (vpBody == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ActivityPictureViewerBinding((FrameLayout) rootView, immersiveActionBar, vpBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ending in "id/vpBody", which identifies
    // the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
