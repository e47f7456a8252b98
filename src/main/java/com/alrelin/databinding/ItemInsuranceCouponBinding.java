/*
 * Binds the item_insurance_coupon layout, a FrameLayout root with an ImageView ivColor and four
 * TextViews for description, expiry, price and title. Both inflate overloads end in bind. bind
 * looks up the five ids in order and returns the binding only when all are found. The first id
 * that cannot be found is converted to its resource name for the NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemInsuranceCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemInsuranceCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColor,
      @NonNull TextView tvDesc, @NonNull TextView tvExpiry, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvDesc = tvDesc;
    this.tvExpiry = tvExpiry;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; the separate addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceCouponBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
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

      // Example: if tv_price is found but tv_title is not, id now holds R.id.tv_title and the
      // break reports it, even though the four earlier views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ItemInsuranceCouponBinding((FrameLayout) rootView, ivColor, tvDesc, tvExpiry,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
