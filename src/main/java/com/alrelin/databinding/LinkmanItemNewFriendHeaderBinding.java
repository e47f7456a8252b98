/*
 * Binds the linkman_item_new_friend_header layout: a RelativeLayout root holding one TextView and
 * two plain Views. inflate produces the root and hands it to bind. bind finds the three children
 * by id, and the private constructor stores them. The two plain-View fields are typed only as
 * View, so callers get no subtype-specific methods through them.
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

public final class LinkmanItemNewFriendHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  /**
   * Declared as View, so the lookup applies no cast beyond View; any view type carrying this id
   * satisfies bind.
   */
  @NonNull
  public final View belowTvPhoneContactFriend;

  @NonNull
  public final TextView tvPhoneContactFriend;

  @NonNull
  public final View vTopLine;

  private LinkmanItemNewFriendHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull View belowTvPhoneContactFriend,
      @NonNull TextView tvPhoneContactFriend, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.belowTvPhoneContactFriend = belowTvPhoneContactFriend;
    this.tvPhoneContactFriend = tvPhoneContactFriend;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemNewFriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemNewFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step, so root stays
    // the inflated item.
    View root = inflater.inflate(R.layout.linkman_item_new_friend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemNewFriendHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below_tv_phone_contact_friend, tv_phone_contact_friend, v_top_line.
    // The first absent id ends the block and is the one reported.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.below_tv_phone_contact_friend;
      View belowTvPhoneContactFriend = ViewBindings.findChildViewById(rootView, id);
      if (belowTvPhoneContactFriend == null) {
        break missingId;
      }

      id = R.id.tv_phone_contact_friend;
      TextView tvPhoneContactFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContactFriend == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new LinkmanItemNewFriendHeaderBinding((RelativeLayout) rootView, AppWidget,
          belowTvPhoneContactFriend, tvPhoneContactFriend, vTopLine);
    }
    // id still holds the id that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
