/*
 * Binds the item_transaction_record_detail_hdtc layout, which needs twelve children under its
 * RelativeLayout root, to final public fields. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing tree to bind. Both paths end in bind, which checks
 * each child in a fixed order and builds the binding through the private constructor only when all
 * are present. Missing children are reported by resource name through a NullPointerException
 * rather than left as null fields.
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

public final class ItemTransactionRecordDetailHdtcBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns exactly the view bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvActPayment;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvItemBmrs;

  @NonNull
  public final TextView tvItemFfsj;

  @NonNull
  public final TextView tvItemSjtc;

  @NonNull
  public final TextView tvItemZbmf;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final View vBottomLine;

  private ItemTransactionRecordDetailHdtcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvActPayment,
      @NonNull TextView tvApplyCount, @NonNull TextView tvCloseTime, @NonNull TextView tvItemBmrs,
      @NonNull TextView tvItemFfsj, @NonNull TextView tvItemSjtc, @NonNull TextView tvItemZbmf,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvRealMoney, @NonNull TextView tvSs,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvActPayment = tvActPayment;
    this.tvApplyCount = tvApplyCount;
    this.tvCloseTime = tvCloseTime;
    this.tvItemBmrs = tvItemBmrs;
    this.tvItemFfsj = tvItemFfsj;
    this.tvItemSjtc = tvItemSjtc;
    this.tvItemZbmf = tvItemZbmf;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRealMoney = tvRealMoney;
    this.tvSs = tvSs;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent and nothing attached, leaving the caller to add
    // the root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; when present it only shapes the root's layout params, since
    // attachToRoot is fixed to false.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_hdtc, parent, false);
    // The manual attach keeps the return value the inflated root; passing true with a null parent
    // fails at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out. With both tv_item_bmrs and
    // tv_real_money absent, the fifth check fails first and the tenth is never tried, so id names
    // tv_item_bmrs.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_act_payment;
      TextView tvActPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActPayment == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_close_time;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_item_bmrs;
      TextView tvItemBmrs = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBmrs == null) {
        break missingId;
      }

      id = R.id.tv_item_ffsj;
      TextView tvItemFfsj = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFfsj == null) {
        break missingId;
      }

      id = R.id.tv_item_sjtc;
      TextView tvItemSjtc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSjtc == null) {
        break missingId;
      }

      id = R.id.tv_item_zbmf;
      TextView tvItemZbmf = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZbmf == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed, so a root of another
      // type gets past the ID checks and then fails with ClassCastException.
      return new ItemTransactionRecordDetailHdtcBinding((RelativeLayout) rootView, rlTop,
          tvActPayment, tvApplyCount, tvCloseTime, tvItemBmrs, tvItemFfsj, tvItemSjtc, tvItemZbmf,
          tvOrderTotal, tvRealMoney, tvSs, vBottomLine);
    }
    // Reached only through a break, so id always holds a looked-up ID that came back null; the
    // resource name is appended to a fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
