/*
 * Binds the popup_sport_setting layout, whose root must be a LinearLayout, to eleven required
 * child views: btnLink, five FrameLayouts, three ImageViews and two more TextViews. inflate builds
 * the view tree and passes its root to bind, which looks up each id in a fixed order. The holder
 * is built only when every lookup succeeds. The first id not found under the root is turned into
 * its resource name and thrown in a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PopupSportSettingBinding implements ViewBinding {
  /**
   * Private, and the same object given to bind; getRoot returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLink;

  /**
   * Each fl field must be a FrameLayout in the layout. A view of another type under its id makes
   * the assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout flAutoLockSetting;

  @NonNull
  public final FrameLayout flCountDownSetting;

  @NonNull
  public final FrameLayout flPauseSwitchSetting;

  @NonNull
  public final FrameLayout flVoiceRateSetting;

  @NonNull
  public final FrameLayout flVoiceSwitchSetting;

  /**
   * The three iv fields are ImageViews checked the same way. There is no iv field for count down
   * or voice rate; those ids map only to the tv TextViews.
   */
  @NonNull
  public final ImageView ivAutoLockSetting;

  @NonNull
  public final ImageView ivPauseSwitchSetting;

  @NonNull
  public final ImageView ivVoiceSwitchSetting;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvVoiceRate;

  private PopupSportSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLink,
      @NonNull FrameLayout flAutoLockSetting, @NonNull FrameLayout flCountDownSetting,
      @NonNull FrameLayout flPauseSwitchSetting, @NonNull FrameLayout flVoiceRateSetting,
      @NonNull FrameLayout flVoiceSwitchSetting, @NonNull ImageView ivAutoLockSetting,
      @NonNull ImageView ivPauseSwitchSetting, @NonNull ImageView ivVoiceSwitchSetting,
      @NonNull TextView tvCountDown, @NonNull TextView tvVoiceRate) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.flAutoLockSetting = flAutoLockSetting;
    this.flCountDownSetting = flCountDownSetting;
    this.flPauseSwitchSetting = flPauseSwitchSetting;
    this.flVoiceRateSetting = flVoiceRateSetting;
    this.flVoiceSwitchSetting = flVoiceSwitchSetting;
    this.ivAutoLockSetting = ivAutoLockSetting;
    this.ivPauseSwitchSetting = ivPauseSwitchSetting;
    this.ivVoiceSwitchSetting = ivVoiceSwitchSetting;
    this.tvCountDown = tvCountDown;
    this.tvVoiceRate = tvVoiceRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params. The explicit
    // addView then attaches the root, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_sport_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_link, the five fl ids, the three iv ids, then tv_count_down
    // and tv_voice_rate. That order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_link;
      TextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.fl_auto_lock_setting;
      FrameLayout flAutoLockSetting = ViewBindings.findChildViewById(rootView, id);
      if (flAutoLockSetting == null) {
        break missingId;
      }

      id = R.id.fl_count_down_setting;
      FrameLayout flCountDownSetting = ViewBindings.findChildViewById(rootView, id);
      if (flCountDownSetting == null) {
        break missingId;
      }

      id = R.id.fl_pause_switch_setting;
      FrameLayout flPauseSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (flPauseSwitchSetting == null) {
        break missingId;
      }

      id = R.id.fl_voice_rate_setting;
      FrameLayout flVoiceRateSetting = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceRateSetting == null) {
        break missingId;
      }

      id = R.id.fl_voice_switch_setting;
      FrameLayout flVoiceSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceSwitchSetting == null) {
        break missingId;
      }

      id = R.id.iv_auto_lock_setting;
      ImageView ivAutoLockSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoLockSetting == null) {
        break missingId;
      }

      id = R.id.iv_pause_switch_setting;
      ImageView ivPauseSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseSwitchSetting == null) {
        break missingId;
      }

      id = R.id.iv_voice_switch_setting;
      ImageView ivVoiceSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitchSetting == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_voice_rate;
      TextView tvVoiceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PopupSportSettingBinding((LinearLayout) rootView, btnLink, flAutoLockSetting,
          flCountDownSetting, flPauseSwitchSetting, flVoiceRateSetting, flVoiceSwitchSetting,
          ivAutoLockSetting, ivPauseSwitchSetting, ivVoiceSwitchSetting, tvCountDown, tvVoiceRate);
    }
    // For example, if both iv_pause_switch_setting and tv_voice_rate are absent, the break comes
    // at the eighth lookup, so only iv_pause_switch_setting is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
