/*
 * Binds the linkman_item_new_friend layout, exposing an avatar image and five TextViews under a
 * RelativeLayout root. Both inflate overloads build the tree from that layout and call bind. bind
 * can also be used alone on a view already inflated elsewhere. It checks six children in a fixed
 * order, builds the binding through the private constructor only after all are found, and throws
 * otherwise.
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

public final class LinkmanItemNewFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreed;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvFromInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private LinkmanItemNewFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull NetImageView ivAvatar,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreed, @NonNull TextView tvApplyInfo,
      @NonNull TextView tvFromInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvAgreed = tvAgreed;
    this.tvApplyInfo = tvApplyInfo;
    this.tvFromInfo = tvFromInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkman_item_new_friend, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps root as the value passed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_agree and tv_agreed exist but tv_apply_info does not, the third check breaks
    // out with id equal to R.id.tv_apply_info, and the message names that entry. tv_from_info and
    // tv_name are then never looked up.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreed;
      TextView tvAgreed = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreed == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_from_info;
      TextView tvFromInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as AppWidget; both come from the same view.
      return new LinkmanItemNewFriendBinding((RelativeLayout) rootView, AppWidget, ivAvatar,
          tvAgree, tvAgreed, tvApplyInfo, tvFromInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
