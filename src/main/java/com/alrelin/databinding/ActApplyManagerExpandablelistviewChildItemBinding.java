/*
 * Binds the child row layout of an expandable list to typed fields. These are the root
 * RelativeLayout and sixteen child views: containers, text labels, an avatar NetImageView and two
 * plain divider Views. inflate builds the row, can attach it to a parent, and passes the root to
 * bind. bind finds the children in a fixed order and throws on the first one that is missing. The
 * result only holds references, so a caller can keep it, for example as a view holder, instead of
 * looking views up again.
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
import com.alrelin.widget.NetImageView;

public final class ActApplyManagerExpandablelistviewChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llPayDetail;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Uses the app's own NetImageView type, so the layout entry with this id must be, or extend,
   * that class.
   */
  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final RelativeLayout rlExpandInfo;

  @NonNull
  public final RelativeLayout rlTextSpace;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvHelpMan;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTicke;

  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActApplyManagerExpandablelistviewChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull LinearLayout llPayDetail,
      @NonNull LinearLayout llUserInfo, @NonNull NetImageView nivAvatar,
      @NonNull RelativeLayout rlExpandInfo, @NonNull RelativeLayout rlTextSpace,
      @NonNull TextView tvCallPhone, @NonNull TextView tvEdit, @NonNull TextView tvExtra,
      @NonNull TextView tvHelpMan, @NonNull TextView tvMove, @NonNull TextView tvNick,
      @NonNull TextView tvPayWay, @NonNull TextView tvSendMsg, @NonNull TextView tvTicke,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.llPayDetail = llPayDetail;
    this.llUserInfo = llUserInfo;
    this.nivAvatar = nivAvatar;
    this.rlExpandInfo = rlExpandInfo;
    this.rlTextSpace = rlTextSpace;
    this.tvCallPhone = tvCallPhone;
    this.tvEdit = tvEdit;
    this.tvExtra = tvExtra;
    this.tvHelpMan = tvHelpMan;
    this.tvMove = tvMove;
    this.tvNick = tvNick;
    this.tvPayWay = tvPayWay;
    this.tvSendMsg = tvSendMsg;
    this.tvTicke = tvTicke;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout's root parameters resolve against it, while false keeps
    // the parent unchanged, so a row created for an adapter is not added twice.
    View root = inflater.inflate(R.layout.act_apply_manager_expandablelistview_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sixteen lookups run in the order the fields are declared; when one returns null the labeled
    // block is left, and id still holds the id that failed.
    missingId: {
      id = R.id.divider_view;
      // findChildViewById searches below rootView, so the root layout's own id is never looked up
      // here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_pay_detail;
      LinearLayout llPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPayDetail == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.niv_avatar;
      // Two calls with the same id resolve to the same child.
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_expand_info;
      RelativeLayout rlExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandInfo == null) {
        break missingId;
      }

      id = R.id.rl_text_space;
      RelativeLayout rlTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSpace == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_help_man;
      TextView tvHelpMan = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMan == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_ticke;
      TextView tvTicke = ViewBindings.findChildViewById(rootView, id);
      if (tvTicke == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is the last of the sixteen lookups; reaching the constructor means none of them
      // returned null.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; a different root type raises
      // ClassCastException, not the missing-view error.
      return new ActApplyManagerExpandablelistviewChildItemBinding((RelativeLayout) rootView,
          dividerView, llPayDetail, llUserInfo, nivAvatar, rlExpandInfo, rlTextSpace, tvCallPhone,
          tvEdit, tvExtra, tvHelpMan, tvMove, tvNick, tvPayWay, tvSendMsg, tvTicke, vLine);
    }
    // Only the first missing id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
