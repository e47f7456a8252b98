/*
 * Binds the item_select_insurance_coupon layout, whose root is a CardView holding a select icon
 * and four text views. inflate builds the card, attaches it to the parent only when asked, and
 * passes it to bind. bind finds the five children by id and either returns the filled binding or
 * throws, naming the first id not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemSelectInsuranceCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectInsuranceCouponBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvDesc, @NonNull TextView tvExpiry, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
    this.tvExpiry = tvExpiry;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent but not attached to it here; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_select_insurance_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInsuranceCouponBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The lookup order decides which id is reported: iv_select is checked first and tv_title last.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CardView; any other root type throws
      // ClassCastException, even after all five lookups succeed.
      return new ItemSelectInsuranceCouponBinding((CardView) rootView, ivSelect, tvDesc, tvExpiry,
          tvPrice, tvTitle);
    }
    // Turns the numeric id into its package:type/name form, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
