/*
 * Binds the popup_act_not_compat_dialog_view layout, a RelativeLayout root holding a close image,
 * a ColorButton, a nested RelativeLayout, a title text, a second tip text and a logo image.
 * inflate creates the tree and hands it to bind. bind looks up the six children by id in
 * declaration order, stops at the first one not found and throws a NullPointerException naming it;
 * otherwise it passes them all to the private constructor, which exposes them as public final
 * fields.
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
import com.alrelin.lib.widget.text.ColorButton;

public final class PopupActNotCompatDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ColorButton buttonOpenClick;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final ImageView tipLogo;

  /**
   * Private: instances come only from bind, after each argument has been found.
   */
  private PopupActNotCompatDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ColorButton buttonOpenClick,
      @NonNull RelativeLayout popupParentLayout, @NonNull TextView textTitle,
      @NonNull TextView tip2, @NonNull ImageView tipLogo) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOpenClick = buttonOpenClick;
    this.popupParentLayout = popupParentLayout;
    this.textTitle = textTitle;
    this.tip2 = tip2;
    this.tipLogo = tipLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActNotCompatDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActNotCompatDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the inflater uses parent only for layout params, and the addView
    // below does the attaching, which needs parent non-null.
    View root = inflater.inflate(R.layout.popup_act_not_compat_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActNotCompatDialogViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message can name the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_open_click;
      // The generic lookup result is cast to the declared type at this assignment, so a view with
      // this id of another class throws ClassCastException here.
      ColorButton buttonOpenClick = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenClick == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip_logo;
      ImageView tipLogo = ViewBindings.findChildViewById(rootView, id);
      if (tipLogo == null) {
        break missingId;
      }

      // The root cast runs last, only after all six lookups have succeeded.
      return new PopupActNotCompatDialogViewBinding((RelativeLayout) rootView, buttonClose,
          buttonOpenClick, popupParentLayout, textTitle, tip2, tipLogo);
    }
    // Example: if tip_2 is missing, the first four lookups pass, id holds R.id.tip_2, tip_logo is
    // never tried, and the message ends with tip_2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
