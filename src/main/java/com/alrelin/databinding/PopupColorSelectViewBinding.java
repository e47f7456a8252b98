/*
 * Binds the popup_color_select_view layout: a RelativeLayout root, six plain Views from color1 to
 * color6, and a LinearLayout named popupParentLayout. bind looks up the seven children one after
 * another and builds the binding only when all of them are found. A layout that lacks any of them
 * therefore fails when bind runs, not later when a field is used. The inflate overloads create the
 * tree, optionally attach it, and delegate to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupColorSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six color fields are typed as View, so only View methods are available without a cast; the
   * layout may use any View subclass under these IDs.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final View color6;

  /**
   * Despite its name, this is a child found by ID, not the root; getRoot returns the
   * RelativeLayout instead.
   */
  @NonNull
  public final LinearLayout popupParentLayout;

  private PopupColorSelectViewBinding(@NonNull RelativeLayout rootView, @NonNull View color1,
      @NonNull View color2, @NonNull View color3, @NonNull View color4, @NonNull View color5,
      @NonNull View color6, @NonNull LinearLayout popupParentLayout) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.popupParentLayout = popupParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupColorSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so nothing is added to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupColorSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_color_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupColorSelectViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID the exception reports: if color3 and color5 are both
      // absent, the message names color3.
      id = R.id.color1;
      View color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      View color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      View color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      View color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      View color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      View color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; otherwise it throws ClassCastException instead of
      // the missing-view error.
      return new PopupColorSelectViewBinding((RelativeLayout) rootView, color1, color2, color3,
          color4, color5, color6, popupParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
