/*
 * Binds the moments header layout: an ImageView and a RelativeLayout under a RelativeLayout root.
 * Both inflate overloads inflate the header and pass its root to bind. bind looks up the two
 * children in order and throws naming the first one missing, so a returned binding always holds
 * both.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemPersonMomentsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up and stored as an ImageView, so only ImageView members are available on it.
   */
  @NonNull
  public final ImageView btnPublish;

  @NonNull
  public final RelativeLayout iconContainer;

  private ItemPersonMomentsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPublish, @NonNull RelativeLayout iconContainer) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_person_moments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonMomentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If btn_publish is found but icon_container is not, id still holds R.id.icon_container when
    // the break lands, and the message names it.
    missingId: {
      id = R.id.btn_publish;
      ImageView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a RelativeLayout.
      return new ItemPersonMomentsHeaderBinding((RelativeLayout) rootView, btnPublish,
          iconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
