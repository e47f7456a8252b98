/*
 * Gives typed, final fields for the views of the popup_sport_setting_sub layout, so callers avoid
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id and builds an instance only after every lookup
 * succeeds. The constructor is private, so bind is the only way to get an instance, and no field
 * of an instance is ever null. The root must be a RelativeLayout, because bind casts it without
 * checking.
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

public final class PopupSportSettingSubBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It stays private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * These four iv-prefixed fields are typed as TextView. If the layout changes any of them to a
   * view that is not a TextView, the assignment in bind fails with ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  public final TextView ivOption1;

  @NonNull
  public final TextView ivOption2;

  @NonNull
  public final TextView ivOption3;

  @NonNull
  public final TextView ivOption4;

  /**
   * Found by its own id like the other children. It is not the root, which comes from casting
   * rootView.
   */
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvTitle;

  private PopupSportSettingSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivOption1, @NonNull TextView ivOption2, @NonNull TextView ivOption3,
      @NonNull TextView ivOption4, @NonNull LinearLayout llOptions, @NonNull TextView tvOption1,
      @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull TextView tvOption4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.llOptions = llOptions;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportSettingSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root then gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportSettingSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params here. This
    // keeps inflate returning the layout's own root, so bind receives that root and not the parent
    // it would otherwise return.
    View root = inflater.inflate(R.layout.popup_sport_setting_sub, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportSettingSubBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // findChildViewById searches only the views below rootView, not rootView itself. Lookups run
    // in alphabetical order of field name, not layout order. So if both iv_option2 and tv_title
    // are missing, the block exits with id set to R.id.iv_option2, and only that name reaches the
    // message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_option1;
      TextView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option2;
      TextView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.iv_option3;
      TextView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.iv_option4;
      TextView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new PopupSportSettingSubBinding((RelativeLayout) rootView, ivBack, ivOption1,
          ivOption2, ivOption3, ivOption4, llOptions, tvOption1, tvOption2, tvOption3, tvOption4,
          tvTitle);
    }
    // getResourceName gives the full package:id/entry name. For example, a missing tv_title
    // produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that wants to recover from a layout
    // without a required view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
