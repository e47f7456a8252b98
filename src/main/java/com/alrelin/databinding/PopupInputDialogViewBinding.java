/*
 * Binds the text-input popup layout popup_input_dialog_view, whose root is a FrameLayout. inflate
 * builds and optionally attaches the tree, then calls bind. bind looks up ControlsFour, the
 * included title, the EditText popup_input_message, the parent layout and the message text, in
 * that order. It binds the included title through PopupIncludeTitleViewBinding. The first missing
 * view, here or inside the include, ends binding with a NullPointerException naming its resource.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupInputDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View ControlsFour;

  /**
   * A nested binding for the included title; its children are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final EditText popupInputMessage;

  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView tvMessage;

  private PopupInputDialogViewBinding(@NonNull FrameLayout rootView, @NonNull View ControlsFour,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull EditText popupInputMessage,
      @NonNull RelativeLayout popupParentLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ControlsFour = ControlsFour;
    this.ControlsOne = ControlsOne;
    this.popupInputMessage = popupInputMessage;
    this.popupParentLayout = popupParentLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; addView does the attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.ControlsFour;
      View ControlsFour = ViewBindings.findChildViewById(rootView, id);
      if (ControlsFour == null) {
        break missingId;
      }

      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // The nested bind checks the title's three children and throws before popup_input_message is
      // looked up if any of them is absent.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.popup_input_message;
      EditText popupInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupInputMessage == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PopupInputDialogViewBinding((FrameLayout) rootView, ControlsFour,
          binding_ControlsOne, popupInputMessage, popupParentLayout, tvMessage);
    }
    // For example, a layout without tv_message gets through the first four checks and reports
    // tv_message's package:type/name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
