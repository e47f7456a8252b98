/*
 * Inflates the location-detail layout and exposes its LinearLayout root, a MapView and the title
 * bar. Either inflate overload leads to bind, which looks up the two children in order and casts
 * the root only when both are found. If either child is missing, bind throws a
 * NullPointerException naming that child's id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityLocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView amapView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivityLocationDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView amapView,
      @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.amapView = amapView;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. addView attaches the root
    // afterwards only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // amapView is looked up first, so if both children are absent the error names amapView.
      id = R.id.amapView;
      MapView amapView = ViewBindings.findChildViewById(rootView, id);
      if (amapView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a missing child is reported
      // before a wrong root type would throw.
      return new ActivityLocationDetailBinding((LinearLayout) rootView, amapView,
          immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
