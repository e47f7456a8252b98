/*
 * Binds the item_transaction_record_detail_hdtk layout to seventeen final fields under a
 * RelativeLayout root: sixteen TextViews and one plain View for the bottom line. inflate creates
 * the tree and delegates to bind. bind resolves each required child under the root in the listed
 * order, then passes them positionally to the private constructor. Lookup order, constructor
 * parameters and field assignments must therefore stay aligned.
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

public final class ItemTransactionRecordDetailHdtkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the resource IDs: camel-case IDs such as tVPaymentMethod are kept verbatim,
   * while snake-case IDs such as tv_bt become tvBt.
   */
  @NonNull
  public final TextView tVPaymentMethod;

  @NonNull
  public final TextView tVPaymentTime2;

  @NonNull
  public final TextView tVactpayment;

  @NonNull
  public final TextView tVorderNum;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvBtLabel;

  @NonNull
  public final TextView tvFksj;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvFlLabel;

  @NonNull
  public final TextView tvPayRate;

  @NonNull
  public final TextView tvPayRateLabel;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvTxz;

  @NonNull
  public final TextView tvTxzh;

  @NonNull
  public final TextView tvZjsj;

  @NonNull
  public final TextView tvZtLabel;

  /**
   * Typed as plain View, so bind accepts any view class for v_bottom_line, whereas a non-TextView
   * under any other ID would fail the cast into its TextView variable.
   */
  @NonNull
  public final View vBottomLine;

  private ItemTransactionRecordDetailHdtkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tVPaymentMethod, @NonNull TextView tVPaymentTime2,
      @NonNull TextView tVactpayment, @NonNull TextView tVorderNum, @NonNull TextView tvBt,
      @NonNull TextView tvBtLabel, @NonNull TextView tvFksj, @NonNull TextView tvFl,
      @NonNull TextView tvFlLabel, @NonNull TextView tvPayRate, @NonNull TextView tvPayRateLabel,
      @NonNull TextView tvRefundReason, @NonNull TextView tvTxz, @NonNull TextView tvTxzh,
      @NonNull TextView tvZjsj, @NonNull TextView tvZtLabel, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tVPaymentMethod = tVPaymentMethod;
    this.tVPaymentTime2 = tVPaymentTime2;
    this.tVactpayment = tVactpayment;
    this.tVorderNum = tVorderNum;
    this.tvBt = tvBt;
    this.tvBtLabel = tvBtLabel;
    this.tvFksj = tvFksj;
    this.tvFl = tvFl;
    this.tvFlLabel = tvFlLabel;
    this.tvPayRate = tvPayRate;
    this.tvPayRateLabel = tvPayRateLabel;
    this.tvRefundReason = tvRefundReason;
    this.tvTxz = tvTxz;
    this.tvTxzh = tvTxzh;
    this.tvZjsj = tvZjsj;
    this.tvZtLabel = tvZtLabel;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast to use it as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params while the return value stays the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_hdtk, parent, false);
    // Requires a non-null parent when true. The view is added before bind runs, so if bind then
    // throws, parent already holds the unbound view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailHdtkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Seventeen lookups are each guarded by a break, and the return runs only if none is null. If
    // tv_fl alone were missing, checks one through seven pass, the eighth breaks, and the nine
    // after it are skipped.
    missingId: {
      id = R.id.tVPaymentMethod;
      TextView tVPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tVPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tVPaymentTime2;
      TextView tVPaymentTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tVPaymentTime2 == null) {
        break missingId;
      }

      id = R.id.tVactpayment;
      TextView tVactpayment = ViewBindings.findChildViewById(rootView, id);
      if (tVactpayment == null) {
        break missingId;
      }

      id = R.id.tVorderNum;
      TextView tVorderNum = ViewBindings.findChildViewById(rootView, id);
      if (tVorderNum == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_bt_label;
      TextView tvBtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtLabel == null) {
        break missingId;
      }

      id = R.id.tv_fksj;
      TextView tvFksj = ViewBindings.findChildViewById(rootView, id);
      if (tvFksj == null) {
        break missingId;
      }

      id = R.id.tv_fl;
      TextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      id = R.id.tv_fl_label;
      TextView tvFlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_rate;
      TextView tvPayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRate == null) {
        break missingId;
      }

      id = R.id.tv_pay_rate_label;
      TextView tvPayRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_txz;
      TextView tvTxz = ViewBindings.findChildViewById(rootView, id);
      if (tvTxz == null) {
        break missingId;
      }

      id = R.id.tv_txzh;
      TextView tvTxzh = ViewBindings.findChildViewById(rootView, id);
      if (tvTxzh == null) {
        break missingId;
      }

      id = R.id.tv_zjsj;
      TextView tvZjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvZjsj == null) {
        break missingId;
      }

      id = R.id.tv_zt_label;
      TextView tvZtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZtLabel == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Arguments are positional and most share the TextView type, so swapping two in this call
      // would compile yet bind fields to the wrong views; the root cast can still throw
      // ClassCastException here.
      return new ItemTransactionRecordDetailHdtkBinding((RelativeLayout) rootView, tVPaymentMethod,
          tVPaymentTime2, tVactpayment, tVorderNum, tvBt, tvBtLabel, tvFksj, tvFl, tvFlLabel,
          tvPayRate, tvPayRateLabel, tvRefundReason, tvTxz, tvTxzh, tvZjsj, tvZtLabel,
          vBottomLine);
    }
    // id keeps the value from the failing step, so for a missing tv_zt_label the message ends in
    // id/tv_zt_label, the resource's entry name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
