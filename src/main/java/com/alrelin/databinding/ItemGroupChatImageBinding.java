/*
 * Binds the item_group_chat_image layout, whose root is a SquareLayout holding one NetImageView.
 * inflate builds the layout and optionally attaches it, then bind checks for the image child. bind
 * either builds the binding or throws naming R.id.image.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.album.SquareLayout;

public final class ItemGroupChatImageBinding implements ViewBinding {
  /**
   * Typed as SquareLayout, so getRoot gives callers the concrete class without a cast.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final NetImageView image;

  private ItemGroupChatImageBinding(@NonNull SquareLayout rootView, @NonNull NetImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      NetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind gets a root of another class, even when an
      // image child exists.
      return new ItemGroupChatImageBinding((SquareLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
