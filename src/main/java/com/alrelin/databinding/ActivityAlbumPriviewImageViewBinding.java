/*
 * Binds the activity_album_priview_image_view layout: a RelativeLayout root holding a gallery
 * pager, a bottom bar with done and select_num text views, and an action bar. inflate builds the
 * layout and delegates to bind, which checks each child in turn. bind returns a binding only when
 * all five are present.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityAlbumPriviewImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout navigationBottom;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final GalleryViewPager vpBody;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityAlbumPriviewImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull TextView done,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout navigationBottom,
      @NonNull TextView selectNum, @NonNull GalleryViewPager vpBody) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.done = done;
    this.immersiveActionBar = immersiveActionBar;
    this.navigationBottom = navigationBottom;
    this.selectNum = selectNum;
    this.vpBody = vpBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPriviewImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root-level layout params from the XML have no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPriviewImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root. Attaching, if asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_album_priview_image_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPriviewImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The root cast comes first, so a root of the wrong type fails with ClassCastException before
    // any child lookup. After that, the first null child ends the block with id still set to that
    // child's id.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Underscored resource names map to camelCase fields: navigation_bottom becomes
      // navigationBottom, and select_num becomes selectNum.
      id = R.id.navigation_bottom;
      RelativeLayout navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      // Checked last, so if vpBody is missing, the error names vpBody only when done, the action
      // bar and both bottom views were all found.
      id = R.id.vpBody;
      GalleryViewPager vpBody = ViewBindings.findChildViewById(rootView, id);
      if (vpBody == null) {
        break missingId;
      }

      return new ActivityAlbumPriviewImageViewBinding((RelativeLayout) rootView, AppWidget, done,
          immersiveActionBar, navigationBottom, selectNum, vpBody);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
