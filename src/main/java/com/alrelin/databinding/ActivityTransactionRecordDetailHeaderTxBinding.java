/*
 * Wraps the activity_transaction_record_detail_header_tx layout, exposing its header container and
 * the item, balance, count and title views as typed fields. inflate creates the tree and hands it
 * to bind, which resolves each view in order and throws on the first id it cannot find. The root
 * must be a RelativeLayout and serves both as getRoot and as rlHeader.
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

public final class ActivityTransactionRecordDetailHeaderTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityTransactionRecordDetailHeaderTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvBalance, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.rlItem = rlItem;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordDetailHeaderTxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordDetailHeaderTxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the root is
    // added to it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_transaction_record_detail_header_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordDetailHeaderTxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root cast comes before any lookup here. A root of another type therefore fails with
      // ClassCastException before a missing child can be reported.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTransactionRecordDetailHeaderTxBinding((RelativeLayout) rootView, rlHeader,
          rlItem, tvBalance, tvCount, tvTitle);
    }
    // Names the first id that failed. With tv_balance absent, for example, tv_count and tv_title
    // are never searched and the message names tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
