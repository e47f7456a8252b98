/*
 * Binds the club_item_club_detail_act layout, whose root is a RelativeLayout, to typed references
 * for its labelled children. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by ID in order, breaks at the first one that is absent and throws with
 * that ID's name; otherwise it builds the binding through the private constructor.
 * rlItmeClubDetailAct is not looked up but taken from the root cast, so it and getRoot return the
 * same object.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ClubItemClubDetailActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itmeClubApplying;

  @NonNull
  public final NetImageView ivClubAvatar;

  @NonNull
  public final View reddot;

  /**
   * Same object as rootView; see the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlItmeClubDetailAct;

  /**
   * Typed as EmojiTextView, so the view under R.id.tv_act_title must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvActTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDynamicCount;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  private ClubItemClubDetailActBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itmeClubApplying, @NonNull NetImageView ivClubAvatar, @NonNull View reddot,
      @NonNull RelativeLayout rlItmeClubDetailAct, @NonNull EmojiTextView tvActTitle,
      @NonNull TextView tvCost, @NonNull TextView tvDynamicCount, @NonNull TextView tvMember,
      @NonNull TextView tvNew, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itmeClubApplying = itmeClubApplying;
    this.ivClubAvatar = ivClubAvatar;
    this.reddot = reddot;
    this.rlItmeClubDetailAct = rlItmeClubDetailAct;
    this.tvActTitle = tvActTitle;
    this.tvCost = tvCost;
    this.tvDynamicCount = tvDynamicCount;
    this.tvMember = tvMember;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemClubDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attaching, because with attach true the inflater would return the
   * parent rather than this layout's root. Adding the root afterwards requires a non-null parent.
   */
  @NonNull
  public static ClubItemClubDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_item_club_detail_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemClubDetailActBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itme_club_applying;
      // A null result means no descendant carries the ID; the break leaves id set to that ID for
      // the message after the block.
      TextView itmeClubApplying = ViewBindings.findChildViewById(rootView, id);
      if (itmeClubApplying == null) {
        break missingId;
      }

      id = R.id.iv_club_avatar;
      NetImageView ivClubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar == null) {
        break missingId;
      }

      id = R.id.reddot;
      View reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      // The root is cast instead of searched, so this field needs no ID and cannot trigger the
      // missing-view error; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlItmeClubDetailAct = (RelativeLayout) rootView;

      id = R.id.tv_act_title;
      EmojiTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      TextView tvDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCount == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ClubItemClubDetailActBinding((RelativeLayout) rootView, itmeClubApplying,
          ivClubAvatar, reddot, rlItmeClubDetailAct, tvActTitle, tvCost, tvDynamicCount, tvMember,
          tvNew, tvTime);
    }
    // Reached only by a break, with id naming the first view not found, for example R.id.tv_cost
    // when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
