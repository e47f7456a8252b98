/*
 * Binds the popup_date_ddhh_dialog_view layout: a RelativeLayout root holding an included title
 * section, a plain View named ControlsThree, two NumberPicker widgets for hour and minute, a
 * LinearLayout named pickerContent, and a RelativeLayout named popupParentLayout. inflate creates
 * the tree and calls bind. bind finds ControlsOne first and wraps it at once in a
 * PopupIncludeTitleViewBinding, then resolves the other five IDs in order. Every field is final
 * and set once in the private constructor.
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
import com.alrelin.widget.picker.NumberPicker;

public final class PopupDateDdhhDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view with ID ControlsOne, not that view itself.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final View ControlsThree;

  /**
   * This is the NumberPicker class from com.alrelin.widget.picker, not
   * android.widget.NumberPicker, and the generic lookup casts the found view to it.
   */
  @NonNull
  public final NumberPicker dateHour;

  @NonNull
  public final NumberPicker dateMinute;

  @NonNull
  public final LinearLayout pickerContent;

  /**
   * A child RelativeLayout found by ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout popupParentLayout;

  private PopupDateDdhhDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull View ControlsThree,
      @NonNull NumberPicker dateHour, @NonNull NumberPicker dateMinute,
      @NonNull LinearLayout pickerContent, @NonNull RelativeLayout popupParentLayout) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.ControlsThree = ControlsThree;
    this.dateHour = dateHour;
    this.dateMinute = dateMinute;
    this.pickerContent = pickerContent;
    this.popupParentLayout = popupParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateDdhhDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateDdhhDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the view handed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.popup_date_ddhh_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateDdhhDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, before ControlsThree is
      // looked up.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.ControlsThree;
      View ControlsThree = ViewBindings.findChildViewById(rootView, id);
      if (ControlsThree == null) {
        break missingId;
      }

      // The pickers are checked hour first, then minute; if both are missing, only date_hour is
      // reported.
      id = R.id.date_hour;
      NumberPicker dateHour = ViewBindings.findChildViewById(rootView, id);
      if (dateHour == null) {
        break missingId;
      }

      id = R.id.date_minute;
      NumberPicker dateMinute = ViewBindings.findChildViewById(rootView, id);
      if (dateMinute == null) {
        break missingId;
      }

      id = R.id.picker_content;
      LinearLayout pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupDateDdhhDialogViewBinding((RelativeLayout) rootView, binding_ControlsOne,
          ControlsThree, dateHour, dateMinute, pickerContent, popupParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
