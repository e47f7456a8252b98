/*
 * Binds the listitem_my_face layout, a LinearLayout root with six required children: a Button, two
 * ImageViews, a NetImageView, a TextView and a ProgressBar. Either inflate overload ends in bind,
 * or an already inflated view goes to bind directly. bind returns a binding only when all six
 * children were found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ListitemMyFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delBtn;

  /**
   * Here the view with id dlBtn is an ImageView, while ListitemFaceBinding types its dlBtn as a
   * Button.
   */
  @NonNull
  public final ImageView dlBtn;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final NetImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar pro;

  private ListitemMyFaceBinding(@NonNull LinearLayout rootView, @NonNull Button delBtn,
      @NonNull ImageView dlBtn, @NonNull ImageView dragHandle, @NonNull NetImageView icon,
      @NonNull TextView labelText, @NonNull ProgressBar pro) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.dlBtn = dlBtn;
    this.dragHandle = dragHandle;
    this.icon = icon;
    this.labelText = labelText;
    this.pro = pro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_my_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMyFaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Checks run in the order delBtn, dlBtn, drag_handle, icon, labelText, pro, and the first one
    // missing ends the search.
    missingId: {
      id = R.id.delBtn;
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.dlBtn;
      ImageView dlBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlBtn == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.icon;
      NetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of another type.
      return new ListitemMyFaceBinding((LinearLayout) rootView, delBtn, dlBtn, dragHandle, icon,
          labelText, pro);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
