/*
 * Binds the yifu_list_item layout, a LinearLayout root with thirteen required children (a
 * FrameLayout, a nested LinearLayout, a NetImageView and ten TextViews), to typed final fields.
 * inflate builds the view detached, optionally adds it to a parent, then calls bind. bind looks up
 * the children in a fixed order and either returns a binding with every field set or throws naming
 * the first absent id, so a returned binding never holds a null child.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class YifuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopItem;

  @NonNull
  public final LinearLayout llActPlaceReserved;

  @NonNull
  public final NetImageView nivActCover;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvActPlaceReserved;

  @NonNull
  public final TextView tvApplyNamePhone;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicket;

  /**
   * Private so that the only way in is bind, which calls it after every lookup has succeeded.
   */
  private YifuListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTopItem,
      @NonNull LinearLayout llActPlaceReserved, @NonNull NetImageView nivActCover,
      @NonNull TextView tv1, @NonNull TextView tvActPlaceReserved,
      @NonNull TextView tvApplyNamePhone, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvClubName, @NonNull TextView tvMoney, @NonNull TextView tvOrderName,
      @NonNull TextView tvStatus, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.flTopItem = flTopItem;
    this.llActPlaceReserved = llActPlaceReserved;
    this.nivActCover = nivActCover;
    this.tv1 = tv1;
    this.tvActPlaceReserved = tvActPlaceReserved;
    this.tvApplyNamePhone = tvApplyNamePhone;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvClubName = tvClubName;
    this.tvMoney = tvMoney;
    this.tvOrderName = tvOrderName;
    this.tvStatus = tvStatus;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YifuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YifuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout params; attachment is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yifu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YifuListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in field order; if both tv_money and tv_status were absent, the break at
      // tv_money fires first and only that id is reported.
      id = R.id.fl_top_item;
      FrameLayout flTopItem = ViewBindings.findChildViewById(rootView, id);
      if (flTopItem == null) {
        break missingId;
      }

      id = R.id.ll_act_place_reserved;
      LinearLayout llActPlaceReserved = ViewBindings.findChildViewById(rootView, id);
      if (llActPlaceReserved == null) {
        break missingId;
      }

      id = R.id.niv_act_cover;
      NetImageView nivActCover = ViewBindings.findChildViewById(rootView, id);
      if (nivActCover == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_act_place_reserved;
      TextView tvActPlaceReserved = ViewBindings.findChildViewById(rootView, id);
      if (tvActPlaceReserved == null) {
        break missingId;
      }

      id = R.id.tv_apply_name_phone;
      TextView tvApplyNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // The cast comes after all thirteen lookups, so a root holding every child but not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      return new YifuListItemBinding((LinearLayout) rootView, flTopItem, llActPlaceReserved,
          nivActCover, tv1, tvActPlaceReserved, tvApplyNamePhone, tvButton1, tvButton2, tvClubName,
          tvMoney, tvOrderName, tvStatus, tvTicket);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
