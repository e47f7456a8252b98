/*
 * Binds the views of the activity_settings layout to typed final fields, so callers reach each one
 * without their own lookups. Both inflate overloads build the tree and end in bind; a caller may
 * also pass an already inflated root straight to bind. bind looks up thirty required ids one after
 * another and builds the instance only when every lookup succeeds. The first missing id stops it
 * with a NullPointerException that names that id. The root must be a RelativeLayout and is exposed
 * both through getRoot and through the AppWidget field.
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Each instance holds references into one inflated tree, and no field changes after construction,
 * so a new tree needs a new bind call.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind fills it with the root itself cast to RelativeLayout, so AppWidget and
   * getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final TextView aboutSuperClub;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final RelativeLayout checkUpdateRl;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final TextView destory;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RelativeLayout icoAndNameAndVersion;

  /**
   * Typed as ImmersiveActionBar; if the view under this id has another class, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * This field and the other line fields are plain View references, so only View methods are
   * available on them without a further cast.
   */
  @NonNull
  public final View lineBetweenFeedbackAndAboutSuperClub;

  @NonNull
  public final View lineBetweenFeedbackAndCheckUpdate;

  @NonNull
  public final View lineBetweenNotificationSettingAndClearCache;

  @NonNull
  public final View lineBetweenNotificationSettingAndClearCacheService;

  @NonNull
  public final View lineBetweenNotificationSettingAndMomentsSetting;

  @NonNull
  public final View lineInAboutSuperClubBottom;

  @NonNull
  public final View lineInClearCacheBottom;

  @NonNull
  public final View lineInDestoryAbove;

  @NonNull
  public final View lineInDestoryBottom;

  @NonNull
  public final View lineInFeedbackAbove;

  @NonNull
  public final View lineInLogoutAbove;

  @NonNull
  public final View lineInLogoutBottom;

  @NonNull
  public final View lineInSettingsTop;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView momentsSetting;

  @NonNull
  public final TextView notificationSetting;

  @NonNull
  public final TextView serviceSetting;

  @NonNull
  public final RelativeLayout settingsItems;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersionTag;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull TextView aboutSuperClub,
      @NonNull TextView appVersion, @NonNull TextView checkUpdate,
      @NonNull RelativeLayout checkUpdateRl, @NonNull TextView clearCache,
      @NonNull RelativeLayout clearCacheRl, @NonNull TextView destory, @NonNull TextView feedback,
      @NonNull RelativeLayout icoAndNameAndVersion, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull View lineBetweenFeedbackAndAboutSuperClub,
      @NonNull View lineBetweenFeedbackAndCheckUpdate,
      @NonNull View lineBetweenNotificationSettingAndClearCache,
      @NonNull View lineBetweenNotificationSettingAndClearCacheService,
      @NonNull View lineBetweenNotificationSettingAndMomentsSetting,
      @NonNull View lineInAboutSuperClubBottom, @NonNull View lineInClearCacheBottom,
      @NonNull View lineInDestoryAbove, @NonNull View lineInDestoryBottom,
      @NonNull View lineInFeedbackAbove, @NonNull View lineInLogoutAbove,
      @NonNull View lineInLogoutBottom, @NonNull View lineInSettingsTop, @NonNull TextView logout,
      @NonNull TextView momentsSetting, @NonNull TextView notificationSetting,
      @NonNull TextView serviceSetting, @NonNull RelativeLayout settingsItems,
      @NonNull TextView tvCacheSize, @NonNull TextView tvVersionTag) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.aboutSuperClub = aboutSuperClub;
    this.appVersion = appVersion;
    this.checkUpdate = checkUpdate;
    this.checkUpdateRl = checkUpdateRl;
    this.clearCache = clearCache;
    this.clearCacheRl = clearCacheRl;
    this.destory = destory;
    this.feedback = feedback;
    this.icoAndNameAndVersion = icoAndNameAndVersion;
    this.immersiveActionBar = immersiveActionBar;
    this.lineBetweenFeedbackAndAboutSuperClub = lineBetweenFeedbackAndAboutSuperClub;
    this.lineBetweenFeedbackAndCheckUpdate = lineBetweenFeedbackAndCheckUpdate;
    this.lineBetweenNotificationSettingAndClearCache = lineBetweenNotificationSettingAndClearCache;
    this.lineBetweenNotificationSettingAndClearCacheService = lineBetweenNotificationSettingAndClearCacheService;
    this.lineBetweenNotificationSettingAndMomentsSetting = lineBetweenNotificationSettingAndMomentsSetting;
    this.lineInAboutSuperClubBottom = lineInAboutSuperClubBottom;
    this.lineInClearCacheBottom = lineInClearCacheBottom;
    this.lineInDestoryAbove = lineInDestoryAbove;
    this.lineInDestoryBottom = lineInDestoryBottom;
    this.lineInFeedbackAbove = lineInFeedbackAbove;
    this.lineInLogoutAbove = lineInLogoutAbove;
    this.lineInLogoutBottom = lineInLogoutBottom;
    this.lineInSettingsTop = lineInSettingsTop;
    this.logout = logout;
    this.momentsSetting = momentsSetting;
    this.notificationSetting = notificationSetting;
    this.serviceSetting = serviceSetting;
    this.settingsItems = settingsItems;
    this.tvCacheSize = tvCacheSize;
    this.tvVersionTag = tvVersionTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object stored at construction, the same one on every call and the same one held
    // in AppWidget.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the inflated root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument overload passes null and false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Does not check which layout produced the tree, only that each required id resolves somewhere
   * below rootView at any depth.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one exit to the single throw below, while
    // reaching the return skips the throw.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id is reported.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that at a break it still holds the id that failed;
      // for example, with about_super_club present and app_version absent, the second check breaks
      // and the exception names app_version.
      id = R.id.about_super_club;
      // findChildViewById is generic over the view type, so the local's declared class is enforced
      // on assignment; a view of a different class under this id throws ClassCastException here.
      TextView aboutSuperClub = ViewBindings.findChildViewById(rootView, id);
      if (aboutSuperClub == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.check_update;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.check_update_rl;
      RelativeLayout checkUpdateRl = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateRl == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_cache_rl;
      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = R.id.destory;
      TextView destory = ViewBindings.findChildViewById(rootView, id);
      if (destory == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ico_and_name_and_version;
      RelativeLayout icoAndNameAndVersion = ViewBindings.findChildViewById(rootView, id);
      if (icoAndNameAndVersion == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // The thirteen separator views from here on are required as strictly as the text views: any
      // one missing stops the binding.
      id = R.id.line_between_feedback_and_about_super_club;
      View lineBetweenFeedbackAndAboutSuperClub = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenFeedbackAndAboutSuperClub == null) {
        break missingId;
      }

      id = R.id.line_between_feedback_and_check_update;
      View lineBetweenFeedbackAndCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenFeedbackAndCheckUpdate == null) {
        break missingId;
      }

      id = R.id.line_between_notification_setting_and_clear_cache;
      View lineBetweenNotificationSettingAndClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenNotificationSettingAndClearCache == null) {
        break missingId;
      }

      id = R.id.line_between_notification_setting_and_clear_cache_service;
      View lineBetweenNotificationSettingAndClearCacheService = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenNotificationSettingAndClearCacheService == null) {
        break missingId;
      }

      id = R.id.line_between_notification_setting_and_moments_setting;
      View lineBetweenNotificationSettingAndMomentsSetting = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenNotificationSettingAndMomentsSetting == null) {
        break missingId;
      }

      id = R.id.line_in_about_super_club_bottom;
      View lineInAboutSuperClubBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineInAboutSuperClubBottom == null) {
        break missingId;
      }

      id = R.id.line_in_clear_cache_bottom;
      View lineInClearCacheBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineInClearCacheBottom == null) {
        break missingId;
      }

      id = R.id.line_in_destory_above;
      View lineInDestoryAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineInDestoryAbove == null) {
        break missingId;
      }

      id = R.id.line_in_destory_bottom;
      View lineInDestoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineInDestoryBottom == null) {
        break missingId;
      }

      id = R.id.line_in_feedback_above;
      View lineInFeedbackAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineInFeedbackAbove == null) {
        break missingId;
      }

      id = R.id.line_in_logout_above;
      View lineInLogoutAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineInLogoutAbove == null) {
        break missingId;
      }

      id = R.id.line_in_logout_bottom;
      View lineInLogoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineInLogoutBottom == null) {
        break missingId;
      }

      id = R.id.line_in_settings_top;
      View lineInSettingsTop = ViewBindings.findChildViewById(rootView, id);
      if (lineInSettingsTop == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.moments_setting;
      TextView momentsSetting = ViewBindings.findChildViewById(rootView, id);
      if (momentsSetting == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      TextView notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.service_setting;
      TextView serviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (serviceSetting == null) {
        break missingId;
      }

      id = R.id.settings_items;
      RelativeLayout settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }

      id = R.id.tv_cacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // Last check; when it passes, every local above is non-null and control falls through to the
      // constructor call.
      id = R.id.tv_VersionTag;
      TextView tvVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTag == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the repeated cast of rootView cannot fail
      // because the same cast already passed above.
      return new ActivitySettingsBinding((RelativeLayout) rootView, AppWidget, aboutSuperClub,
          appVersion, checkUpdate, checkUpdateRl, clearCache, clearCacheRl, destory, feedback,
          icoAndNameAndVersion, immersiveActionBar, lineBetweenFeedbackAndAboutSuperClub,
          lineBetweenFeedbackAndCheckUpdate, lineBetweenNotificationSettingAndClearCache,
          lineBetweenNotificationSettingAndClearCacheService,
          lineBetweenNotificationSettingAndMomentsSetting, lineInAboutSuperClubBottom,
          lineInClearCacheBottom, lineInDestoryAbove, lineInDestoryBottom, lineInFeedbackAbove,
          lineInLogoutAbove, lineInLogoutBottom, lineInSettingsTop, logout, momentsSetting,
          notificationSetting, serviceSetting, settingsItems, tvCacheSize, tvVersionTag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
