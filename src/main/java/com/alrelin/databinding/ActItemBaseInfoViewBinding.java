/*
 * Wraps one inflated act_item_base_info_view layout and keeps a final, typed reference to each of
 * its listed child views, so callers read fields instead of searching the view tree. Both inflate
 * overloads end in bind, which runs every lookup in a fixed sequence and only then calls the
 * private constructor, so an instance exists only when every view was found. The first absent ID
 * stops the sequence and becomes a NullPointerException that names that resource. The root
 * LinearLayout is also stored as AppWidget, so getRoot and AppWidget return the same object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and assigned once in the constructor, so a binding keeps referring to the views it was bound to
 * even if the tree is later rebuilt.
 */
public final class ActItemBaseInfoViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same instance here and to AppWidget.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself and stores it here, so no missing-view check
   * covers this field, and a root that is not a LinearLayout fails with ClassCastException before
   * any child lookup runs.
   */
  @NonNull
  public final LinearLayout AppWidget;

  /**
   * Typed as RelativeLayout, not TextView, so code using it gets a container and must reach any
   * text through that container's own children.
   */
  @NonNull
  public final RelativeLayout btnMessageCollect;

  @NonNull
  public final TextView btnNoteNotification;

  @NonNull
  public final RelativeLayout btnSignupActivity;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMemeberCount;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llReading;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final RelativeLayout rlActBeginTime;

  @NonNull
  public final RelativeLayout rlActDetail;

  @NonNull
  public final RelativeLayout rlActEndTime;

  @NonNull
  public final RelativeLayout rlActTitle;

  @NonNull
  public final RelativeLayout rlDeadlineTime;

  @NonNull
  public final RelativeLayout rlMaxSignupPersonCount;

  @NonNull
  public final TextView tvActAddressText;

  @NonNull
  public final TextView tvActBeginTimeText;

  @NonNull
  public final TextView tvActBeginTimeValue;

  @NonNull
  public final TextView tvActDetailText;

  @NonNull
  public final TextView tvActDetailValue;

  @NonNull
  public final TextView tvActEndTimeText;

  @NonNull
  public final TextView tvActEndTimeValue;

  @NonNull
  public final TextView tvActTitleText;

  @NonNull
  public final TextView tvActTitleValue;

  @NonNull
  public final TextView tvCloseSignup;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvDeadlineTimeText;

  @NonNull
  public final TextView tvDeadlineTimeValue;

  @NonNull
  public final TextView tvDeleteAct;

  @NonNull
  public final TextView tvEditActInfo;

  /**
   * Despite the tv prefix it shares with the TextView fields, this is a RelativeLayout; TextView
   * methods such as setText will not compile against it.
   */
  @NonNull
  public final RelativeLayout tvInviteFriend;

  @NonNull
  public final TextView tvLookActInfo;

  @NonNull
  public final TextView tvMaxSignupPersonCountText;

  @NonNull
  public final TextView tvMemeberCountText;

  @NonNull
  public final TextView tvMemeberCountValue;

  @NonNull
  public final TextView tvNewPraiseValue;

  @NonNull
  public final TextView tvNewShareValue;

  @NonNull
  public final TextView tvNewSignupValue;

  @NonNull
  public final TextView tvPraiseText;

  @NonNull
  public final TextView tvPraiseValue;

  @NonNull
  public final TextView tvReadingText;

  @NonNull
  public final TextView tvReadingValue;

  @NonNull
  public final TextView tvSendOne;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareValue;

  @NonNull
  public final TextView tvSignupText;

  @NonNull
  public final TextView tvSignupValue;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtCollectionStatus;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtSignStatus;

  private ActItemBaseInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull RelativeLayout btnMessageCollect,
      @NonNull TextView btnNoteNotification, @NonNull RelativeLayout btnSignupActivity,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llMemeberCount,
      @NonNull LinearLayout llPraise, @NonNull LinearLayout llReading, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSignup, @NonNull RelativeLayout rlActBeginTime,
      @NonNull RelativeLayout rlActDetail, @NonNull RelativeLayout rlActEndTime,
      @NonNull RelativeLayout rlActTitle, @NonNull RelativeLayout rlDeadlineTime,
      @NonNull RelativeLayout rlMaxSignupPersonCount, @NonNull TextView tvActAddressText,
      @NonNull TextView tvActBeginTimeText, @NonNull TextView tvActBeginTimeValue,
      @NonNull TextView tvActDetailText, @NonNull TextView tvActDetailValue,
      @NonNull TextView tvActEndTimeText, @NonNull TextView tvActEndTimeValue,
      @NonNull TextView tvActTitleText, @NonNull TextView tvActTitleValue,
      @NonNull TextView tvCloseSignup, @NonNull TextView tvCommentText,
      @NonNull TextView tvCommentValue, @NonNull TextView tvDeadlineTimeText,
      @NonNull TextView tvDeadlineTimeValue, @NonNull TextView tvDeleteAct,
      @NonNull TextView tvEditActInfo, @NonNull RelativeLayout tvInviteFriend,
      @NonNull TextView tvLookActInfo, @NonNull TextView tvMaxSignupPersonCountText,
      @NonNull TextView tvMemeberCountText, @NonNull TextView tvMemeberCountValue,
      @NonNull TextView tvNewPraiseValue, @NonNull TextView tvNewShareValue,
      @NonNull TextView tvNewSignupValue, @NonNull TextView tvPraiseText,
      @NonNull TextView tvPraiseValue, @NonNull TextView tvReadingText,
      @NonNull TextView tvReadingValue, @NonNull TextView tvSendOne, @NonNull TextView tvShareText,
      @NonNull TextView tvShareValue, @NonNull TextView tvSignupText,
      @NonNull TextView tvSignupValue, @NonNull TextView txtCollection,
      @NonNull TextView txtCollectionStatus, @NonNull TextView txtSign,
      @NonNull TextView txtSignStatus) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnMessageCollect = btnMessageCollect;
    this.btnNoteNotification = btnNoteNotification;
    this.btnSignupActivity = btnSignupActivity;
    this.llComment = llComment;
    this.llMemeberCount = llMemeberCount;
    this.llPraise = llPraise;
    this.llReading = llReading;
    this.llShare = llShare;
    this.llSignup = llSignup;
    this.rlActBeginTime = rlActBeginTime;
    this.rlActDetail = rlActDetail;
    this.rlActEndTime = rlActEndTime;
    this.rlActTitle = rlActTitle;
    this.rlDeadlineTime = rlDeadlineTime;
    this.rlMaxSignupPersonCount = rlMaxSignupPersonCount;
    this.tvActAddressText = tvActAddressText;
    this.tvActBeginTimeText = tvActBeginTimeText;
    this.tvActBeginTimeValue = tvActBeginTimeValue;
    this.tvActDetailText = tvActDetailText;
    this.tvActDetailValue = tvActDetailValue;
    this.tvActEndTimeText = tvActEndTimeText;
    this.tvActEndTimeValue = tvActEndTimeValue;
    this.tvActTitleText = tvActTitleText;
    this.tvActTitleValue = tvActTitleValue;
    this.tvCloseSignup = tvCloseSignup;
    this.tvCommentText = tvCommentText;
    this.tvCommentValue = tvCommentValue;
    this.tvDeadlineTimeText = tvDeadlineTimeText;
    this.tvDeadlineTimeValue = tvDeadlineTimeValue;
    this.tvDeleteAct = tvDeleteAct;
    this.tvEditActInfo = tvEditActInfo;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLookActInfo = tvLookActInfo;
    this.tvMaxSignupPersonCountText = tvMaxSignupPersonCountText;
    this.tvMemeberCountText = tvMemeberCountText;
    this.tvMemeberCountValue = tvMemeberCountValue;
    this.tvNewPraiseValue = tvNewPraiseValue;
    this.tvNewShareValue = tvNewShareValue;
    this.tvNewSignupValue = tvNewSignupValue;
    this.tvPraiseText = tvPraiseText;
    this.tvPraiseValue = tvPraiseValue;
    this.tvReadingText = tvReadingText;
    this.tvReadingValue = tvReadingValue;
    this.tvSendOne = tvSendOne;
    this.tvShareText = tvShareText;
    this.tvShareValue = tvShareValue;
    this.tvSignupText = tvSignupText;
    this.tvSignupValue = tvSignupValue;
    this.txtCollection = txtCollection;
    this.txtCollectionStatus = txtCollectionStatus;
    this.txtSign = txtSign;
    this.txtSignStatus = txtSignStatus;
  }

  /**
   * Covariant override: ViewBinding declares a View return, narrowed here to LinearLayout so
   * callers need no cast. It returns the view that was passed to bind, which is the one inflate
   * created when inflate was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build layout params for the root from
   * its layout_ attributes, and nothing is attached; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ActItemBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent away from addView in the overload
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActItemBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asked to attach. With false, the inflater still
    // uses parent to build layout params but returns the layout's own root rather than parent, and
    // bind needs that root, not the container.
    View root = inflater.inflate(R.layout.act_item_base_info_view, parent, false);
    // Attaching happens before bind, so if bind then throws, the new view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, including one inflated elsewhere; it succeeds only if that
   * view is a LinearLayout and has a descendant with every listed ID, each of the expected class.
   */
  @NonNull
  public static ActItemBaseInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // exception code after the block, and normal completion can never get there because the block
    // ends in a return.
    missingId: {
      // The root is cast directly rather than searched for, so id is not set for it; a
      // ClassCastException here comes before any lookup and bypasses the missing-ID message.
      LinearLayout appWidget = (LinearLayout) rootView;
      // id is overwritten before each lookup, so at any break it holds the ID that just failed.
      // For example, if btn_message_collect is found but btn_note_notification is absent, id
      // equals R.id.btn_note_notification when the break runs.
      id = R.id.btn_message_collect;
      // findChildViewById searches rootView's descendants and returns null when none has the ID.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the missing-view exception.
      RelativeLayout btnMessageCollect = ViewBindings.findChildViewById(rootView, R.id.btn_message_collect);
      if (btnMessageCollect == null) {
        break missingId;
      }

      id = R.id.btn_note_notification;
      TextView btnNoteNotification = ViewBindings.findChildViewById(rootView, R.id.btn_note_notification);
      if (btnNoteNotification == null) {
        break missingId;
      }

      id = R.id.btn_signup_activity;
      RelativeLayout btnSignupActivity = ViewBindings.findChildViewById(rootView, R.id.btn_signup_activity);
      if (btnSignupActivity == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, R.id.ll_comment);
      if (llComment == null) {
        break missingId;
      }

      // Lookups run in field declaration order, so when several views are absent only the first in
      // this sequence is reported. With both tv_share_text and txt_sign absent, the message names
      // tv_share_text, and fixing that one exposes txt_sign on the next bind.
      id = R.id.ll_memeber_count;
      LinearLayout llMemeberCount = ViewBindings.findChildViewById(rootView, R.id.ll_memeber_count);
      if (llMemeberCount == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, R.id.ll_praise);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_reading;
      LinearLayout llReading = ViewBindings.findChildViewById(rootView, R.id.ll_reading);
      if (llReading == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_signup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, R.id.ll_signup);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.rl_act_begin_time;
      RelativeLayout rlActBeginTime = ViewBindings.findChildViewById(rootView, R.id.rl_act_begin_time);
      if (rlActBeginTime == null) {
        break missingId;
      }

      id = R.id.rl_act_detail;
      RelativeLayout rlActDetail = ViewBindings.findChildViewById(rootView, R.id.rl_act_detail);
      if (rlActDetail == null) {
        break missingId;
      }

      id = R.id.rl_act_end_time;
      RelativeLayout rlActEndTime = ViewBindings.findChildViewById(rootView, R.id.rl_act_end_time);
      if (rlActEndTime == null) {
        break missingId;
      }

      id = R.id.rl_act_title;
      RelativeLayout rlActTitle = ViewBindings.findChildViewById(rootView, R.id.rl_act_title);
      if (rlActTitle == null) {
        break missingId;
      }

      id = R.id.rl_deadline_time;
      RelativeLayout rlDeadlineTime = ViewBindings.findChildViewById(rootView, R.id.rl_deadline_time);
      if (rlDeadlineTime == null) {
        break missingId;
      }

      id = R.id.rl_max_signup_person_count;
      RelativeLayout rlMaxSignupPersonCount = ViewBindings.findChildViewById(rootView, R.id.rl_max_signup_person_count);
      if (rlMaxSignupPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_act_address_text;
      TextView tvActAddressText = ViewBindings.findChildViewById(rootView, R.id.tv_act_address_text);
      if (tvActAddressText == null) {
        break missingId;
      }

      id = R.id.tv_act_begin_time_text;
      TextView tvActBeginTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_act_begin_time_text);
      if (tvActBeginTimeText == null) {
        break missingId;
      }

      id = R.id.tv_act_begin_time_value;
      TextView tvActBeginTimeValue = ViewBindings.findChildViewById(rootView, R.id.tv_act_begin_time_value);
      if (tvActBeginTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_act_detail_text;
      TextView tvActDetailText = ViewBindings.findChildViewById(rootView, R.id.tv_act_detail_text);
      if (tvActDetailText == null) {
        break missingId;
      }

      id = R.id.tv_act_detail_value;
      TextView tvActDetailValue = ViewBindings.findChildViewById(rootView, R.id.tv_act_detail_value);
      if (tvActDetailValue == null) {
        break missingId;
      }

      id = R.id.tv_act_end_time_text;
      TextView tvActEndTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_act_end_time_text);
      if (tvActEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_act_end_time_value;
      TextView tvActEndTimeValue = ViewBindings.findChildViewById(rootView, R.id.tv_act_end_time_value);
      if (tvActEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_act_title_text;
      TextView tvActTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_act_title_text);
      if (tvActTitleText == null) {
        break missingId;
      }

      id = R.id.tv_act_title_value;
      TextView tvActTitleValue = ViewBindings.findChildViewById(rootView, R.id.tv_act_title_value);
      if (tvActTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_close_signup;
      TextView tvCloseSignup = ViewBindings.findChildViewById(rootView, R.id.tv_close_signup);
      if (tvCloseSignup == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, R.id.tv_comment_text);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_value;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, R.id.tv_comment_value);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time_text;
      TextView tvDeadlineTimeText = ViewBindings.findChildViewById(rootView, R.id.tv_deadline_time_text);
      if (tvDeadlineTimeText == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time_value;
      TextView tvDeadlineTimeValue = ViewBindings.findChildViewById(rootView, R.id.tv_deadline_time_value);
      if (tvDeadlineTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_act;
      TextView tvDeleteAct = ViewBindings.findChildViewById(rootView, R.id.tv_delete_act);
      if (tvDeleteAct == null) {
        break missingId;
      }

      id = R.id.tv_edit_act_info;
      TextView tvEditActInfo = ViewBindings.findChildViewById(rootView, R.id.tv_edit_act_info);
      if (tvEditActInfo == null) {
        break missingId;
      }

      // The expected type is RelativeLayout, matching the field; if the layout puts this ID on any
      // other view class, this assignment throws ClassCastException.
      id = R.id.tv_invite_friend;
      RelativeLayout tvInviteFriend = ViewBindings.findChildViewById(rootView, R.id.tv_invite_friend);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_look_act_info;
      TextView tvLookActInfo = ViewBindings.findChildViewById(rootView, R.id.tv_look_act_info);
      if (tvLookActInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_signup_person_count_text;
      TextView tvMaxSignupPersonCountText = ViewBindings.findChildViewById(rootView, R.id.tv_max_signup_person_count_text);
      if (tvMaxSignupPersonCountText == null) {
        break missingId;
      }

      id = R.id.tv_memeber_count_text;
      TextView tvMemeberCountText = ViewBindings.findChildViewById(rootView, R.id.tv_memeber_count_text);
      if (tvMemeberCountText == null) {
        break missingId;
      }

      id = R.id.tv_memeber_count_value;
      TextView tvMemeberCountValue = ViewBindings.findChildViewById(rootView, R.id.tv_memeber_count_value);
      if (tvMemeberCountValue == null) {
        break missingId;
      }

      id = R.id.tv_new_praise_value;
      TextView tvNewPraiseValue = ViewBindings.findChildViewById(rootView, R.id.tv_new_praise_value);
      if (tvNewPraiseValue == null) {
        break missingId;
      }

      id = R.id.tv_new_share_value;
      TextView tvNewShareValue = ViewBindings.findChildViewById(rootView, R.id.tv_new_share_value);
      if (tvNewShareValue == null) {
        break missingId;
      }

      id = R.id.tv_new_signup_value;
      TextView tvNewSignupValue = ViewBindings.findChildViewById(rootView, R.id.tv_new_signup_value);
      if (tvNewSignupValue == null) {
        break missingId;
      }

      id = R.id.tv_praise_text;
      TextView tvPraiseText = ViewBindings.findChildViewById(rootView, R.id.tv_praise_text);
      if (tvPraiseText == null) {
        break missingId;
      }

      id = R.id.tv_praise_value;
      TextView tvPraiseValue = ViewBindings.findChildViewById(rootView, R.id.tv_praise_value);
      if (tvPraiseValue == null) {
        break missingId;
      }

      id = R.id.tv_reading_text;
      TextView tvReadingText = ViewBindings.findChildViewById(rootView, R.id.tv_reading_text);
      if (tvReadingText == null) {
        break missingId;
      }

      id = R.id.tv_reading_value;
      TextView tvReadingValue = ViewBindings.findChildViewById(rootView, R.id.tv_reading_value);
      if (tvReadingValue == null) {
        break missingId;
      }

      id = R.id.tv_send_one;
      TextView tvSendOne = ViewBindings.findChildViewById(rootView, R.id.tv_send_one);
      if (tvSendOne == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, R.id.tv_share_text);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_value;
      TextView tvShareValue = ViewBindings.findChildViewById(rootView, R.id.tv_share_value);
      if (tvShareValue == null) {
        break missingId;
      }

      id = R.id.tv_signup_text;
      TextView tvSignupText = ViewBindings.findChildViewById(rootView, R.id.tv_signup_text);
      if (tvSignupText == null) {
        break missingId;
      }

      id = R.id.tv_signup_value;
      TextView tvSignupValue = ViewBindings.findChildViewById(rootView, R.id.tv_signup_value);
      if (tvSignupValue == null) {
        break missingId;
      }

      id = R.id.txt_collection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, R.id.txt_collection);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txt_collection_status;
      TextView txtCollectionStatus = ViewBindings.findChildViewById(rootView, R.id.txt_collection_status);
      if (txtCollectionStatus == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, R.id.txt_sign);
      if (txtSign == null) {
        break missingId;
      }

      // Last check: reaching the return below means all lookups succeeded, so every constructor
      // argument is non-null.
      id = R.id.txt_sign_status;
      TextView txtSignStatus = ViewBindings.findChildViewById(rootView, R.id.txt_sign_status);
      if (txtSignStatus == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as appWidget, which is the same
      // object, so getRoot() == AppWidget holds for every binding.
      return new ActItemBaseInfoViewBinding((LinearLayout) rootView, appWidget, btnMessageCollect,
          btnNoteNotification, btnSignupActivity, llComment, llMemeberCount, llPraise, llReading,
          llShare, llSignup, rlActBeginTime, rlActDetail, rlActEndTime, rlActTitle, rlDeadlineTime,
          rlMaxSignupPersonCount, tvActAddressText, tvActBeginTimeText, tvActBeginTimeValue,
          tvActDetailText, tvActDetailValue, tvActEndTimeText, tvActEndTimeValue, tvActTitleText,
          tvActTitleValue, tvCloseSignup, tvCommentText, tvCommentValue, tvDeadlineTimeText,
          tvDeadlineTimeValue, tvDeleteAct, tvEditActInfo, tvInviteFriend, tvLookActInfo,
          tvMaxSignupPersonCountText, tvMemeberCountText, tvMemeberCountValue, tvNewPraiseValue,
          tvNewShareValue, tvNewSignupValue, tvPraiseText, tvPraiseValue, tvReadingText,
          tvReadingValue, tvSendOne, tvShareText, tvShareValue, tvSignupText, tvSignupValue,
          txtCollection, txtCollectionStatus, txtSign, txtSignStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable. The local String can share the name
    // missingId with the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a missing field; a
    // caller that must tolerate an absent view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
