/*
 * Binds the select_survey_target_club_item layout, a RelativeLayout row holding a club level icon,
 * a NetImageView cover and text views for club name and survey status. inflate produces the view
 * tree and defers to bind, which must find every child by id before building an instance whose
 * fields never change.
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
import com.alrelin.widget.NetImageView;

public final class SelectSurveyTargetClubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClubLevel;

  @NonNull
  public final NetImageView nivClubCover;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvSurveyStatus;

  private SelectSurveyTargetClubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClubLevel, @NonNull NetImageView nivClubCover,
      @NonNull TextView tvClubName, @NonNull TextView tvSurveyStatus) {
    this.rootView = rootView;
    this.ivClubLevel = ivClubLevel;
    this.nivClubCover = nivClubCover;
    this.tvClubName = tvClubName;
    this.tvSurveyStatus = tvSurveyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSurveyTargetClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSurveyTargetClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_survey_target_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSurveyTargetClubItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to its id, so the exception names exactly that
    // view; lookups stop at the first failure, so later ids are never searched.
    missingId: {
      id = R.id.iv_club_level;
      ImageView ivClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLevel == null) {
        break missingId;
      }

      id = R.id.niv_club_cover;
      NetImageView nivClubCover = ViewBindings.findChildViewById(rootView, id);
      if (nivClubCover == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_survey_status;
      TextView tvSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new SelectSurveyTargetClubItemBinding((RelativeLayout) rootView, ivClubLevel,
          nivClubCover, tvClubName, tvSurveyStatus);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
