/*
 * Holds typed references to the views of the club_member_stats_item layout so callers reach them
 * without their own findViewById calls. inflate builds the tree from the layout and hands its root
 * to bind, and bind alone can wrap a root inflated elsewhere. bind looks up each required child by
 * id and either returns a binding whose fields are all non-null or throws, so a half-filled
 * binding is never returned.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

public final class ClubMemberStatsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStatsValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final UserLebel userLebel;

  private ClubMemberStatsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserLevel, @NonNull LinearLayout llRight,
      @NonNull NetImageView nivAvatar, @NonNull TextView tvLastTime, @NonNull TextView tvRank,
      @NonNull TextView tvStatsValue, @NonNull TextView tvUserName, @NonNull TextView tvValue,
      @NonNull UserLebel userLebel) {
    this.rootView = rootView;
    this.ivUserLevel = ivUserLevel;
    this.llRight = llRight;
    this.nivAvatar = nivAvatar;
    this.tvLastTime = tvLastTime;
    this.tvRank = tvRank;
    this.tvStatsValue = tvStatsValue;
    this.tvUserName = tvUserName;
    this.tvValue = tvValue;
    this.userLebel = userLebel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMemberStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater would otherwise return parent
    // instead of the new view; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.club_member_stats_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMemberStatsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_user_level;
      // findChildViewById searches rootView's children, not rootView itself, and yields null when
      // none of them has the id.
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_stats_value;
      TextView tvStatsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.user_lebel;
      UserLebel userLebel = ViewBindings.findChildViewById(rootView, id);
      if (userLebel == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ClubMemberStatsItemBinding((RelativeLayout) rootView, ivUserLevel, llRight,
          nivAvatar, tvLastTime, tvRank, tvStatsValue, tvUserName, tvValue, userLebel);
    }
    // getResourceName gives the id's full package:type/entry name; e.g. if tv_rank is absent after
    // the first four lookups succeed, the message names tv_rank and the last four ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
