/*
 * Binds the views of the activity_draw_cash_apply_success layout to typed fields. inflate builds
 * the view tree and hands its root to bind, which looks up six TextViews, an ImmersiveActionBar
 * and the ok Button by id below that root. All eight lookups must succeed before the private
 * constructor runs, so every field of a returned instance is non-null. Otherwise the first missing
 * id is reported in a NullPointerException. The root must be a LinearLayout because bind casts it,
 * and getRoot returns that same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityDrawCashApplySuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashAccount;

  @NonNull
  public final TextView cashApplyTime;

  @NonNull
  public final TextView cashMethod;

  @NonNull
  public final TextView cashNum;

  @NonNull
  public final TextView cashReal;

  @NonNull
  public final TextView cashService;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final Button ok;

  /**
   * Private, so the only instances are those bind builds after every view has been found.
   */
  private ActivityDrawCashApplySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashAccount, @NonNull TextView cashApplyTime, @NonNull TextView cashMethod,
      @NonNull TextView cashNum, @NonNull TextView cashReal, @NonNull TextView cashService,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull Button ok) {
    this.rootView = rootView;
    this.cashAccount = cashAccount;
    this.cashApplyTime = cashApplyTime;
    this.cashMethod = cashMethod;
    this.cashNum = cashNum;
    this.cashReal = cashReal;
    this.cashService = cashService;
    this.immersiveActionBar = immersiveActionBar;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawCashApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawCashApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and the
    // inflated root itself comes back. Attaching is done by addView below, so bind receives the
    // same root either way. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_draw_cash_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawCashApplySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Views
    // are checked in this fixed order, so a layout lacking both cash_num and ok reports cash_num.
    missingId: {
      id = R.id.cash_account;
      TextView cashAccount = ViewBindings.findChildViewById(rootView, id);
      if (cashAccount == null) {
        break missingId;
      }

      id = R.id.cash_apply_time;
      TextView cashApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (cashApplyTime == null) {
        break missingId;
      }

      id = R.id.cash_method;
      TextView cashMethod = ViewBindings.findChildViewById(rootView, id);
      if (cashMethod == null) {
        break missingId;
      }

      id = R.id.cash_num;
      TextView cashNum = ViewBindings.findChildViewById(rootView, id);
      if (cashNum == null) {
        break missingId;
      }

      id = R.id.cash_real;
      TextView cashReal = ViewBindings.findChildViewById(rootView, id);
      if (cashReal == null) {
        break missingId;
      }

      id = R.id.cash_service;
      TextView cashService = ViewBindings.findChildViewById(rootView, id);
      if (cashService == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new ActivityDrawCashApplySuccessBinding((LinearLayout) rootView, cashAccount,
          cashApplyTime, cashMethod, cashNum, cashReal, cashService, immersiveActionBar, ok);
    }
    // getResourceName expands the numeric id into its full name (package, type and entry) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
