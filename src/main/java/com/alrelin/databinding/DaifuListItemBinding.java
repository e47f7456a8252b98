/*
 * Binds daifu_list_item, exposing a RelativeLayout group and five TextViews under a RelativeLayout
 * root. inflate parses the layout, optionally attaches it, and calls bind. bind looks up
 * rl_time_and_go_pay, tv_act_name, tv_go_pay, tv_money, tv_text_pay_time_remaining and
 * tv_time_remaining in that order. A returned binding has every field set; otherwise a
 * NullPointerException names the first missing id.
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

public final class DaifuListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTimeAndGoPay;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTextPayTimeRemaining;

  @NonNull
  public final TextView tvTimeRemaining;

  /**
   * Private, so every instance comes from bind with all six children already verified non-null.
   */
  private DaifuListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTimeAndGoPay, @NonNull TextView tvActName,
      @NonNull TextView tvGoPay, @NonNull TextView tvMoney,
      @NonNull TextView tvTextPayTimeRemaining, @NonNull TextView tvTimeRemaining) {
    this.rootView = rootView;
    this.rlTimeAndGoPay = rlTimeAndGoPay;
    this.tvActName = tvActName;
    this.tvGoPay = tvGoPay;
    this.tvMoney = tvMoney;
    this.tvTextPayTimeRemaining = tvTextPayTimeRemaining;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaifuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaifuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent with a null parent
    // would reach addView on null.
    View root = inflater.inflate(R.layout.daifu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaifuListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so when a check fails, id is exactly the view
    // that was not found. For example, if tv_money is absent but the first three exist,
    // R.id.tv_money is reported and the last two ids are never searched.
    missingId: {
      id = R.id.rl_time_and_go_pay;
      // findChildViewById searches descendants only, so an id that belongs to the root view itself
      // would not be found here.
      RelativeLayout rlTimeAndGoPay = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeAndGoPay == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_text_pay_time_remaining;
      TextView tvTextPayTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPayTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a RelativeLayout then throws
      // ClassCastException.
      return new DaifuListItemBinding((RelativeLayout) rootView, rlTimeAndGoPay, tvActName,
          tvGoPay, tvMoney, tvTextPayTimeRemaining, tvTimeRemaining);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
