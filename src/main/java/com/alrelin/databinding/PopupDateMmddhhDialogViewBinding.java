/*
 * Binds the popup_date_mmddhh_dialog_view layout: a RelativeLayout root with an included title
 * section, a plain View named ControlsThree, a single DateHourPicker, and a RelativeLayout named
 * popupParentLayout. bind finds ControlsOne and wraps it in a PopupIncludeTitleViewBinding before
 * it looks up the other three IDs. The binding is built only when all of them are present. The
 * inflate overloads create the tree, attach it to a parent when asked, and delegate to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.DateHourPicker;

public final class PopupDateMmddhhDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores the nested binding made from the ControlsOne view, not the view itself.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final View ControlsThree;

  /**
   * A single DateHourPicker from com.alrelin.widget, found by the ID dhPicker.
   */
  @NonNull
  public final DateHourPicker dhPicker;

  @NonNull
  public final RelativeLayout popupParentLayout;

  private PopupDateMmddhhDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull View ControlsThree,
      @NonNull DateHourPicker dhPicker, @NonNull RelativeLayout popupParentLayout) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.ControlsThree = ControlsThree;
    this.dhPicker = dhPicker;
    this.popupParentLayout = popupParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateMmddhhDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent, leaving it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateMmddhhDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_date_mmddhh_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateMmddhhDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // This is created before ControlsThree is checked, so a nested binding can be built and then
      // dropped if a later lookup fails.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.ControlsThree;
      View ControlsThree = ViewBindings.findChildViewById(rootView, id);
      if (ControlsThree == null) {
        break missingId;
      }

      id = R.id.dhPicker;
      DateHourPicker dhPicker = ViewBindings.findChildViewById(rootView, id);
      if (dhPicker == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      return new PopupDateMmddhhDialogViewBinding((RelativeLayout) rootView, binding_ControlsOne,
          ControlsThree, dhPicker, popupParentLayout);
    }
    // Reached only through a break; id names the first missing view, for example dhPicker when the
    // picker is absent but ControlsOne and ControlsThree exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
