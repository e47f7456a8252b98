/*
 * Binds the item_transaction_record_detail_dlhdfx layout, a RelativeLayout root that holds a
 * RelativeLayout rl_top, twelve TextViews and a plain View v_bottom_line. inflate builds the view
 * tree and hands its root to bind. bind resolves all fourteen children in a fixed order and stops
 * at the first absent one with a NullPointerException naming its ID. On success each child is held
 * in a public final field, so callers fill the row straight from the binding.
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

public final class ItemTransactionRecordDetailDlhdfxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view carrying rl_top must be one, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Each TextView field is bound to the ID of the same name in snake case, such as tv_act_payment,
   * and it never changes after construction.
   */
  @NonNull
  public final TextView tvActPayment;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvBmrs;

  @NonNull
  public final TextView tvCashbackPercent;

  @NonNull
  public final TextView tvCashbackTime;

  @NonNull
  public final TextView tvFxl;

  @NonNull
  public final TextView tvFxsj;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvRealCashback;

  @NonNull
  public final TextView tvSjfx;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvZbmf;

  /**
   * Kept as a plain View, so any view type carrying v_bottom_line is accepted.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Takes the fourteen children in the same order bind resolves them; it is private, so only bind
   * creates instances, after its null checks.
   */
  private ItemTransactionRecordDetailDlhdfxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvActPayment,
      @NonNull TextView tvApplyCount, @NonNull TextView tvBmrs,
      @NonNull TextView tvCashbackPercent, @NonNull TextView tvCashbackTime,
      @NonNull TextView tvFxl, @NonNull TextView tvFxsj, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvRealCashback, @NonNull TextView tvSjfx, @NonNull TextView tvSs,
      @NonNull TextView tvZbmf, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvActPayment = tvActPayment;
    this.tvApplyCount = tvApplyCount;
    this.tvBmrs = tvBmrs;
    this.tvCashbackPercent = tvCashbackPercent;
    this.tvCashbackTime = tvCashbackTime;
    this.tvFxl = tvFxl;
    this.tvFxsj = tvFxsj;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRealCashback = tvRealCashback;
    this.tvSjfx = tvSjfx;
    this.tvSs = tvSs;
    this.tvZbmf = tvZbmf;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailDlhdfxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailDlhdfxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true needs a non-null parent
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_dlhdfx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailDlhdfxBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // rl_top is checked first, so if it and any later child are both absent, the exception names
      // rl_top.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        id = R.id.rl_top;
        break missingId;
      }
      TextView tvActPayment = ViewBindings.findChildViewById(rootView, R.id.tv_act_payment);
      if (tvActPayment == null) {
        id = R.id.tv_act_payment;
        break missingId;
      }
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, R.id.tv_apply_count);
      if (tvApplyCount == null) {
        id = R.id.tv_apply_count;
        break missingId;
      }
      TextView tvBmrs = ViewBindings.findChildViewById(rootView, R.id.tv_bmrs);
      if (tvBmrs == null) {
        id = R.id.tv_bmrs;
        break missingId;
      }
      // The generic lookup is assigned to a TextView, so a view of another type under this ID
      // fails with a ClassCastException here rather than returning null.
      TextView tvCashbackPercent = ViewBindings.findChildViewById(rootView, R.id.tv_cashback_percent);
      if (tvCashbackPercent == null) {
        id = R.id.tv_cashback_percent;
        break missingId;
      }
      TextView tvCashbackTime = ViewBindings.findChildViewById(rootView, R.id.tv_cashback_time);
      if (tvCashbackTime == null) {
        id = R.id.tv_cashback_time;
        break missingId;
      }
      TextView tvFxl = ViewBindings.findChildViewById(rootView, R.id.tv_fxl);
      if (tvFxl == null) {
        id = R.id.tv_fxl;
        break missingId;
      }
      TextView tvFxsj = ViewBindings.findChildViewById(rootView, R.id.tv_fxsj);
      if (tvFxsj == null) {
        id = R.id.tv_fxsj;
        break missingId;
      }
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, R.id.tv_order_total);
      if (tvOrderTotal == null) {
        id = R.id.tv_order_total;
        break missingId;
      }
      TextView tvRealCashback = ViewBindings.findChildViewById(rootView, R.id.tv_real_cashback);
      if (tvRealCashback == null) {
        id = R.id.tv_real_cashback;
        break missingId;
      }
      TextView tvSjfx = ViewBindings.findChildViewById(rootView, R.id.tv_sjfx);
      if (tvSjfx == null) {
        id = R.id.tv_sjfx;
        break missingId;
      }
      TextView tvSs = ViewBindings.findChildViewById(rootView, R.id.tv_ss);
      if (tvSs == null) {
        id = R.id.tv_ss;
        break missingId;
      }
      TextView tvZbmf = ViewBindings.findChildViewById(rootView, R.id.tv_zbmf);
      if (tvZbmf == null) {
        id = R.id.tv_zbmf;
        break missingId;
      }
      // This is the last lookup, so a layout missing only v_bottom_line still fails, even though
      // all thirteen earlier views were found.
      View vBottomLine = ViewBindings.findChildViewById(rootView, R.id.v_bottom_line);
      if (vBottomLine == null) {
        id = R.id.v_bottom_line;
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout; the children are searched
      // below the root, so the root's own ID plays no part.
      return new ItemTransactionRecordDetailDlhdfxBinding((RelativeLayout) rootView, rlTop,
          tvActPayment, tvApplyCount, tvBmrs, tvCashbackPercent, tvCashbackTime, tvFxl, tvFxsj,
          tvOrderTotal, tvRealCashback, tvSjfx, tvSs, tvZbmf, vBottomLine);
    }
    // Reached only through a break, when id holds the first missing child; the numeric ID becomes
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
