/*
 * Binds the shou_kuan_detail_list_group_item layout, a RelativeLayout row with an arrow ImageView
 * and text views for the cash back percent and the title. inflate builds the tree and hands it to
 * bind, which must find all three children by id before creating the instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ShouKuanDetailListGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCashBackPercent;

  @NonNull
  public final TextView tvTitle;

  private ShouKuanDetailListGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvCashBackPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCashBackPercent = tvCashBackPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouKuanDetailListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouKuanDetailListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below just when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.shou_kuan_detail_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouKuanDetailListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, tv_cash_back_percent, tv_title and stop at the first miss, with id
    // holding that view's id for the exception below.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_cash_back_percent;
      TextView tvCashBackPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBackPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ShouKuanDetailListGroupItemBinding((RelativeLayout) rootView, ivArrow,
          tvCashBackPercent, tvTitle);
    }
    // Runs only after a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
