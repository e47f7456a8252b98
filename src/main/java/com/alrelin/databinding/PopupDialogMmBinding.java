/*
 * Binds the month-picker popup layout popup_dialog_mm to typed final fields. inflate creates the
 * view tree, optionally attaches it, and passes the root to bind. bind looks up btn_sure,
 * picker_month and popup_parent in that order and builds the holder only when all three are found.
 * The first lookup that returns null ends binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.picker.NumberPicker;

public final class PopupDialogMmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final RelativeLayout popupParent;

  private PopupDialogMmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull NumberPicker pickerMonth, @NonNull RelativeLayout popupParent) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.pickerMonth = pickerMonth;
    this.popupParent = popupParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogMmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogMmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens in the
    // next step. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dialog_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogMmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break leaves it naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.popup_parent;
      RelativeLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the picker must be the NumberPicker from the
      // widget.picker package, or the casts fail with ClassCastException.
      return new PopupDialogMmBinding((RelativeLayout) rootView, btnSure, pickerMonth, popupParent);
    }
    // For example, a layout lacking picker_month passes the btn_sure check, breaks at the second
    // check, and the message ends with picker_month's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
