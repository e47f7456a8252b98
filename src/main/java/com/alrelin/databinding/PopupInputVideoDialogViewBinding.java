/*
 * Binds the views of the popup_input_video_dialog_view layout to typed final fields. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * either returns a filled binding or throws, naming the first id it could not find. The root must
 * be a RelativeLayout, and it doubles as popupParentLayout, so those two fields hold the same
 * object. Every field is set once in the private constructor and never changes.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupInputVideoDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView buttonQuestion;

  @NonNull
  public final EditText popupInputMessage;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvTip;

  private PopupInputVideoDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull ImageView buttonQuestion,
      @NonNull EditText popupInputMessage, @NonNull RelativeLayout popupParentLayout,
      @NonNull TextView textTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.buttonQuestion = buttonQuestion;
    this.popupInputMessage = popupInputMessage;
    this.popupParentLayout = popupParentLayout;
    this.textTitle = textTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build the root's LayoutParams, and
   * the result is left unattached.
   */
  @NonNull
  public static PopupInputVideoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputVideoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view rather than parent, which is what
    // bind needs; parent still supplies LayoutParams. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_input_video_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputVideoDialogViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent one decides the message. For example, with
      // btn_cancel present but btn_done absent, id holds R.id.btn_done when the block is left.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.button_question;
      ImageView buttonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuestion == null) {
        break missingId;
      }

      id = R.id.popup_input_message;
      EditText popupInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupInputMessage == null) {
        break missingId;
      }

      // The id lookup searches beneath the root, so the root view is taken by cast here instead; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout popupParentLayout = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopupInputVideoDialogViewBinding((RelativeLayout) rootView, btnCancel, btnDone,
          buttonQuestion, popupInputMessage, popupParentLayout, textTitle, tvTip);
    }
    // The message carries the full resource name, for example "com.alrelin:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
