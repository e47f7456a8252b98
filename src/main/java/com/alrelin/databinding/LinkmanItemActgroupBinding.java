/*
 * Holds typed references to the views of the linkman_item_actgroup layout: an avatar NetImageView
 * and two TextViews under a RelativeLayout root. Both inflate overloads end in bind, which finds
 * each child by id and only then builds the instance through the private constructor. Callers
 * therefore never see a partly filled object, and a missing child aborts with a
 * NullPointerException naming its id.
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

public final class LinkmanItemActgroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes that view for both fields.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  private LinkmanItemActgroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull NetImageView ivAvatar,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.ivAvatar = ivAvatar;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemActgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemActgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it supplies layout params for root. attachToRoot stays false
    // and attaching is done separately below, so bind always receives the inflated root itself
    // rather than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.linkman_item_actgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemActgroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking. A null result breaks out of this block, so the
    // code after it reports the first id that was missing. For example, if iv_avatar is found but
    // tv_member_count is absent, id holds R.id.tv_member_count.
    missingId: {
      // Throws ClassCastException when the root is not a RelativeLayout, before any child is
      // looked up.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LinkmanItemActgroupBinding((RelativeLayout) rootView, AppWidget, ivAvatar,
          tvMemberCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
