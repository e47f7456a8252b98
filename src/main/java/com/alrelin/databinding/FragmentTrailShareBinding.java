/*
 * Holds typed references to the views of the fragment_trail_share layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so a binding object exists only when every field is
 * non-null. The layout's root must be a ScrollView, since bind casts it to one for both rootView
 * and slMap.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

/**
 * A view binding class for the layout resource {@code fragment_trail_share.xml}.
 */
public final class FragmentTrailShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that slMap refers to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivShare2DC;

  @NonNull
  public final LinearLayout llSportInfo;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView are one ScrollView.
   */
  @NonNull
  public final ScrollView slMap;

  @NonNull
  public final View topGrayView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabelText1;

  @NonNull
  public final TextView tvLabelText2;

  @NonNull
  public final TextView tvLabelText3;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSportModeAndTime;

  @NonNull
  public final CircleImageView tvUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTrailShareBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flQrCode,
      @NonNull ImageView ivMapView, @NonNull ImageView ivMsg, @NonNull ImageView ivShare2DC,
      @NonNull LinearLayout llSportInfo, @NonNull ScrollView slMap, @NonNull View topGrayView,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabelText1, @NonNull TextView tvLabelText2,
      @NonNull TextView tvLabelText3, @NonNull TextView tvMaxValue, @NonNull TextView tvMileage,
      @NonNull TextView tvMinValue, @NonNull TextView tvSportModeAndTime,
      @NonNull CircleImageView tvUserAvatar, @NonNull TextView tvUserName,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.flQrCode = flQrCode;
    this.ivMapView = ivMapView;
    this.ivMsg = ivMsg;
    this.ivShare2DC = ivShare2DC;
    this.llSportInfo = llSportInfo;
    this.slMap = slMap;
    this.topGrayView = topGrayView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabelText1 = tvLabelText1;
    this.tvLabelText2 = tvLabelText2;
    this.tvLabelText3 = tvLabelText3;
    this.tvMaxValue = tvMaxValue;
    this.tvMileage = tvMileage;
    this.tvMinValue = tvMinValue;
    this.tvSportModeAndTime = tvSportModeAndTime;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserName = tvUserName;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout parameters.
   */
  @NonNull
  public static FragmentTrailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent, while
    // attaching is left to the explicit addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_trail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The whole new tree goes to bind, so a layout lacking any required id fails here with bind's
    // exception.
    return FragmentTrailShareBinding.bind(root);
  }

  @NonNull
  @SuppressWarnings("UnnecessaryParentheses")
  public static FragmentTrailShareBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it set to that id for
    // the error message after the block.
    int id;
    // Labeled block used as a jump: each break skips the return and lands on the error path, so
    // only the first missing view is reported. For example, if tv_label2 is absent, id equals
    // R.id.tv_label2 when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.fl_qrCode;
      // Searches the views below the root for the id and yields null when none matches; the result
      // is cast implicitly to the declared type, so a view of another type throws
      // ClassCastException rather than taking the missing-id path.
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.iv_mapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_share_2DC;
      ImageView ivShare2DC = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2DC == null) {
        break missingId;
      }

      id = R.id.ll_sport_info;
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
        break missingId;
      }

      // The root itself fills slMap, so there is no lookup or null check and id keeps its previous
      // value; a root that is not a ScrollView throws ClassCastException here.
      ScrollView slMap = (ScrollView) rootView;

      id = R.id.top_gray_view;
      View topGrayView = ViewBindings.findChildViewById(rootView, id);
      if (topGrayView == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_text1;
      TextView tvLabelText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText1 == null) {
        break missingId;
      }

      id = R.id.tv_label_text2;
      TextView tvLabelText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText2 == null) {
        break missingId;
      }

      id = R.id.tv_label_text3;
      TextView tvLabelText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText3 == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_mode_and_time;
      TextView tvSportModeAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportModeAndTime == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar;
      CircleImageView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentTrailShareBinding((ScrollView) rootView, flQrCode, ivMapView, ivMsg,
          ivShare2DC, llSportInfo, slMap, topGrayView, tvLabel1, tvLabel2, tvLabel3, tvLabelText1,
          tvLabelText2, tvLabelText3, tvMaxValue, tvMileage, tvMinValue, tvSportModeAndTime,
          tvUserAvatar, tvUserName, tvUserid);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
