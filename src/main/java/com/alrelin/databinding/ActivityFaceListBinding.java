/*
 * Binds the activity_face_list layout to its root LinearLayout plus a ListView and an
 * ImmersiveActionBar, both found by id. inflate always inflates detached and adds the root to the
 * parent only on request, then hands off to bind. bind either returns a fully populated instance
 * or throws a NullPointerException naming the missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityFaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView faceList;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivityFaceListBinding(@NonNull LinearLayout rootView, @NonNull ListView faceList,
      @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.faceList = faceList;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and breaks here; faceList is checked first, so it is the
    // one reported when both views are missing.
    missingId: {
      id = R.id.faceList;
      ListView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root fails with ClassCastException instead.
      return new ActivityFaceListBinding((LinearLayout) rootView, faceList, immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
