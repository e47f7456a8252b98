/*
 * Holds typed references to the views of the item_club_detail_act layout so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or by calling bind on a root they already inflated. bind resolves each
 * child once, in a fixed order, before the private constructor runs. So any instance that exists
 * has every public reference non-null, and a missing view surfaces as a NullPointerException
 * naming its ID.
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

// ViewBinding for activity list item
public final class ItemClubDetailActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView ivClubAvatar;

  @NonNull
  public final View reddot;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than looking
   * it up by ID.
   */
  @NonNull
  public final RelativeLayout rlItmeClubDetailAct;

  @NonNull
  public final TextView textApplyCount;

  @NonNull
  public final TextView textTravelStatus;

  @NonNull
  public final EmojiTextView tvActTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  private ItemClubDetailActBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView ivClubAvatar, @NonNull View reddot,
      @NonNull RelativeLayout rlItmeClubDetailAct, @NonNull TextView textApplyCount,
      @NonNull TextView textTravelStatus, @NonNull EmojiTextView tvActTitle,
      @NonNull TextView tvCost, @NonNull TextView tvNew, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClubAvatar = ivClubAvatar;
    this.reddot = reddot;
    this.rlItmeClubDetailAct = rlItmeClubDetailAct;
    this.textApplyCount = textApplyCount;
    this.textTravelStatus = textTravelStatus;
    this.tvActTitle = tvActTitle;
    this.tvCost = tvCost;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is requested, so the parent only
    // supplies layout parameters and the view is added explicitly below. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_club_detail_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDetailActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so breaking out of this labeled block leaves id holding the ID
    // that came back null. If several views are absent, only the first in this order is reported,
    // for example iv_club_avatar before tv_time.
    missingId: {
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

      // findChildViewById searches beneath rootView, not rootView itself, so this reference is the
      // root cast directly. A root of any other type throws ClassCastException here.
      RelativeLayout rlItmeClubDetailAct = (RelativeLayout) rootView;

      id = R.id.text_apply_count;
      TextView textApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (textApplyCount == null) {
        break missingId;
      }

      id = R.id.text_travel_status;
      TextView textTravelStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTravelStatus == null) {
        break missingId;
      }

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

      return new ItemClubDetailActBinding((RelativeLayout) rootView, ivClubAvatar, reddot,
          rlItmeClubDetailAct, textApplyCount, textTravelStatus, tvActTitle, tvCost, tvNew, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form, such as one ending in id/tv_cost, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
