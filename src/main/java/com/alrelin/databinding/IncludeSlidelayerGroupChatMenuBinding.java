/*
 * Binds the include_slidelayer_group_chat_menu layout, giving fields for four menu text views, a
 * plain view with ID view2, and the RelativeLayout root under both getRoot and layoutRoot. inflate
 * creates the tree and delegates to bind, which resolves children by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeSlidelayerGroupChatMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMenuAddFriend;

  @NonNull
  public final TextView btnMenuOpenChat;

  @NonNull
  public final TextView btnMenuOpenGroupChat;

  @NonNull
  public final TextView btnMenuScanQrcode;

  /**
   * Refers to the root view itself rather than a child found by ID, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final View view2;

  private IncludeSlidelayerGroupChatMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMenuAddFriend, @NonNull TextView btnMenuOpenChat,
      @NonNull TextView btnMenuOpenGroupChat, @NonNull TextView btnMenuScanQrcode,
      @NonNull RelativeLayout layoutRoot, @NonNull View view2) {
    this.rootView = rootView;
    this.btnMenuAddFriend = btnMenuAddFriend;
    this.btnMenuOpenChat = btnMenuOpenChat;
    this.btnMenuOpenGroupChat = btnMenuOpenGroupChat;
    this.btnMenuScanQrcode = btnMenuScanQrcode;
    this.layoutRoot = layoutRoot;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the menu with no parent and does not attach it.
   */
  @NonNull
  public static IncludeSlidelayerGroupChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSlidelayerGroupChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; attaching is done by the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_slidelayer_group_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlidelayerGroupChatMenuBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that a break out of this block leaves the
    // failing view's ID for the message built after it.
    missingId: {
      id = R.id.btn_menu_add_friend;
      TextView btnMenuAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_menu_open_chat;
      TextView btnMenuOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOpenChat == null) {
        break missingId;
      }

      id = R.id.btn_menu_open_group_chat;
      TextView btnMenuOpenGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOpenGroupChat == null) {
        break missingId;
      }

      id = R.id.btn_menu_scan_qrcode;
      TextView btnMenuScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuScanQrcode == null) {
        break missingId;
      }

      // This cast sits after the four menu lookups, so a missing menu view is reported by ID
      // before a wrong root type could raise a ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new IncludeSlidelayerGroupChatMenuBinding((RelativeLayout) rootView, btnMenuAddFriend,
          btnMenuOpenChat, btnMenuOpenGroupChat, btnMenuScanQrcode, layoutRoot, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
