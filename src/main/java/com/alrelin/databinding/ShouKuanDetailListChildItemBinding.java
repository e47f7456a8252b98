/*
 * Binds the shou_kuan_detail_list_child_item layout, a RelativeLayout row with a CircleImageView
 * avatar, an inner RelativeLayout and four text views for ticket kind, money, nick and pay time.
 * inflate creates the tree and passes it to bind, which looks up all six children by id in that
 * order and only then builds the instance; the first absent id is reported in a
 * NullPointerException.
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
import com.alrelin.widget.CircleImageView;

public final class ShouKuanDetailListChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView nivAvatar;

  /**
   * Inner container found by id; it is one of the required children, not the root.
   */
  @NonNull
  public final RelativeLayout rlApplyManInfo;

  @NonNull
  public final TextView tvKindOfTickets;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPayTime;

  private ShouKuanDetailListChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView nivAvatar, @NonNull RelativeLayout rlApplyManInfo,
      @NonNull TextView tvKindOfTickets, @NonNull TextView tvMoney, @NonNull TextView tvNick,
      @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.nivAvatar = nivAvatar;
    this.rlApplyManInfo = rlApplyManInfo;
    this.tvKindOfTickets = tvKindOfTickets;
    this.tvMoney = tvMoney;
    this.tvNick = tvNick;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouKuanDetailListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouKuanDetailListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the view is added at most once; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.shou_kuan_detail_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouKuanDetailListChildItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups and a break leaves it on the failed one, so with
    // niv_avatar and rl_apply_man_info present but tv_kind_of_tickets absent, the message names
    // tv_kind_of_tickets.
    missingId: {
      id = R.id.niv_avatar;
      CircleImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_apply_man_info;
      RelativeLayout rlApplyManInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyManInfo == null) {
        break missingId;
      }

      id = R.id.tv_kind_of_tickets;
      TextView tvKindOfTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvKindOfTickets == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast.
      return new ShouKuanDetailListChildItemBinding((RelativeLayout) rootView, nivAvatar,
          rlApplyManInfo, tvKindOfTickets, tvMoney, tvNick, tvPayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
