/*
 * Binds the include_club_main_header layout, exposing its fourteen required child views plus the
 * LinearLayout root as fields. The children are eight RedDotTextView buttons, a
 * MainClubItemLayout, an empty-state TextView and container, a search LinearLayout, a FrameLayout
 * and a ColorButton. inflate builds the view tree and calls bind, which resolves the children one
 * by one by id. Because the constructor is private, every instance passes through bind, so no
 * field is ever null on a returned holder.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.MainClubItemLayout;
import com.alrelin.widget.RedDotTextView;

public final class IncludeClubMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedDotTextView btnActBx;

  @NonNull
  public final RedDotTextView btnDataReport;

  @NonNull
  public final RedDotTextView btnManage;

  @NonNull
  public final RedDotTextView btnPublish;

  @NonNull
  public final RedDotTextView btnSign;

  @NonNull
  public final RedDotTextView btnSms;

  @NonNull
  public final RedDotTextView btnSurvey;

  @NonNull
  public final RedDotTextView btnTicket;

  @NonNull
  public final MainClubItemLayout mainItemLayout;

  @NonNull
  public final TextView noDataTipTv;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final FrameLayout textMyClubs;

  @NonNull
  public final ColorButton viewMore;

  /**
   * Private so only bind can create an instance, after every lookup has succeeded. The order of
   * its parameters must match the argument order in the return statement of bind.
   */
  private IncludeClubMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RedDotTextView btnActBx, @NonNull RedDotTextView btnDataReport,
      @NonNull RedDotTextView btnManage, @NonNull RedDotTextView btnPublish,
      @NonNull RedDotTextView btnSign, @NonNull RedDotTextView btnSms,
      @NonNull RedDotTextView btnSurvey, @NonNull RedDotTextView btnTicket,
      @NonNull MainClubItemLayout mainItemLayout, @NonNull TextView noDataTipTv,
      @NonNull LinearLayout noDataView, @NonNull LinearLayout searchLayout,
      @NonNull FrameLayout textMyClubs, @NonNull ColorButton viewMore) {
    this.rootView = rootView;
    this.btnActBx = btnActBx;
    this.btnDataReport = btnDataReport;
    this.btnManage = btnManage;
    this.btnPublish = btnPublish;
    this.btnSign = btnSign;
    this.btnSms = btnSms;
    this.btnSurvey = btnSurvey;
    this.btnTicket = btnTicket;
    this.mainItemLayout = mainItemLayout;
    this.noDataTipTv = noDataTipTv;
    this.noDataView = noDataView;
    this.searchLayout = searchLayout;
    this.textMyClubs = textMyClubs;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClubMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The root is left detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClubMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sizes the root as that container expects, while attachToRoot
    // stays false. Attachment is then done by addView only when requested, so a null parent must
    // not be combined with true.
    View root = inflater.inflate(R.layout.include_club_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClubMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups share one id variable. On the first null result the block is left with
    // id still holding that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_act_bx;
      RedDotTextView btnActBx = ViewBindings.findChildViewById(rootView, id);
      if (btnActBx == null) {
        break missingId;
      }

      id = R.id.btn_data_report;
      RedDotTextView btnDataReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDataReport == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      RedDotTextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      RedDotTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      RedDotTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      RedDotTextView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.btn_survey;
      RedDotTextView btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.btn_ticket;
      RedDotTextView btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. If
      // this id belongs to a view of another class, the call throws ClassCastException instead of
      // breaking to the missing-id path.
      MainClubItemLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The ids here mix camelCase and snake_case names, so a change to a layout id must be
      // matched exactly in the R.id reference.
      id = R.id.noDataTipTv;
      TextView noDataTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_my_clubs;
      FrameLayout textMyClubs = ViewBindings.findChildViewById(rootView, id);
      if (textMyClubs == null) {
        break missingId;
      }

      id = R.id.viewMore;
      ColorButton viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast additionally
      // requires the layout's top element to be a LinearLayout.
      return new IncludeClubMainHeaderBinding((LinearLayout) rootView, btnActBx, btnDataReport,
          btnManage, btnPublish, btnSign, btnSms, btnSurvey, btnTicket, mainItemLayout, noDataTipTv,
          noDataView, searchLayout, textMyClubs, viewMore);
    }
    // The message carries the resource name rather than the integer. For instance, a layout
    // lacking viewMore produces a message ending in id/viewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
