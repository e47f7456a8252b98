/*
 * Builds a holder for the views of the shou_kuan_detail_list_head layout, so callers get eleven
 * typed child references without calling findViewById themselves. Both inflate overloads create
 * the layout and pass the new root to bind. bind looks up each required child in a fixed order,
 * and it either builds the holder or throws with the name of the first id it could not find. The
 * fields are set once in the private constructor and never change.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ShouKuanDetailListHeadBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which gives callers the RelativeLayout type and not
   * just View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llActName;

  @NonNull
  public final RelativeLayout rlActInfo;

  @NonNull
  public final TextView shoukuanAccount;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActShouldMoney;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActType;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCashbackExplain;

  @NonNull
  public final TextView tvProxyAct;

  @NonNull
  public final TextView tvRateMoney;

  /**
   * Private, so instances come only from bind, which checks each lookup before passing it here;
   * every argument is therefore non-null.
   */
  private ShouKuanDetailListHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llActName, @NonNull RelativeLayout rlActInfo,
      @NonNull TextView shoukuanAccount, @NonNull TextView tvActName,
      @NonNull TextView tvActShouldMoney, @NonNull TextView tvActTime, @NonNull TextView tvActType,
      @NonNull TextView tvAllMoney, @NonNull TextView tvCashbackExplain,
      @NonNull TextView tvProxyAct, @NonNull TextView tvRateMoney) {
    this.rootView = rootView;
    this.llActName = llActName;
    this.rlActInfo = rlActInfo;
    this.shoukuanAccount = shoukuanAccount;
    this.tvActName = tvActName;
    this.tvActShouldMoney = tvActShouldMoney;
    this.tvActTime = tvActTime;
    this.tvActType = tvActType;
    this.tvAllMoney = tvAllMoney;
    this.tvCashbackExplain = tvCashbackExplain;
    this.tvProxyAct = tvProxyAct;
    this.tvRateMoney = tvRateMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouKuanDetailListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouKuanDetailListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shou_kuan_detail_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouKuanDetailListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared local before searching, so a break leaves id holding
    // the first missing view. For example, if every view before tv_act_time is found but
    // tv_act_time is not, the search stops there and the later ids are never tried.
    missingId: {
      id = R.id.ll_act_name;
      LinearLayout llActName = ViewBindings.findChildViewById(rootView, id);
      if (llActName == null) {
        break missingId;
      }

      id = R.id.rl_act_info;
      RelativeLayout rlActInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActInfo == null) {
        break missingId;
      }

      id = R.id.shoukuan_account;
      TextView shoukuanAccount = ViewBindings.findChildViewById(rootView, id);
      if (shoukuanAccount == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_should_money;
      TextView tvActShouldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActShouldMoney == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_type;
      TextView tvActType = ViewBindings.findChildViewById(rootView, id);
      if (tvActType == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_cashback_explain;
      TextView tvCashbackExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackExplain == null) {
        break missingId;
      }

      id = R.id.tv_proxy_act;
      TextView tvProxyAct = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyAct == null) {
        break missingId;
      }

      id = R.id.tv_rate_money;
      TextView tvRateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMoney == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ShouKuanDetailListHeadBinding((RelativeLayout) rootView, llActName, rlActInfo,
          shoukuanAccount, tvActName, tvActShouldMoney, tvActTime, tvActType, tvAllMoney,
          tvCashbackExplain, tvProxyAct, tvRateMoney);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/tv_act_time for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
