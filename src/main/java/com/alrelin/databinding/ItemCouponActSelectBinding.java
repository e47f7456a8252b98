/*
 * Binds the item_coupon_act_select layout and exposes each child as a public final field. The root
 * is a LinearLayout holding a selection ImageView, a NetImageView cover, a RelativeLayout, two
 * TextViews and an EmojiTextView. Both inflate overloads lead into bind, which can also be used on
 * a view inflated elsewhere. bind resolves the six children in a fixed order and stops at the
 * first absent one, so a constructed instance always has all six fields filled. getRoot returns
 * the same LinearLayout that was passed to bind.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ItemCouponActSelectBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the concrete LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final NetImageView nivCover;

  @NonNull
  public final RelativeLayout rlItmeClubDetailAct;

  @NonNull
  public final TextView textApplyCount;

  @NonNull
  public final EmojiTextView tvActTitle;

  @NonNull
  public final TextView tvTime;

  private ItemCouponActSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull NetImageView nivCover,
      @NonNull RelativeLayout rlItmeClubDetailAct, @NonNull TextView textApplyCount,
      @NonNull EmojiTextView tvActTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.nivCover = nivCover;
    this.rlItmeClubDetailAct = rlItmeClubDetailAct;
    this.textApplyCount = textApplyCount;
    this.tvActTitle = tvActTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponActSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponActSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any attachment happens through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_act_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponActSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one, so on a break id holds
    // the first missing view. If iv_selected and niv_cover are present but rl_itmeClubDetail_act
    // is absent, the later ids are never tried and the message names rl_itmeClubDetail_act.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.niv_cover;
      // findChildViewById is generic, so this assignment is where the result is typed as
      // NetImageView. A view with this id but of another class fails here with ClassCastException.
      NetImageView nivCover = ViewBindings.findChildViewById(rootView, id);
      if (nivCover == null) {
        break missingId;
      }

      id = R.id.rl_itmeClubDetail_act;
      RelativeLayout rlItmeClubDetailAct = ViewBindings.findChildViewById(rootView, id);
      if (rlItmeClubDetailAct == null) {
        break missingId;
      }

      id = R.id.text_apply_count;
      TextView textApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (textApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      EmojiTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCouponActSelectBinding((LinearLayout) rootView, ivSelected, nivCover,
          rlItmeClubDetailAct, textApplyCount, tvActTitle, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception is a NullPointerException even though the cause is a mismatch between this class
    // and the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
