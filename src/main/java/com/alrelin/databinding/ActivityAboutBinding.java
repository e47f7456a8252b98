/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which casts the root, looks up eight required descendants by id and passes them with
 * the root to the private constructor. The first id not found stops the lookups and becomes a
 * NullPointerException naming that resource. AppWidget is not a child but the root itself, so it
 * and getRoot refer to the same RelativeLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 关于我们页面
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImageView appIco;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView beian;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView superClubTextIco;

  @NonNull
  public final TextView tvPrivacyText;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout AppWidget,
      @NonNull ImageView appIco, @NonNull TextView appVersion, @NonNull TextView beian,
      @NonNull TextView companyName, @NonNull TextView copyright,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView superClubTextIco,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.appIco = appIco;
    this.appVersion = appVersion;
    this.beian = beian;
    this.companyName = companyName;
    this.copyright = copyright;
    this.immersiveActionBar = immersiveActionBar;
    this.superClubTextIco = superClubTextIco;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root that bind expects;
    // passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-id check.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Setting id before each search lets the exit below report exactly the first view that was
      // missing.
      id = R.id.app_ico;
      ImageView appIco = ViewBindings.findChildViewById(rootView, id);
      if (appIco == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.super_club_text_ico;
      ImageView superClubTextIco = ViewBindings.findChildViewById(rootView, id);
      if (superClubTextIco == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as the AppWidget field.
      return new ActivityAboutBinding((RelativeLayout) rootView, AppWidget, appIco, appVersion,
          beian, companyName, copyright, immersiveActionBar, superClubTextIco, tvPrivacyText);
    }
    // Reached only by a break, when id holds the failed lookup's id. For example, it is R.id.beian
    // when app_ico and app_version were found but beian was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
