/*
 * Binds the activity_group_chat_images layout, a RelativeLayout root holding a GridView and an
 * ImmersiveActionBar, into one object. inflate builds the tree detached, optionally adds it to the
 * parent, and then calls bind. bind finds both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityGroupChatImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvGroupChatImages;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivityGroupChatImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvGroupChatImages, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.gvGroupChatImages = gvGroupChatImages;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the actual attachment is the addView call below.
    View root = inflater.inflate(R.layout.activity_group_chat_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatImagesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; gv_group_chat_images is checked first, so it is the one
    // named when neither view exists.
    missingId: {
      id = R.id.gv_group_chat_images;
      GridView gvGroupChatImages = ViewBindings.findChildViewById(rootView, id);
      if (gvGroupChatImages == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the root to be a RelativeLayout.
      return new ActivityGroupChatImagesBinding((RelativeLayout) rootView, gvGroupChatImages,
          immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
