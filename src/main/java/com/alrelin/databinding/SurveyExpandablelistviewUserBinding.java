/*
 * Gives typed access to the fourteen child views of the survey_expandablelistview_user layout and
 * to its RelativeLayout root. Both inflate overloads end in the three-argument form. That form
 * inflates the layout detached, adds it to a parent only if asked, and passes the new root to
 * bind. bind can also be used on a view inflated elsewhere. It looks up every child by ID in a
 * fixed order, then either builds the immutable binding or throws, naming the first ID it could
 * not find.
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

public final class SurveyExpandablelistviewUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseInfo;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llChoices;

  @NonNull
  public final RelativeLayout rlChoices;

  @NonNull
  public final RelativeLayout rlExtra;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHelpMan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private SurveyExpandablelistviewUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseInfo, @NonNull NetImageView ivAvatar, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llChoices, @NonNull RelativeLayout rlChoices,
      @NonNull RelativeLayout rlExtra, @NonNull TextView tvCallPhone, @NonNull TextView tvGender,
      @NonNull TextView tvHelpMan, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSendMsg, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.llChoices = llChoices;
    this.rlChoices = rlChoices;
    this.rlExtra = rlExtra;
    this.tvCallPhone = tvCallPhone;
    this.tvGender = tvGender;
    this.tvHelpMan = tvHelpMan;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSendMsg = tvSendMsg;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyExpandablelistviewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyExpandablelistviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout's root, and bind would search the wrong view, so attaching is done separately below.
    View root = inflater.inflate(R.layout.survey_expandablelistview_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyExpandablelistviewUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order decides which ID is reported: if iv_avatar and tv_name are both absent, the
    // block exits at iv_avatar, and only that name appears in the exception.
    missingId: {
      id = R.id.base_info;
      RelativeLayout baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup result is cast to NetImageView on assignment, so a view with this ID of another
      // class throws ClassCastException rather than breaking out.
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_choices;
      LinearLayout llChoices = ViewBindings.findChildViewById(rootView, id);
      if (llChoices == null) {
        break missingId;
      }

      id = R.id.rl_choices;
      RelativeLayout rlChoices = ViewBindings.findChildViewById(rootView, id);
      if (rlChoices == null) {
        break missingId;
      }

      id = R.id.rl_extra;
      RelativeLayout rlExtra = ViewBindings.findChildViewById(rootView, id);
      if (rlExtra == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other root type throws ClassCastException
      // here, after all fourteen children were found.
      return new SurveyExpandablelistviewUserBinding((RelativeLayout) rootView, baseInfo, ivAvatar,
          ivSelect, llChoices, rlChoices, rlExtra, tvCallPhone, tvGender, tvHelpMan, tvName,
          tvPhone, tvSendMsg, vLine1, vLine2);
    }
    // Reached only through a break, so id holds the first missing view's ID, which getResourceName
    // expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
