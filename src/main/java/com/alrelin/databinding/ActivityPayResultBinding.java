/*
 * Binds the views of the pay-result layout to typed final fields under a FrameLayout root. Both
 * inflate methods inflate without attaching, optionally add the view to the parent, and then call
 * bind. bind looks up thirteen children one after another and builds the binding only when all
 * thirteen are present. Otherwise it throws with the resource name of the first absent one.
 * Instances are immutable holders of these references, and getRoot returns the root that was
 * searched.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckTicket;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llTeamInfo;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvTeamCode;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTicketSend;

  /**
   * Reached only from bind once all thirteen lookups have returned non-null views.
   */
  private ActivityPayResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckTicket, @NonNull LinearLayout content,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llTeamInfo, @NonNull LinearLayout loading, @NonNull ScrollView scroll,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvPayResult,
      @NonNull TextView tvTeamCode, @NonNull TextView tvTeamName, @NonNull TextView tvTip,
      @NonNull TextView tvTipTicketSend) {
    this.rootView = rootView;
    this.btnCheckTicket = btnCheckTicket;
    this.content = content;
    this.immersiveActionBar = immersiveActionBar;
    this.ivIndicator = ivIndicator;
    this.llTeamInfo = llTeamInfo;
    this.loading = loading;
    this.scroll = scroll;
    this.tvActivityTitle = tvActivityTitle;
    this.tvPayResult = tvPayResult;
    this.tvTeamCode = tvTeamCode;
    this.tvTeamName = tvTeamName;
    this.tvTip = tvTip;
    this.tvTipTicketSend = tvTipTicketSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView below so that bind runs
    // on the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so breaking out leaves the id of the first view
    // not found. For example, if ll_team_info and tv_tip_ticket_send are both missing, the order
    // of steps makes the error name ll_team_info.
    missingId: {
      id = R.id.btn_check_ticket;
      Button btnCheckTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckTicket == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_team_info;
      LinearLayout llTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_ticket_send;
      TextView tvTipTicketSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTicketSend == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups succeed, so a root of another type
      // throws ClassCastException only when every child was found.
      return new ActivityPayResultBinding((FrameLayout) rootView, btnCheckTicket, content,
          immersiveActionBar, ivIndicator, llTeamInfo, loading, scroll, tvActivityTitle,
          tvPayResult, tvTeamCode, tvTeamName, tvTip, tvTipTicketSend);
    }
    // Only reachable through a break; the resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
