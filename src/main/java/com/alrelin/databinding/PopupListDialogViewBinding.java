/*
 * Binds the views of the popup_list_dialog_view layout. inflate builds the tree and passes its
 * root to bind, which finds four required children by id and returns a binding, or throws naming
 * the first missing id. The ControlsOne child is wrapped in its own PopupIncludeTitleViewBinding,
 * so its inner views are reached through that nested binding rather than through fields here. The
 * root must be a RelativeLayout, while popupParentLayout is a separate LinearLayout found by id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupListDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View ControlsThree;

  @NonNull
  public final ListView popupDialogList;

  @NonNull
  public final LinearLayout popupParentLayout;

  private PopupListDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull View ControlsThree,
      @NonNull ListView popupDialogList, @NonNull LinearLayout popupParentLayout) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.ControlsThree = ControlsThree;
    this.popupDialogList = popupDialogList;
    this.popupParentLayout = popupParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent, so bind receives the
    // right view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_list_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListDialogViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // The included layout's views are resolved by its own binding class before ControlsThree is
      // looked up.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.ControlsThree;
      View ControlsThree = ViewBindings.findChildViewById(rootView, id);
      if (ControlsThree == null) {
        break missingId;
      }

      id = R.id.popup_dialog_list;
      ListView popupDialogList = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogList == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // even after every lookup succeeds.
      return new PopupListDialogViewBinding((RelativeLayout) rootView, binding_ControlsOne,
          ControlsThree, popupDialogList, popupParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
