/*
 * Wraps the activity_policy_holder_info form layout as typed fields. It has a LinearLayout root
 * with an action bar, edit texts for id card, real name, mobile and nick, and a birthday text. It
 * also has their label texts, a description text and an online-service row. inflate creates the
 * tree and hands it to bind, which checks thirteen children in alphabetical order of their ids and
 * builds the binding only if every one exists. Fields are final and public, so callers read views
 * directly but cannot replace them.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPolicyHolderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final TextView btnBirthday;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etUserMoblie;

  @NonNull
  public final EditText etUserNick;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlOnlineService;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvIdcardLabel;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNickLabel;

  private ActivityPolicyHolderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull TextView btnBirthday, @NonNull EditText etIdcard,
      @NonNull EditText etRealName, @NonNull EditText etUserMoblie, @NonNull EditText etUserNick,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout rlOnlineService,
      @NonNull TextView textDesc, @NonNull TextView tvBirthdayLabel, @NonNull TextView tvIdcardLabel,
      @NonNull TextView tvMobileLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvNickLabel) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnBirthday = btnBirthday;
    this.etIdcard = etIdcard;
    this.etRealName = etRealName;
    this.etUserMoblie = etUserMoblie;
    this.etUserNick = etUserNick;
    this.immersiveActionBar = immersiveActionBar;
    this.rlOnlineService = rlOnlineService;
    this.textDesc = textDesc;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvIdcardLabel = tvIdcardLabel;
    this.tvMobileLabel = tvMobileLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNickLabel = tvNickLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyHolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves layout params unset and the root unattached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind searches the right tree. Here
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy_holder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyHolderInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup. On a break it holds the id of the first missing child, which
    // the error message then names.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before any child lookup, so that error
      // names no id.
      LinearLayout appWidget = (LinearLayout) rootView;

      id = R.id.btn_birthday;
      // findChildViewById looks only among the descendants of rootView and yields null when none
      // has the id. The result is cast to TextView on assignment, so a different view class under
      // btn_birthday throws ClassCastException instead.
      TextView btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      // The id is spelled et_user_moblie. The layout's id must match this spelling exactly, or the
      // lookup returns null and bind throws.
      id = R.id.et_user_moblie;
      EditText etUserMoblie = ViewBindings.findChildViewById(rootView, id);
      if (etUserMoblie == null) {
        break missingId;
      }

      id = R.id.et_user_nick;
      EditText etUserNick = ViewBindings.findChildViewById(rootView, id);
      if (etUserNick == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_online_service;
      RelativeLayout rlOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineService == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_birthday_label;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tv_idcard_label;
      TextView tvIdcardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardLabel == null) {
        break missingId;
      }

      id = R.id.tv_mobile_label;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // Reaching this last check means the twelve earlier lookups succeeded, so a missing
      // tv_nick_label yields a message ending in "id/tv_nick_label".
      id = R.id.tv_nick_label;
      TextView tvNickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNickLabel == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as AppWidget, in constructor order.
      return new ActivityPolicyHolderInfoBinding((LinearLayout) rootView, appWidget, btnBirthday,
          etIdcard, etRealName, etUserMoblie, etUserNick, immersiveActionBar, rlOnlineService,
          textDesc, tvBirthdayLabel, tvIdcardLabel, tvMobileLabel, tvNameLabel, tvNickLabel);
    }
    // getResourceName converts the int into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
