/*
 * Gives typed access to the seventeen child views of the item_refund layout, plus its
 * RelativeLayout root. The inflate overloads build the layout and delegate to bind. bind resolves
 * every child by id in one fixed sequence and then calls the private constructor, which only
 * stores the references. If any lookup fails, bind throws instead of returning a partly filled
 * binding, so every public field of a created instance is non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.ExCheckBox;

public final class ItemRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is a RelativeLayout descendant looked up by id, so it is a different object from
   * rootView.
   */
  @NonNull
  public final RelativeLayout actType;

  /**
   * belowTvItemRefundReason and line are typed as plain View, so callers can use only View methods
   * on them without a cast.
   */
  @NonNull
  public final View belowTvItemRefundReason;

  @NonNull
  public final FrameLayout flCheckBox;

  @NonNull
  public final CircleImageView ivItemUserIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llItemTitle;

  /**
   * refundCheckBox is bound separately from flCheckBox. Each has its own id lookup, and either one
   * missing stops bind.
   */
  @NonNull
  public final ExCheckBox refundCheckBox;

  @NonNull
  public final TextView tvItemActTitle;

  @NonNull
  public final TextView tvItemHelper;

  @NonNull
  public final TextView tvItemRefundReason;

  @NonNull
  public final TextView tvItemRefundTime;

  @NonNull
  public final TextView tvItemTicketName;

  @NonNull
  public final TextView tvItemTicketPrice;

  @NonNull
  public final TextView tvItemUserName;

  @NonNull
  public final TextView tvOfficalAct;

  @NonNull
  public final TextView tvProxyAct;

  @NonNull
  public final TextView tvTextRefundReason;

  private ItemRefundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actType,
      @NonNull View belowTvItemRefundReason, @NonNull FrameLayout flCheckBox,
      @NonNull CircleImageView ivItemUserIcon, @NonNull View line, @NonNull LinearLayout llItemTitle,
      @NonNull ExCheckBox refundCheckBox, @NonNull TextView tvItemActTitle,
      @NonNull TextView tvItemHelper, @NonNull TextView tvItemRefundReason,
      @NonNull TextView tvItemRefundTime, @NonNull TextView tvItemTicketName,
      @NonNull TextView tvItemTicketPrice, @NonNull TextView tvItemUserName,
      @NonNull TextView tvOfficalAct, @NonNull TextView tvProxyAct,
      @NonNull TextView tvTextRefundReason) {
    this.rootView = rootView;
    this.actType = actType;
    this.belowTvItemRefundReason = belowTvItemRefundReason;
    this.flCheckBox = flCheckBox;
    this.ivItemUserIcon = ivItemUserIcon;
    this.line = line;
    this.llItemTitle = llItemTitle;
    this.refundCheckBox = refundCheckBox;
    this.tvItemActTitle = tvItemActTitle;
    this.tvItemHelper = tvItemHelper;
    this.tvItemRefundReason = tvItemRefundReason;
    this.tvItemRefundTime = tvItemRefundTime;
    this.tvItemTicketName = tvItemTicketName;
    this.tvItemTicketPrice = tvItemTicketPrice;
    this.tvItemUserName = tvItemUserName;
    this.tvOfficalAct = tvOfficalAct;
    this.tvProxyAct = tvProxyAct;
    this.tvTextRefundReason = tvTextRefundReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. Attaching
    // happens below, so the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true. The root becomes the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Checks run in declaration order, so when several views are missing the message names only
    // the first one in this sequence. For example, if both line and tv_proxy_act are absent, id
    // holds R.id.line when the block exits.
    missingId: {
      id = R.id.actType;
      // The search covers the root's descendants only, so a child whose id matches the root itself
      // is not found here.
      RelativeLayout actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.below_tv_item_refund_reason;
      View belowTvItemRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (belowTvItemRefundReason == null) {
        break missingId;
      }

      id = R.id.fl_checkBox;
      FrameLayout flCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_item_user_icon;
      CircleImageView ivItemUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUserIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.refund_checkBox;
      ExCheckBox refundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (refundCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_item_act_title;
      TextView tvItemActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_helper;
      TextView tvItemHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHelper == null) {
        break missingId;
      }

      id = R.id.tv_item_refund_reason;
      TextView tvItemRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_item_refund_time;
      TextView tvItemRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_name;
      TextView tvItemTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketName == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_price;
      TextView tvItemTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name;
      TextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserName == null) {
        break missingId;
      }

      id = R.id.tv_offical_act;
      TextView tvOfficalAct = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficalAct == null) {
        break missingId;
      }

      id = R.id.tv_proxy_act;
      TextView tvProxyAct = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyAct == null) {
        break missingId;
      }

      id = R.id.tv_text_refund_reason;
      TextView tvTextRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRefundReason == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed. The cast fails with a
      // ClassCastException if the layout's root element is not a RelativeLayout.
      return new ItemRefundBinding((RelativeLayout) rootView, actType, belowTvItemRefundReason,
          flCheckBox, ivItemUserIcon, line, llItemTitle, refundCheckBox, tvItemActTitle,
          tvItemHelper, tvItemRefundReason, tvItemRefundTime, tvItemTicketName, tvItemTicketPrice,
          tvItemUserName, tvOfficalAct, tvProxyAct, tvTextRefundReason);
    }
    // The numeric id is converted to its resource name so the exception message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
