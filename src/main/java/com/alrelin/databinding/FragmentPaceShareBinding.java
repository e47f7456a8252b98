/*
 * Wraps the fragment_pace_share layout, whose root is a ScrollView, and keeps twelve children
 * found by id plus the root itself as final fields. Both inflate overloads build the view tree and
 * hand it to bind, which is also the entry point for a tree inflated elsewhere. bind searches for
 * the children in a fixed order and either returns a complete instance or throws, naming the first
 * id it could not find.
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

public final class FragmentPaceShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivShare2DC;

  @NonNull
  public final LinearLayout llPaceList;

  @NonNull
  public final LinearLayout llSportInfo;

  /**
   * Not a child view: bind fills it with the root itself, so this field and getRoot() refer to the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView slMap;

  @NonNull
  public final View topGrayView;

  @NonNull
  public final TextView tvAveragePace;

  @NonNull
  public final TextView tvMaxPace;

  @NonNull
  public final TextView tvSportModeAndTime;

  @NonNull
  public final CircleImageView tvUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserid;

  private FragmentPaceShareBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flQrCode,
      @NonNull ImageView ivMsg, @NonNull ImageView ivShare2DC, @NonNull LinearLayout llPaceList,
      @NonNull LinearLayout llSportInfo, @NonNull ScrollView slMap, @NonNull View topGrayView,
      @NonNull TextView tvAveragePace, @NonNull TextView tvMaxPace,
      @NonNull TextView tvSportModeAndTime, @NonNull CircleImageView tvUserAvatar,
      @NonNull TextView tvUserName, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.flQrCode = flQrCode;
    this.ivMsg = ivMsg;
    this.ivShare2DC = ivShare2DC;
    this.llPaceList = llPaceList;
    this.llSportInfo = llSportInfo;
    this.slMap = slMap;
    this.topGrayView = topGrayView;
    this.tvAveragePace = tvAveragePace;
    this.tvMaxPace = tvMaxPace;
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

  @NonNull
  public static FragmentPaceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the view is added to it below only
    // if attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pace_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaceShareBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its search, so after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      // Lookups stop at the first miss; if both iv_msg and tv_userid are absent, only iv_msg is
      // reported.
      id = R.id.fl_qrCode;
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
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

      id = R.id.ll_pace_list;
      LinearLayout llPaceList = ViewBindings.findChildViewById(rootView, id);
      if (llPaceList == null) {
        break missingId;
      }

      id = R.id.ll_sport_info;
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
        break missingId;
      }

      // The root doubles as slMap, so no lookup or null check is needed here; the cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      ScrollView slMap = (ScrollView) rootView;

      id = R.id.top_gray_view;
      View topGrayView = ViewBindings.findChildViewById(rootView, id);
      if (topGrayView == null) {
        break missingId;
      }

      id = R.id.tv_average_pace;
      TextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tv_max_pace;
      TextView tvMaxPace = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPace == null) {
        break missingId;
      }

      id = R.id.tv_sport_mode_and_time;
      TextView tvSportModeAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportModeAndTime == null) {
        break missingId;
      }

      id = R.id.tv_user_avatar;
      // The result is assigned to the declared type, so a view with this id that is not a
      // CircleImageView fails with ClassCastException rather than reaching the null check.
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

      // Runs only after all twelve lookups succeeded; the root is passed twice, once as the root
      // and once as slMap.
      return new FragmentPaceShareBinding((ScrollView) rootView, flQrCode, ivMsg, ivShare2DC,
          llPaceList, llSportInfo, slMap, topGrayView, tvAveragePace, tvMaxPace, tvSportModeAndTime,
          tvUserAvatar, tvUserName, tvUserid);
    }
    // getResourceName gives the full package:type/entry name used in the message, and throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
