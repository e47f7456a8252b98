/*
 * Binds the item_transaction_record_detail_hddffh layout to typed fields so callers reach its
 * child views without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds eight required children under the root and hands them, with the root cast to
 * RelativeLayout, to the private constructor. Fields are final and set once, so a binding always
 * refers to the views found at bind time.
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

public final class ItemTransactionRecordDetailHddffhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvActPayment;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvItemDffsm;

  @NonNull
  public final TextView tvItemFfsj;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final View vBottomLine;

  private ItemTransactionRecordDetailHddffhBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvActPayment,
      @NonNull TextView tvCloseTime, @NonNull TextView tvItemDffsm, @NonNull TextView tvItemFfsj,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvSs, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvActPayment = tvActPayment;
    this.tvCloseTime = tvCloseTime;
    this.tvItemDffsm = tvItemDffsm;
    this.tvItemFfsj = tvItemFfsj;
    this.tvOrderTotal = tvOrderTotal;
    this.tvSs = tvSs;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionRecordDetailHddffhBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are ignored until the caller sets params on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionRecordDetailHddffhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // left to the step below so inflate returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_transaction_record_detail_hddffh, parent, false);
    // A true flag with a null parent throws at addView. Because attaching comes before bind, a
    // bind failure leaves the view already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionRecordDetailHddffhBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the missing ID; only a full run of eight
    // hits reaches the return, so code after the block runs just on failure.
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

      id = R.id.tv_close_time;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_item_dffsm;
      TextView tvItemDffsm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDffsm == null) {
        break missingId;
      }

      id = R.id.tv_item_ffsj;
      TextView tvItemFfsj = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFfsj == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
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

      return new ItemTransactionRecordDetailHddffhBinding((RelativeLayout) rootView, rlTop,
          tvActPayment, tvCloseTime, tvItemDffsm, tvItemFfsj, tvOrderTotal, tvSs, vBottomLine);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_close_time gives a
    // message ending in id/tv_close_time; with several missing, only the first in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
