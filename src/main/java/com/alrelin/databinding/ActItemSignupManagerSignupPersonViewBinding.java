/*
 * Wraps the row layout R.layout.act_item_signup_manager_signup_person_view and exposes its root
 * RelativeLayout plus nineteen child views as final typed fields. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Callers therefore get
 * a binding whose fields are all non-null, or no binding at all.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ActItemSignupManagerSignupPersonViewBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind casts the passed view to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseInfo;

  /**
   * bind only checks that a view with id iv_avatar exists. If that view is not a NetImageView, the
   * implicit generic cast fails with a ClassCastException.
   */
  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llPayDetail;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ImageView newflag;

  @NonNull
  public final RelativeLayout rlDescOperate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHelpMan;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShortMsg;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTicke;

  /**
   * Typed as plain View, so any view class under the id v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActItemSignupManagerSignupPersonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseInfo, @NonNull NetImageView ivAvatar, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llPayDetail, @NonNull LinearLayout llUserInfo,
      @NonNull ImageView newflag, @NonNull RelativeLayout rlDescOperate, @NonNull TextView tvEdit,
      @NonNull TextView tvExtra, @NonNull TextView tvGender, @NonNull TextView tvHelpMan,
      @NonNull TextView tvMove, @NonNull TextView tvName, @NonNull TextView tvPayWay,
      @NonNull TextView tvPhone, @NonNull TextView tvShortMsg, @NonNull TextView tvTelephone,
      @NonNull TextView tvTicke, @NonNull View vLine) {
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.llPayDetail = llPayDetail;
    this.llUserInfo = llUserInfo;
    this.newflag = newflag;
    this.rlDescOperate = rlDescOperate;
    this.tvEdit = tvEdit;
    this.tvExtra = tvExtra;
    this.tvGender = tvGender;
    this.tvHelpMan = tvHelpMan;
    this.tvMove = tvMove;
    this.tvName = tvName;
    this.tvPayWay = tvPayWay;
    this.tvPhone = tvPhone;
    this.tvShortMsg = tvShortMsg;
    this.tvTelephone = tvTelephone;
    this.tvTicke = tvTicke;
    this.vLine = vLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the result stays detached.
   */
  @NonNull
  public static ActItemSignupManagerSignupPersonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActItemSignupManagerSignupPersonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and that root is what bind must receive. The parent only supplies layout params;
    // attaching happens through the addView below.
    View root = inflater.inflate(R.layout.act_item_signup_manager_signup_person_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere; each call repeats every lookup and returns a new
   * binding.
   */
  @NonNull
  public static ActItemSignupManagerSignupPersonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // id currently being looked up, so after a break it names the missing view.
    missingId: {
      // Lookups run in this order and stop at the first null. If both tv_edit and tv_name are
      // missing, only tv_edit is reported.
      id = R.id.base_info;
      RelativeLayout baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      id = R.id.newflag;
      ImageView newflag = ViewBindings.findChildViewById(rootView, id);
      if (newflag == null) {
        break missingId;
      }

      id = R.id.rl_desc_operate;
      RelativeLayout rlDescOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlDescOperate == null) {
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

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_short_msg;
      TextView tvShortMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShortMsg == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_ticke;
      TextView tvTicke = ViewBindings.findChildViewById(rootView, id);
      if (tvTicke == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ActItemSignupManagerSignupPersonViewBinding((RelativeLayout) rootView, baseInfo,
          ivAvatar, ivSelect, llPayDetail, llUserInfo, newflag, rlDescOperate, tvEdit, tvExtra,
          tvGender, tvHelpMan, tvMove, tvName, tvPayWay, tvPhone, tvShortMsg, tvTelephone, tvTicke,
          vLine);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, it ends in id/tv_ticke when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A layout lacking any required
    // id fails here at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
