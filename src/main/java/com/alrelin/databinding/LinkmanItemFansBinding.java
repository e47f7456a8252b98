/*
 * Binds the linkman_item_fans layout, a RelativeLayout root with an avatar and four TextViews.
 * inflate creates the view tree and delegates to bind. bind resolves each required child, and the
 * private constructor stores them in final public fields that callers read directly. getRoot
 * returns the same root that the inflate overloads produced or that was passed to bind.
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

public final class LinkmanItemFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root as cast by bind, so this field and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowEachOther;

  @NonNull
  public final TextView tvFromInfo;

  @NonNull
  public final TextView tvName;

  private LinkmanItemFansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull NetImageView ivAvatar,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowEachOther,
      @NonNull TextView tvFromInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvFollowEachOther = tvFollowEachOther;
    this.tvFromInfo = tvFromInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The inflater then returns the new
    // root itself, which bind needs, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.linkman_item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemFansBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below skips the return and reaches the throw. At that point id
    // holds the resource that was last looked up.
    missingId: {
      // Cast first, before any lookup, so a wrong root type fails before any id is checked.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_each_other;
      TextView tvFollowEachOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowEachOther == null) {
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

      return new LinkmanItemFansBinding((RelativeLayout) rootView, AppWidget, ivAvatar, tvFollow,
          tvFollowEachOther, tvFromInfo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of being returned as null. As a
    // result, every field of a created binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
