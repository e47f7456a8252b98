/*
 * Binds the dialog_popup_permission layout, with a RelativeLayout root holding a cancel icon, a
 * permission ListView, an inner RelativeLayout and two labels, to fields. inflate builds the views
 * and hands the root to bind. bind finds every child by id and throws naming the first one it
 * cannot find, so a binding exists only when all five views are present.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogPopupPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ListView lvPermission;

  /**
   * Found by id like the other children, so unlike a field that aliases the root, it can be a
   * separate view from rootView.
   */
  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogPopupPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ListView lvPermission,
      @NonNull RelativeLayout popupParentLayout, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lvPermission = lvPermission;
    this.popupParentLayout = popupParentLayout;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here sets the root's layout params without attaching it, so bind receives
    // the inflated root. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_popup_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order. A break carries the failing id out of the block to the error
    // code.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lv_permission;
      ListView lvPermission = ViewBindings.findChildViewById(rootView, id);
      if (lvPermission == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to RelativeLayout, which
      // throws for any other root type.
      return new DialogPopupPermissionBinding((RelativeLayout) rootView, ivCancel, lvPermission,
          popupParentLayout, tvMsg, tvTitle);
    }
    // Names the missing view through its resource name. An absent lv_permission would give a
    // message ending in id/lv_permission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
