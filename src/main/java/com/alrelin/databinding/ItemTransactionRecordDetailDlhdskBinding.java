/*
 * Binds the item_transaction_record_detail_dlhdsk layout, a RelativeLayout root that holds a
 * RelativeLayout rl_top, fourteen TextViews and a plain View v_bottom_line. inflate builds the
 * view tree and passes its root to bind. bind looks up all sixteen children in a fixed order and
 * throws on the first absent one. It shares several IDs with the dlhdfx binding, such as rl_top,
 * tv_ss and v_bottom_line, but each binding searches only its own inflated tree, so the names do
 * not collide.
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

public final class ItemTransactionRecordDetailDlhdskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view carrying rl_top here must be one, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Each TextView field maps to the snake-case ID of the same name and is set once in the
   * constructor.
   */
  @NonNull
  public final TextView tvActPayment;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvBmrs;

  @NonNull
  public final TextView tvCashbackMoney;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvFxje;

  @NonNull
  public final TextView tvGhzj;

  @NonNull
  public final TextView tvGoodsTotal;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvSjsk;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvZbmf;

  /**
   * A plain View, so v_bottom_line may be any view type.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Takes the sixteen children in bind's lookup order; it is private, so every instance has passed
   * bind's null checks.
   */
  private ItemTransactionRecordDetailDlhdskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvActPayment,
      @NonNull TextView tvApplyCount, @NonNull TextView tvBmrs,
      @NonNull TextView tvCashbackMoney, @NonNull TextView tvCloseTime,
      @NonNull TextView tvFxje, @NonNull TextView tvGhzj, @NonNull TextView tvGoodsTotal,
      @NonNull TextView tvJssj, @NonNull TextView tvOrderTotal, @NonNull TextView tvRealMoney,
      @NonNull TextView tvSjsk, @NonNull TextView tvSs, @NonNull TextView tvZbmf,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvActPayment = tvActPayment;
    this.tvApplyCount = tvApplyCount;
    this.tvBmrs = tvBmrs;
    this.tvCashbackMoney = tvCashbackMoney;
    this.tvCloseTime = tvCloseTime;
    this.tvFxje = tvFxje;
    this.tvGhzj = tvGhzj;
    this.tvGoodsTotal = tvGoodsTotal;
    this.tvJssj = tvJssj;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRealMoney = tvRealMoney;
    this.tvSjsk = tvSjsk;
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
  public static ItemTransactionRecordDetailDlhdskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no parent-based params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailDlhdskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_dlhdsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailDlhdskBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides the error: with both rl_top and tv_jssj absent, rl_top is
      // reported, because it is checked first.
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
      // Assignment to TextView casts the generic result, so a view of another type under
      // tv_cashback_money throws a ClassCastException here.
      TextView tvCashbackMoney = ViewBindings.findChildViewById(rootView, R.id.tv_cashback_money);
      if (tvCashbackMoney == null) {
        id = R.id.tv_cashback_money;
        break missingId;
      }
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, R.id.tv_close_time);
      if (tvCloseTime == null) {
        id = R.id.tv_close_time;
        break missingId;
      }
      TextView tvFxje = ViewBindings.findChildViewById(rootView, R.id.tv_fxje);
      if (tvFxje == null) {
        id = R.id.tv_fxje;
        break missingId;
      }
      TextView tvGhzj = ViewBindings.findChildViewById(rootView, R.id.tv_ghzj);
      if (tvGhzj == null) {
        id = R.id.tv_ghzj;
        break missingId;
      }
      TextView tvGoodsTotal = ViewBindings.findChildViewById(rootView, R.id.tv_goods_total);
      if (tvGoodsTotal == null) {
        id = R.id.tv_goods_total;
        break missingId;
      }
      TextView tvJssj = ViewBindings.findChildViewById(rootView, R.id.tv_jssj);
      if (tvJssj == null) {
        id = R.id.tv_jssj;
        break missingId;
      }
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, R.id.tv_order_total);
      if (tvOrderTotal == null) {
        id = R.id.tv_order_total;
        break missingId;
      }
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, R.id.tv_real_money);
      if (tvRealMoney == null) {
        id = R.id.tv_real_money;
        break missingId;
      }
      TextView tvSjsk = ViewBindings.findChildViewById(rootView, R.id.tv_sjsk);
      if (tvSjsk == null) {
        id = R.id.tv_sjsk;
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
      // The final check; all fifteen earlier views must already be present for execution to reach
      // it.
      View vBottomLine = ViewBindings.findChildViewById(rootView, R.id.v_bottom_line);
      if (vBottomLine == null) {
        id = R.id.v_bottom_line;
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout; a root of another type fails
      // here, after every child was found.
      return new ItemTransactionRecordDetailDlhdskBinding((RelativeLayout) rootView, rlTop,
          tvActPayment, tvApplyCount, tvBmrs, tvCashbackMoney, tvCloseTime, tvFxje, tvGhzj,
          tvGoodsTotal, tvJssj, tvOrderTotal, tvRealMoney, tvSjsk, tvSs, tvZbmf, vBottomLine);
    }
    // Reached only through a break; id then holds the first missing child, whose resource name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
