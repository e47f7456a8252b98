/*
 * Binds the layout popup_identify, which has a RelativeLayout root, to seven typed child
 * references. inflate builds and optionally attaches the tree, then calls bind. bind looks up
 * close, img, photo, popup_parent_layout, title, upload and v_line in that order. The holder is
 * built only when all seven are present. Otherwise the first missing one is reported by resource
 * name in a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, not a Button, so any tap handling for it is set on this container.
   */
  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView photo;

  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upload;

  /**
   * Only typed as View, so callers get nothing beyond the base View API for it.
   */
  @NonNull
  public final View vLine;

  private PopupIdentifyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close,
      @NonNull ImageView img, @NonNull TextView photo, @NonNull RelativeLayout popupParentLayout,
      @NonNull TextView title, @NonNull TextView upload, @NonNull View vLine) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.photo = photo;
    this.popupParentLayout = popupParentLayout;
    this.title = title;
    this.upload = upload;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIdentifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, leaving this block through a break leaves id equal to
    // the first view that was not found.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Checked last, so a layout missing both title and v_line reports only title.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupIdentifyBinding((RelativeLayout) rootView, close, img, photo,
          popupParentLayout, title, upload, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
