/*
 * Wraps the layout popup_date_mmddhh_dialog_view_ymd in a holder of typed view references. inflate
 * builds the view tree, attaches it if asked, and hands the root to bind. bind finds four required
 * children and binds the included title section through PopupIncludeTitleViewBinding. It then
 * returns a holder whose fields are all final. Callers reach the views through the public fields
 * and the root through getRoot, and a missing child ends binding with a NullPointerException that
 * names the missing resource.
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
import com.alrelin.widget.DateHourPicker2;

public final class PopupDateMmddhhDialogViewYmdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included title layout rather than a raw view, so the title's
   * own children are reached through this object.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final View ControlsThree;

  @NonNull
  public final DateHourPicker2 dhPicker2;

  @NonNull
  public final RelativeLayout popupParentLayout;

  /**
   * Private so that only bind creates instances, and only after every required lookup has
   * succeeded.
   */
  private PopupDateMmddhhDialogViewYmdBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull View ControlsThree,
      @NonNull DateHourPicker2 dhPicker2, @NonNull RelativeLayout popupParentLayout) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.ControlsThree = ControlsThree;
    this.dhPicker2 = dhPicker2;
    this.popupParentLayout = popupParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateMmddhhDialogViewYmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the layout's root element get no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateMmddhhDialogViewYmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while the actual attach happens below. attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_date_mmddhh_dialog_view_ymd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateMmddhhDialogViewYmdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first missing view's id, which the code after the block reports.
    missingId: {
      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // Binding the include also checks the title's own children; if one of them is missing, that
      // nested bind throws before ControlsThree is ever looked up.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.ControlsThree;
      View ControlsThree = ViewBindings.findChildViewById(rootView, id);
      if (ControlsThree == null) {
        break missingId;
      }

      id = R.id.dhPicker2;
      DateHourPicker2 dhPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (dhPicker2 == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new PopupDateMmddhhDialogViewYmdBinding((RelativeLayout) rootView, binding_ControlsOne,
          ControlsThree, dhPicker2, popupParentLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a layout missing
    // dhPicker2 reports that id's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
