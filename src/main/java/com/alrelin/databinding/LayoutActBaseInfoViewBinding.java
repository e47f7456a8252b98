/*
 * Maps the views of the layout_act_base_info_view layout onto typed final fields, so calling code
 * can reach them without its own id lookups. Instances come only from bind, either called directly
 * on an existing view tree or through one of the two inflate methods, which inflate the layout and
 * then hand its root to bind. bind looks up every required child by resource id in a fixed order.
 * It either returns a fully populated binding or throws before any instance exists, so a
 * constructed binding never holds a null field. The root of the tree must be a MultiStateView, and
 * it is stored twice: as the private root returned by getRoot and as the public multistate field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

/**
 * Implements ViewBinding, with getRoot narrowed to MultiStateView. The class holds only view
 * references and keeps no other state. It changes nothing in the view tree apart from the optional
 * addView in inflate, and every field is final and assigned once in the private constructor.
 */
public final class LayoutActBaseInfoViewBinding implements ViewBinding {
  /**
   * Holds the tree's root exactly as passed to bind. getRoot returns it, and multistate refers to
   * the same object, so either can be used, for example when adding the tree to a container.
   */
  @NonNull
  private final MultiStateView rootView;

  /**
   * Field names keep the capitalisation of their ids. AppWidget comes from R.id.AppWidget
   * unchanged, while snake_case ids such as btn_act_insurance become camelCase names such as
   * btnActInsurance.
   */
  @NonNull
  public final LinearLayout AppWidget;

  /**
   * A field's declared type follows the view class that bind casts to, not the name prefix.
   * btnActInsurance is a TextView while btnMessageCollect below is a RelativeLayout, so code that
   * stores either one should use the type declared here.
   */
  @NonNull
  public final TextView btnActInsurance;

  @NonNull
  public final RelativeLayout btnMessageCollect;

  @NonNull
  public final TextView btnNoteNotification;

  @NonNull
  public final RelativeLayout btnSignupActivity;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Typed as plain View, so only View methods, such as those for visibility, are available without
   * a cast. The lookup in bind accepts any view class that carries R.id.line_share_and_read.
   */
  @NonNull
  public final View lineShareAndRead;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMemeberCount;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llProxyActivity;

  @NonNull
  public final LinearLayout llReading;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareAndRead;

  @NonNull
  public final LinearLayout llSignup;

  /**
   * Not looked up by id. bind casts the root itself into this field, so multistate is the same
   * object as getRoot() for every instance.
   */
  @NonNull
  public final MultiStateView multistate;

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

  /**
   * Found under R.id.srl beneath the root. As with every other child, bind fails if the tree has
   * no view with this id.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView textActType;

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
   * Declared as RelativeLayout despite the tv prefix, so TextView methods such as setText are not
   * available on it.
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
  public final TextView tvProxyDetail;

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
  public final TextView tvSignupAllText;

  @NonNull
  public final TextView tvSignupAllValue;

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

  /**
   * Private, so that instances come only from bind, which has already checked each argument for
   * null. Arguments arrive in field order. Many neighbouring parameters share the TextView type,
   * so swapping two of them would still compile. Any reordering here must therefore be matched
   * exactly in the call inside bind.
   */
  private LayoutActBaseInfoViewBinding(@NonNull MultiStateView rootView,
      @NonNull LinearLayout AppWidget, @NonNull TextView btnActInsurance,
      @NonNull RelativeLayout btnMessageCollect, @NonNull TextView btnNoteNotification,
      @NonNull RelativeLayout btnSignupActivity, @NonNull LinearLayout buttonContainer,
      @NonNull View lineShareAndRead, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llMemeberCount, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llProxyActivity, @NonNull LinearLayout llReading,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareAndRead,
      @NonNull LinearLayout llSignup, @NonNull MultiStateView multistate,
      @NonNull RelativeLayout rlActBeginTime, @NonNull RelativeLayout rlActDetail,
      @NonNull RelativeLayout rlActEndTime, @NonNull RelativeLayout rlActTitle,
      @NonNull RelativeLayout rlDeadlineTime, @NonNull RelativeLayout rlMaxSignupPersonCount,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView textActType,
      @NonNull TextView tvActAddressText, @NonNull TextView tvActBeginTimeText,
      @NonNull TextView tvActBeginTimeValue, @NonNull TextView tvActDetailText,
      @NonNull TextView tvActDetailValue, @NonNull TextView tvActEndTimeText,
      @NonNull TextView tvActEndTimeValue, @NonNull TextView tvActTitleText,
      @NonNull TextView tvActTitleValue, @NonNull TextView tvCloseSignup,
      @NonNull TextView tvCommentText, @NonNull TextView tvCommentValue,
      @NonNull TextView tvDeadlineTimeText, @NonNull TextView tvDeadlineTimeValue,
      @NonNull TextView tvDeleteAct, @NonNull TextView tvEditActInfo,
      @NonNull RelativeLayout tvInviteFriend, @NonNull TextView tvLookActInfo,
      @NonNull TextView tvMaxSignupPersonCountText, @NonNull TextView tvMemeberCountText,
      @NonNull TextView tvMemeberCountValue, @NonNull TextView tvNewPraiseValue,
      @NonNull TextView tvNewShareValue, @NonNull TextView tvNewSignupValue,
      @NonNull TextView tvPraiseText, @NonNull TextView tvPraiseValue,
      @NonNull TextView tvProxyDetail, @NonNull TextView tvReadingText,
      @NonNull TextView tvReadingValue, @NonNull TextView tvSendOne, @NonNull TextView tvShareText,
      @NonNull TextView tvShareValue, @NonNull TextView tvSignupAllText,
      @NonNull TextView tvSignupAllValue, @NonNull TextView tvSignupText,
      @NonNull TextView tvSignupValue, @NonNull TextView txtCollection,
      @NonNull TextView txtCollectionStatus, @NonNull TextView txtSign,
      @NonNull TextView txtSignStatus) {
    // rootView and multistate receive the same object from bind, once through the cast in the
    // return statement and once through the earlier local cast, so the two fields cannot diverge.
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnActInsurance = btnActInsurance;
    this.btnMessageCollect = btnMessageCollect;
    this.btnNoteNotification = btnNoteNotification;
    this.btnSignupActivity = btnSignupActivity;
    this.buttonContainer = buttonContainer;
    this.lineShareAndRead = lineShareAndRead;
    this.llComment = llComment;
    this.llMemeberCount = llMemeberCount;
    this.llPraise = llPraise;
    this.llProxyActivity = llProxyActivity;
    this.llReading = llReading;
    this.llShare = llShare;
    this.llShareAndRead = llShareAndRead;
    this.llSignup = llSignup;
    this.multistate = multistate;
    this.rlActBeginTime = rlActBeginTime;
    this.rlActDetail = rlActDetail;
    this.rlActEndTime = rlActEndTime;
    this.rlActTitle = rlActTitle;
    this.rlDeadlineTime = rlDeadlineTime;
    this.rlMaxSignupPersonCount = rlMaxSignupPersonCount;
    this.srl = srl;
    this.textActType = textActType;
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
    this.tvProxyDetail = tvProxyDetail;
    this.tvReadingText = tvReadingText;
    this.tvReadingValue = tvReadingValue;
    this.tvSendOne = tvSendOne;
    this.tvShareText = tvShareText;
    this.tvShareValue = tvShareValue;
    this.tvSignupAllText = tvSignupAllText;
    this.tvSignupAllValue = tvSignupAllValue;
    this.tvSignupText = tvSignupText;
    this.tvSignupValue = tvSignupValue;
    this.txtCollection = txtCollection;
    this.txtCollectionStatus = txtCollectionStatus;
    this.txtSign = txtSign;
    this.txtSignStatus = txtSignStatus;
  }

  /**
   * Returns the MultiStateView root rather than a plain View. Java allows this narrower return
   * type when overriding ViewBinding.getRoot, so callers get the subclass without a cast.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree that is not placed in any parent. It passes a null parent and
   * false, so no parent shapes the root's layout params, and the root stays detached until the
   * caller adds it.
   */
  @NonNull
  public static LayoutActBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the addView call below dereferences it.
   */
  @NonNull
  public static LayoutActBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate, but attachToRoot is always false. This lets LayoutInflater
    // build layout params for the root from the parent while leaving attachment to the explicit
    // addView below. It also keeps root as the layout's own MultiStateView rather than the parent,
    // which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.layout_act_base_info_view, parent, false);
    // Adding happens before bind, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the tree and may throw. On success, the returned binding wraps root, not
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from this layout. The view must be a MultiStateView and
   * must contain every id listed below, otherwise bind throws.
   */
  @NonNull
  public static LayoutActBaseInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // In this labelled block, the normal path ends with the return statement at its end. Every
    // failed lookup jumps past that return with break missingId and lands on the error code, which
    // uses the last value assigned to id. The label and the String declared after the block share
    // a name, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.AppWidget;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id. Its generic return type lets the result be assigned to LinearLayout
      // without an explicit cast. A view of some other class under this id would therefore fail
      // with ClassCastException at the assignment rather than reach the null check.
      LinearLayout AppWidget = ViewBindings.findChildViewById(rootView, id);
      // On null, the block is left at once, and later ids are not looked up at all. If several
      // views are missing, only the earliest in this sequence is reported. For example, with both
      // ll_praise and tv_share_value absent, only ll_praise appears in the message.
      if (AppWidget == null) {
        break missingId;
      }

      id = R.id.btn_act_insurance;
      TextView btnActInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnActInsurance == null) {
        break missingId;
      }

      id = R.id.btn_message_collect;
      RelativeLayout btnMessageCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageCollect == null) {
        break missingId;
      }

      id = R.id.btn_note_notification;
      TextView btnNoteNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteNotification == null) {
        break missingId;
      }

      id = R.id.btn_signup_activity;
      RelativeLayout btnSignupActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupActivity == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.line_share_and_read;
      View lineShareAndRead = ViewBindings.findChildViewById(rootView, id);
      if (lineShareAndRead == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_memeber_count;
      LinearLayout llMemeberCount = ViewBindings.findChildViewById(rootView, id);
      if (llMemeberCount == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_proxy_activity;
      LinearLayout llProxyActivity = ViewBindings.findChildViewById(rootView, id);
      if (llProxyActivity == null) {
        break missingId;
      }

      id = R.id.ll_reading;
      LinearLayout llReading = ViewBindings.findChildViewById(rootView, id);
      if (llReading == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_and_read;
      LinearLayout llShareAndRead = ViewBindings.findChildViewById(rootView, id);
      if (llShareAndRead == null) {
        break missingId;
      }

      id = R.id.ll_signup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, id);
      if (llSignup == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the top of the tree. id is not
      // updated here. If rootView is not a MultiStateView, this line throws ClassCastException
      // instead of the missing-view error, and it does so only after the fifteen lookups above
      // have succeeded.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.rl_act_begin_time;
      RelativeLayout rlActBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActBeginTime == null) {
        break missingId;
      }

      id = R.id.rl_act_detail;
      RelativeLayout rlActDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlActDetail == null) {
        break missingId;
      }

      id = R.id.rl_act_end_time;
      RelativeLayout rlActEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActEndTime == null) {
        break missingId;
      }

      id = R.id.rl_act_title;
      RelativeLayout rlActTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlActTitle == null) {
        break missingId;
      }

      id = R.id.rl_deadline_time;
      RelativeLayout rlDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDeadlineTime == null) {
        break missingId;
      }

      id = R.id.rl_max_signup_person_count;
      RelativeLayout rlMaxSignupPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (rlMaxSignupPersonCount == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_act_type;
      TextView textActType = ViewBindings.findChildViewById(rootView, id);
      if (textActType == null) {
        break missingId;
      }

      id = R.id.tv_act_address_text;
      TextView tvActAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvActAddressText == null) {
        break missingId;
      }

      id = R.id.tv_act_begin_time_text;
      TextView tvActBeginTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvActBeginTimeText == null) {
        break missingId;
      }

      id = R.id.tv_act_begin_time_value;
      TextView tvActBeginTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActBeginTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_act_detail_text;
      TextView tvActDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvActDetailText == null) {
        break missingId;
      }

      id = R.id.tv_act_detail_value;
      TextView tvActDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActDetailValue == null) {
        break missingId;
      }

      id = R.id.tv_act_end_time_text;
      TextView tvActEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvActEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_act_end_time_value;
      TextView tvActEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_act_title_text;
      TextView tvActTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitleText == null) {
        break missingId;
      }

      id = R.id.tv_act_title_value;
      TextView tvActTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_close_signup;
      TextView tvCloseSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSignup == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_value;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time_text;
      TextView tvDeadlineTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTimeText == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time_value;
      TextView tvDeadlineTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_act;
      TextView tvDeleteAct = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAct == null) {
        break missingId;
      }

      id = R.id.tv_edit_act_info;
      TextView tvEditActInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditActInfo == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout. If the layout put a TextView under tv_invite_friend, the
      // implicit cast would throw ClassCastException rather than produce the missing-view message.
      id = R.id.tv_invite_friend;
      RelativeLayout tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_look_act_info;
      TextView tvLookActInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookActInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_signup_person_count_text;
      TextView tvMaxSignupPersonCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSignupPersonCountText == null) {
        break missingId;
      }

      id = R.id.tv_memeber_count_text;
      TextView tvMemeberCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemeberCountText == null) {
        break missingId;
      }

      id = R.id.tv_memeber_count_value;
      TextView tvMemeberCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMemeberCountValue == null) {
        break missingId;
      }

      id = R.id.tv_new_praise_value;
      TextView tvNewPraiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPraiseValue == null) {
        break missingId;
      }

      id = R.id.tv_new_share_value;
      TextView tvNewShareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShareValue == null) {
        break missingId;
      }

      id = R.id.tv_new_signup_value;
      TextView tvNewSignupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSignupValue == null) {
        break missingId;
      }

      id = R.id.tv_praise_text;
      TextView tvPraiseText = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseText == null) {
        break missingId;
      }

      id = R.id.tv_praise_value;
      TextView tvPraiseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseValue == null) {
        break missingId;
      }

      id = R.id.tv_proxy_detail;
      TextView tvProxyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyDetail == null) {
        break missingId;
      }

      id = R.id.tv_reading_text;
      TextView tvReadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingText == null) {
        break missingId;
      }

      id = R.id.tv_reading_value;
      TextView tvReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingValue == null) {
        break missingId;
      }

      id = R.id.tv_send_one;
      TextView tvSendOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOne == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_value;
      TextView tvShareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShareValue == null) {
        break missingId;
      }

      id = R.id.tv_signup_all_text;
      TextView tvSignupAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupAllText == null) {
        break missingId;
      }

      id = R.id.tv_signup_all_value;
      TextView tvSignupAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupAllValue == null) {
        break missingId;
      }

      id = R.id.tv_signup_text;
      TextView tvSignupText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupText == null) {
        break missingId;
      }

      id = R.id.tv_signup_value;
      TextView tvSignupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupValue == null) {
        break missingId;
      }

      id = R.id.txt_collection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, id);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txt_collection_status;
      TextView txtCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionStatus == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }

      // This is the final lookup, so getting past its check means every required view was found.
      id = R.id.txt_sign_status;
      TextView txtSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSignStatus == null) {
        break missingId;
      }

      // Every local passed here is non-null because of the checks above. rootView is cast again
      // for the first argument, which yields the same object as multistate.
      return new LayoutActBaseInfoViewBinding((MultiStateView) rootView, AppWidget, btnActInsurance,
          btnMessageCollect, btnNoteNotification, btnSignupActivity, buttonContainer,
          lineShareAndRead, llComment, llMemeberCount, llPraise, llProxyActivity, llReading,
          llShare, llShareAndRead, llSignup, multistate, rlActBeginTime, rlActDetail, rlActEndTime,
          rlActTitle, rlDeadlineTime, rlMaxSignupPersonCount, srl, textActType, tvActAddressText,
          tvActBeginTimeText, tvActBeginTimeValue, tvActDetailText, tvActDetailValue,
          tvActEndTimeText, tvActEndTimeValue, tvActTitleText, tvActTitleValue, tvCloseSignup,
          tvCommentText, tvCommentValue, tvDeadlineTimeText, tvDeadlineTimeValue, tvDeleteAct,
          tvEditActInfo, tvInviteFriend, tvLookActInfo, tvMaxSignupPersonCountText,
          tvMemeberCountText, tvMemeberCountValue, tvNewPraiseValue, tvNewShareValue,
          tvNewSignupValue, tvPraiseText, tvPraiseValue, tvProxyDetail, tvReadingText,
          tvReadingValue, tvSendOne, tvShareText, tvShareValue, tvSignupAllText, tvSignupAllValue,
          tvSignupText, tvSignupValue, txtCollection, txtCollectionStatus, txtSign, txtSignStatus);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // resource name (package, type and entry), so a crash log shows a readable name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers of bind and of both
    // inflate methods therefore get either a complete binding or an exception, never a partly
    // bound one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
