/*
 * Binds the contact_list_header layout: ten child views (eight TextViews, a NetImageView and a
 * RelativeLayout) become public final fields beside the private LinearLayout root. inflate parses
 * the layout, optionally adds it to a parent, and hands the root to bind. bind resolves every
 * child by id and then either returns a complete binding or throws, so a returned instance never
 * holds a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actBlackList;

  @NonNull
  public final TextView actGroup;

  @NonNull
  public final NetImageView ivNewFriendAvatar;

  @NonNull
  public final TextView newFriend;

  @NonNull
  public final TextView newFriendCount;

  @NonNull
  public final TextView newFriendInfo;

  @NonNull
  public final TextView newFriendName;

  @NonNull
  public final TextView newFriendText;

  @NonNull
  public final RelativeLayout rlNewFriendTip;

  @NonNull
  public final TextView tvPhoneContactFriend;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ContactListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView actBlackList,
      @NonNull TextView actGroup, @NonNull NetImageView ivNewFriendAvatar,
      @NonNull TextView newFriend, @NonNull TextView newFriendCount, @NonNull TextView newFriendInfo,
      @NonNull TextView newFriendName, @NonNull TextView newFriendText,
      @NonNull RelativeLayout rlNewFriendTip, @NonNull TextView tvPhoneContactFriend) {
    this.rootView = rootView;
    this.actBlackList = actBlackList;
    this.actGroup = actGroup;
    this.ivNewFriendAvatar = ivNewFriendAvatar;
    this.newFriend = newFriend;
    this.newFriendCount = newFriendCount;
    this.newFriendInfo = newFriendInfo;
    this.newFriendName = newFriendName;
    this.newFriendText = newFriendText;
    this.rlNewFriendTip = rlNewFriendTip;
    this.tvPhoneContactFriend = tvPhoneContactFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only provides layout params. The addView
    // below does the attaching, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if act_black_list is
    // found but act_group and new_friend are both absent, id still holds R.id.act_group when the
    // block is left, so only that name appears in the message.
    missingId: {
      id = R.id.act_black_list;
      TextView actBlackList = ViewBindings.findChildViewById(rootView, id);
      if (actBlackList == null) {
        break missingId;
      }

      id = R.id.act_group;
      TextView actGroup = ViewBindings.findChildViewById(rootView, id);
      if (actGroup == null) {
        break missingId;
      }

      id = R.id.iv_new_friend_avatar;
      // findChildViewById returns whatever type the assignment expects. A view with this id that
      // is not a NetImageView therefore fails with ClassCastException instead of the missing-view
      // error.
      NetImageView ivNewFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFriendAvatar == null) {
        break missingId;
      }

      id = R.id.new_friend;
      TextView newFriend = ViewBindings.findChildViewById(rootView, id);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.new_friend_count;
      TextView newFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (newFriendCount == null) {
        break missingId;
      }

      id = R.id.new_friend_info;
      TextView newFriendInfo = ViewBindings.findChildViewById(rootView, id);
      if (newFriendInfo == null) {
        break missingId;
      }

      id = R.id.new_friend_name;
      TextView newFriendName = ViewBindings.findChildViewById(rootView, id);
      if (newFriendName == null) {
        break missingId;
      }

      id = R.id.new_friend_text;
      TextView newFriendText = ViewBindings.findChildViewById(rootView, id);
      if (newFriendText == null) {
        break missingId;
      }

      id = R.id.rl_new_friend_tip;
      RelativeLayout rlNewFriendTip = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFriendTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_contact_friend;
      TextView tvPhoneContactFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContactFriend == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new ContactListHeaderBinding((LinearLayout) rootView, actBlackList, actGroup,
          ivNewFriendAvatar, newFriend, newFriendCount, newFriendInfo, newFriendName, newFriendText,
          rlNewFriendTip, tvPhoneContactFriend);
    }
    // getResourceName turns the numeric id into its package:type/entry form. It throws
    // Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
