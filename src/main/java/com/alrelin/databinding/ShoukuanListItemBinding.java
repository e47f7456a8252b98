/*
 * Builds a holder for the views of the shoukuan_list_item layout, exposing nine TextView children
 * and the RelativeLayout root. The inflate overloads only create the view tree, and bind does the
 * lookups. bind checks the children one by one in declaration order and stops at the first one it
 * cannot find, so a layout missing several ids reports only the earliest. Instances are immutable
 * once built.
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

public final class ShoukuanListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shoukuanAccount;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvProxyAct;

  @NonNull
  public final TextView tvProxyExplain;

  @NonNull
  public final TextView tvRedDot;

  /**
   * Only bind calls this, after each child has been found, so no field is ever null.
   */
  private ShoukuanListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shoukuanAccount, @NonNull TextView tvActName, @NonNull TextView tvActTime,
      @NonNull TextView tvActType, @NonNull TextView tvMoney, @NonNull TextView tvPayCount,
      @NonNull TextView tvProxyAct, @NonNull TextView tvProxyExplain,
      @NonNull TextView tvRedDot) {
    this.rootView = rootView;
    this.shoukuanAccount = shoukuanAccount;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvActType = tvActType;
    this.tvMoney = tvMoney;
    this.tvPayCount = tvPayCount;
    this.tvProxyAct = tvProxyAct;
    this.tvProxyExplain = tvProxyExplain;
    this.tvRedDot = tvRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoukuanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoukuanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added to parent
    // by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shoukuan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoukuanListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id local is written before each lookup and read only after the block is left by a break,
    // so it always names the view that was not found. With tv_money missing, the block exits after
    // four successful lookups and id equals R.id.tv_money.
    missingId: {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_proxy_act;
      TextView tvProxyAct = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyAct == null) {
        break missingId;
      }

      id = R.id.tv_proxy_explain;
      TextView tvProxyExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyExplain == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; bind given any other root type
      // fails here even if all children exist.
      return new ShoukuanListItemBinding((RelativeLayout) rootView, shoukuanAccount, tvActName,
          tvActTime, tvActType, tvMoney, tvPayCount, tvProxyAct, tvProxyExplain, tvRedDot);
    }
    // Converts the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
