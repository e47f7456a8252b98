/*
 * Binds the views of the popup_login_web_dialog_view layout. inflate builds the tree and hands its
 * root to bind, which looks up five required children in a fixed order. It returns a binding, or
 * throws a NullPointerException naming the first id that is absent. The ControlsOne child is
 * wrapped in its own PopupIncludeTitleViewBinding. The root must be a RelativeLayout;
 * popupParentLayout, also a RelativeLayout, is a child found by id and is a distinct object from
 * the root.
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

public final class PopupLoginWebDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through it, not through fields
   * of this class.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final RelativeLayout popupParentLayout;

  @NonNull
  public final TextView tipHttp;

  @NonNull
  public final TextView tipInput;

  @NonNull
  public final ImageView tipLogo;

  private PopupLoginWebDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupIncludeTitleViewBinding ControlsOne,
      @NonNull RelativeLayout popupParentLayout, @NonNull TextView tipHttp,
      @NonNull TextView tipInput, @NonNull ImageView tipLogo) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.popupParentLayout = popupParentLayout;
    this.tipHttp = tipHttp;
    this.tipInput = tipInput;
    this.tipLogo = tipLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginWebDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginWebDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root stays the inflated layout and not parent. The explicit addView
    // then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_login_web_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginWebDialogViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      // findChildViewById searches the root's descendants, never the root itself, so this id must
      // belong to an inner view.
      id = R.id.popup_parent_layout;
      RelativeLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.tip_http;
      TextView tipHttp = ViewBindings.findChildViewById(rootView, id);
      if (tipHttp == null) {
        break missingId;
      }

      id = R.id.tip_input;
      TextView tipInput = ViewBindings.findChildViewById(rootView, id);
      if (tipInput == null) {
        break missingId;
      }

      id = R.id.tip_logo;
      ImageView tipLogo = ViewBindings.findChildViewById(rootView, id);
      if (tipLogo == null) {
        break missingId;
      }

      // All five lookups have succeeded, but the cast still throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PopupLoginWebDialogViewBinding((RelativeLayout) rootView, binding_ControlsOne,
          popupParentLayout, tipHttp, tipInput, tipLogo);
    }
    // The message carries the id's full resource name, for example "com.alrelin:id/tip_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
