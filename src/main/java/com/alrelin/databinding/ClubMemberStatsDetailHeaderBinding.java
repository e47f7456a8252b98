/*
 * Gives typed access to every named view of the club_member_stats_detail_header layout: 25
 * children under a LinearLayout root, made up of one FrameLayout, seven ImageViews, one
 * NetImageView and sixteen TextViews. Both inflate overloads funnel into bind. bind looks each id
 * up in a fixed order, stops at the first one absent and throws with its resource name. Only when
 * all 25 are found does it call the private constructor, so a holder never exists with a null
 * field.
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
import com.alrelin.widget.NetImageView;

public final class ClubMemberStatsDetailHeaderBinding implements ViewBinding {
  /**
   * This is the layout's top-level view as returned by getRoot; the 25 public fields are all found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActRecordTitle;

  /**
   * The seven ImageView fields that follow are set once in the constructor and never reassigned,
   * so references stay valid for the holder's lifetime.
   */
  @NonNull
  public final ImageView ivActSignIn;

  @NonNull
  public final ImageView ivApplyAct;

  @NonNull
  public final ImageView ivClubIntegal;

  @NonNull
  public final ImageView ivPublishArticle;

  @NonNull
  public final ImageView ivSportTimes;

  @NonNull
  public final ImageView ivUndoApply;

  @NonNull
  public final ImageView ivUploadPhoto;

  /**
   * nivAvatar is the only field of type NetImageView, so it is the one lookup whose result is
   * assigned to that type.
   */
  @NonNull
  public final NetImageView nivAvatar;

  /**
   * The sixteen TextView fields come in pairs, such as tvActSignIn and tvActSignInText, next to a
   * few single ones like tvNick and tvNum. Because all share one type, the compiler cannot tell
   * them apart.
   */
  @NonNull
  public final TextView tvActSignIn;

  @NonNull
  public final TextView tvActSignInText;

  @NonNull
  public final TextView tvApplyAct;

  @NonNull
  public final TextView tvApplyActText;

  @NonNull
  public final TextView tvClubIntegalText;

  @NonNull
  public final TextView tvIntegal;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPublishArticle;

  @NonNull
  public final TextView tvPublishArticleText;

  @NonNull
  public final TextView tvSportCount;

  @NonNull
  public final TextView tvSportCountText;

  @NonNull
  public final TextView tvUndoApply;

  @NonNull
  public final TextView tvUndoApplyText;

  @NonNull
  public final TextView tvUploadPhoto;

  @NonNull
  public final TextView tvUploadPhotoText;

  /**
   * The constructor is private, so bind is the only way to create a holder, and bind calls it only
   * after every lookup has succeeded. Parameters are in the same order as the fields they fill.
   */
  private ClubMemberStatsDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActRecordTitle, @NonNull ImageView ivActSignIn,
      @NonNull ImageView ivApplyAct, @NonNull ImageView ivClubIntegal,
      @NonNull ImageView ivPublishArticle, @NonNull ImageView ivSportTimes,
      @NonNull ImageView ivUndoApply, @NonNull ImageView ivUploadPhoto,
      @NonNull NetImageView nivAvatar, @NonNull TextView tvActSignIn,
      @NonNull TextView tvActSignInText, @NonNull TextView tvApplyAct,
      @NonNull TextView tvApplyActText, @NonNull TextView tvClubIntegalText,
      @NonNull TextView tvIntegal, @NonNull TextView tvNick, @NonNull TextView tvNum,
      @NonNull TextView tvPublishArticle, @NonNull TextView tvPublishArticleText,
      @NonNull TextView tvSportCount, @NonNull TextView tvSportCountText,
      @NonNull TextView tvUndoApply, @NonNull TextView tvUndoApplyText,
      @NonNull TextView tvUploadPhoto, @NonNull TextView tvUploadPhotoText) {
    this.rootView = rootView;
    this.flActRecordTitle = flActRecordTitle;
    this.ivActSignIn = ivActSignIn;
    this.ivApplyAct = ivApplyAct;
    this.ivClubIntegal = ivClubIntegal;
    this.ivPublishArticle = ivPublishArticle;
    this.ivSportTimes = ivSportTimes;
    this.ivUndoApply = ivUndoApply;
    this.ivUploadPhoto = ivUploadPhoto;
    this.nivAvatar = nivAvatar;
    this.tvActSignIn = tvActSignIn;
    this.tvActSignInText = tvActSignInText;
    this.tvApplyAct = tvApplyAct;
    this.tvApplyActText = tvApplyActText;
    this.tvClubIntegalText = tvClubIntegalText;
    this.tvIntegal = tvIntegal;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvPublishArticle = tvPublishArticle;
    this.tvPublishArticleText = tvPublishArticleText;
    this.tvSportCount = tvSportCount;
    this.tvSportCountText = tvSportCountText;
    this.tvUndoApply = tvUndoApply;
    this.tvUndoApplyText = tvUndoApplyText;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvUploadPhotoText = tvUploadPhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are ignored, since no parent exists to build
   * layout params from.
   */
  @NonNull
  public static ClubMemberStatsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false. When attachToParent is true the root is added with
   * addView afterwards, and parent must be non-null or that call throws.
   */
  @NonNull
  public static ClubMemberStatsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_member_stats_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id: fl_, then iv_, then niv_, then tv_. That order
   * decides which id is reported when several are absent. For example, if tv_nick and tv_num are
   * both missing, the exception names tv_nick, because it is checked first.
   */
  @NonNull
  public static ClubMemberStatsDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed null check breaks out of this block with id still holding the id that failed.
    // Only the path where all 25 lookups succeed returns from inside the block.
    missingId: {
      id = R.id.fl_act_record_title;
      FrameLayout flActRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (flActRecordTitle == null) {
        break missingId;
      }

      id = R.id.iv_act_sign_in;
      ImageView ivActSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivActSignIn == null) {
        break missingId;
      }

      id = R.id.iv_apply_act;
      ImageView ivApplyAct = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyAct == null) {
        break missingId;
      }

      id = R.id.iv_club_integal;
      ImageView ivClubIntegal = ViewBindings.findChildViewById(rootView, id);
      if (ivClubIntegal == null) {
        break missingId;
      }

      id = R.id.iv_publish_article;
      ImageView ivPublishArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishArticle == null) {
        break missingId;
      }

      id = R.id.iv_sport_times;
      ImageView ivSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivSportTimes == null) {
        break missingId;
      }

      id = R.id.iv_undo_apply;
      ImageView ivUndoApply = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoApply == null) {
        break missingId;
      }

      id = R.id.iv_upload_photo;
      ImageView ivUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPhoto == null) {
        break missingId;
      }

      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_act_sign_in;
      TextView tvActSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvActSignIn == null) {
        break missingId;
      }

      id = R.id.tv_act_sign_in_text;
      TextView tvActSignInText = ViewBindings.findChildViewById(rootView, id);
      if (tvActSignInText == null) {
        break missingId;
      }

      id = R.id.tv_apply_act;
      TextView tvApplyAct = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAct == null) {
        break missingId;
      }

      id = R.id.tv_apply_act_text;
      TextView tvApplyActText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyActText == null) {
        break missingId;
      }

      id = R.id.tv_club_integal_text;
      TextView tvClubIntegalText = ViewBindings.findChildViewById(rootView, id);
      if (tvClubIntegalText == null) {
        break missingId;
      }

      id = R.id.tv_integal;
      TextView tvIntegal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegal == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_publish_article;
      TextView tvPublishArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishArticle == null) {
        break missingId;
      }

      id = R.id.tv_publish_article_text;
      TextView tvPublishArticleText = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishArticleText == null) {
        break missingId;
      }

      id = R.id.tv_sport_count;
      TextView tvSportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCount == null) {
        break missingId;
      }

      id = R.id.tv_sport_count_text;
      TextView tvSportCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCountText == null) {
        break missingId;
      }

      id = R.id.tv_undo_apply;
      TextView tvUndoApply = ViewBindings.findChildViewById(rootView, id);
      if (tvUndoApply == null) {
        break missingId;
      }

      id = R.id.tv_undo_apply_text;
      TextView tvUndoApplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvUndoApplyText == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_text;
      TextView tvUploadPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoText == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order. Sixteen of them are TextViews, so
      // swapping two, such as tvApplyAct and tvApplyActText, would compile and silently wire each
      // field to the other view.
      return new ClubMemberStatsDetailHeaderBinding((LinearLayout) rootView, flActRecordTitle,
          ivActSignIn, ivApplyAct, ivClubIntegal, ivPublishArticle, ivSportTimes, ivUndoApply,
          ivUploadPhoto, nivAvatar, tvActSignIn, tvActSignInText, tvApplyAct, tvApplyActText,
          tvClubIntegalText, tvIntegal, tvNick, tvNum, tvPublishArticle, tvPublishArticleText,
          tvSportCount, tvSportCountText, tvUndoApply, tvUndoApplyText, tvUploadPhoto,
          tvUploadPhotoText);
    }
    // Reached only through a break, so id is the first missing view. The cast above, by contrast,
    // throws ClassCastException rather than this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
