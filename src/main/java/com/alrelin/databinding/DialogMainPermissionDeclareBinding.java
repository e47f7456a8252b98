/*
 * Ties the six TextViews of the dialog_main_permission_declare layout, including the title, body,
 * agree and two permission labels, to fields under a ConstraintLayout root. inflate creates the
 * views and hands the root to bind. bind checks each id in turn and throws on the first one that
 * is absent, so a built instance never holds a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogMainPermissionDeclareBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts to ConstraintLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvPhoneStatePermission;

  @NonNull
  public final TextView tvTitle;

  private DialogMainPermissionDeclareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvDeclare,
      @NonNull TextView tvLocationPermission, @NonNull TextView tvPhoneStatePermission,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDeclare = tvDeclare;
    this.tvLocationPermission = tvLocationPermission;
    this.tvPhoneStatePermission = tvPhoneStatePermission;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPermissionDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPermissionDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. The parent is still passed so
    // that it supplies that root's layout params. Adding the root to the parent happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_main_permission_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPermissionDeclareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from tv_agree to tv_title. On a miss, id keeps the value that failed when
    // control jumps past the block to the error code.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_declare;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_phone_state_permission;
      TextView tvPhoneStatePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatePermission == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six views have been found. The TextView arguments share one type, so
      // their order must follow the constructor's order.
      return new DialogMainPermissionDeclareBinding((ConstraintLayout) rootView, tvAgree, tvContent,
          tvDeclare, tvLocationPermission, tvPhoneStatePermission, tvTitle);
    }
    // getResourceName turns the missing numeric id into a readable name. If tv_declare were
    // absent, the message would end with id/tv_declare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
