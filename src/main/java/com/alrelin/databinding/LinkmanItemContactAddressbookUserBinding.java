/*
 * Binds the linkman_item_contact_addressbook_user layout: a RelativeLayout root holding an avatar
 * image and four TextViews. Callers either inflate through one of the inflate overloads or hand an
 * existing view to bind; both paths end in bind. It finds every child by id in a fixed order and
 * only then calls the private constructor. The fields are final and set once, so a binding either
 * holds every view or is never created.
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
import com.alrelin.widget.NetImageView;

public final class LinkmanItemContactAddressbookUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView, exposed publicly under this name; bind fills it with the same cast root.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView tvAddOrInvite;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private LinkmanItemContactAddressbookUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull NetImageView ivAvatar,
      @NonNull TextView tvAddOrInvite, @NonNull TextView tvAdded, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.ivAvatar = ivAvatar;
    this.tvAddOrInvite = tvAddOrInvite;
    this.tvAdded = tvAdded;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemContactAddressbookUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemContactAddressbookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkman_item_contact_addressbook_user, parent, false);
    // addView runs after inflation rather than through attachToRoot. This way the returned binding
    // wraps the item root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemContactAddressbookUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, tv_add_or_invite, tv_added, tv_info, tv_name. The first
    // null jumps to the error path with id left at that entry, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_add_or_invite;
      TextView tvAddOrInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrInvite == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LinkmanItemContactAddressbookUserBinding((RelativeLayout) rootView, AppWidget,
          ivAvatar, tvAddOrInvite, tvAdded, tvInfo, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
