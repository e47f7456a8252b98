/*
 * Gives typed access to the cover image and three text views of the item_search_art layout under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind resolves the
 * children in a fixed order and only then constructs the binding. A missing child stops bind with
 * an exception naming its id, so no partly bound instance is ever returned.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemSearchArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetImageView cover;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textName;

  private ItemSearchArtBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView cover,
      @NonNull TextView textDesc, @NonNull TextView textMsg, @NonNull TextView textName) {
    this.rootView = rootView;
    this.cover = cover;
    this.textDesc = textDesc;
    this.textMsg = textMsg;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.item_search_art, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArtBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The ids cover and text_name are also used by other layouts. Each lookup is confined to this
    // root's descendants, so views in other layouts cannot match. A break leaves id set to the
    // first id that was not found.
    missingId: {
      id = R.id.cover;
      NetImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // This line is reached only when cover, text_desc, text_msg and text_name were all found.
      // The root must be a ConstraintLayout for the cast to succeed.
      return new ItemSearchArtBinding((ConstraintLayout) rootView, cover, textDesc, textMsg,
          textName);
    }
    // The numeric id is converted into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
