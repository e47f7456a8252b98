/*
 * Binds the activity_act_coupon_creator layout, whose root is a FrameLayout, to fifteen named
 * child views plus the root itself. Both inflate overloads funnel into bind. bind first casts the
 * root, then looks up each child in a fixed order, and either builds the binding or throws, naming
 * the first missing ID. Instances only hold view references and never change them.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 创建优惠券
 */
public final class ActivityActCouponCreatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, set from the cast at the start of bind; it gives public field
   * access to the root alongside getRoot.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final EditText etMinCost;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etTotalCount;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llSelectAct;

  @NonNull
  public final TextView selectActCount;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvAllAct;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSpecAct;

  @NonNull
  public final TextView tvToSelectAct;

  /**
   * Private; reachable only through bind, so all sixteen view arguments have been resolved and
   * checked before it runs.
   */
  private ActivityActCouponCreatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull EditText etMinCost, @NonNull EditText etMoney,
      @NonNull EditText etTotalCount, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llSelectAct, @NonNull TextView selectActCount, @NonNull Button submit,
      @NonNull TextView test, @NonNull TextView tvAllAct, @NonNull TextView tvBeginTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvLimit, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSpecAct, @NonNull TextView tvToSelectAct) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.etMinCost = etMinCost;
    this.etMoney = etMoney;
    this.etTotalCount = etTotalCount;
    this.immersiveActionBar = immersiveActionBar;
    this.llSelectAct = llSelectAct;
    this.selectActCount = selectActCount;
    this.submit = submit;
    this.test = test;
    this.tvAllAct = tvAllAct;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvLimit = tvLimit;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSpecAct = tvSpecAct;
    this.tvToSelectAct = tvToSelectAct;
  }

  /**
   * Returns the root typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's XML layout_ attributes are not turned into LayoutParams
   * here.
   */
  @NonNull
  public static ActivityActCouponCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityActCouponCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false builds matching LayoutParams while leaving the
    // single attach to the addView below.
    View root = inflater.inflate(R.layout.activity_act_coupon_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that holds all fifteen child IDs somewhere below it.
   */
  @NonNull
  public static ActivityActCouponCreatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even if every child is present; the root is never looked up by ID, because
      // findChildViewById searches only below it.
      FrameLayout AppWidget = (FrameLayout) rootView;

      // If both et_min_cost and et_money were absent, the message names et_min_cost, the first one
      // checked.
      id = R.id.et_min_cost;
      EditText etMinCost = ViewBindings.findChildViewById(rootView, id);
      if (etMinCost == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_total_count;
      EditText etTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCount == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_select_act;
      LinearLayout llSelectAct = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAct == null) {
        break missingId;
      }

      id = R.id.select_act_count;
      TextView selectActCount = ViewBindings.findChildViewById(rootView, id);
      if (selectActCount == null) {
        break missingId;
      }

      // Typed as Button: a view of another class under submit throws ClassCastException at this
      // assignment rather than being reported missing.
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_all_act;
      TextView tvAllAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAct == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec_act;
      TextView tvSpecAct = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecAct == null) {
        break missingId;
      }

      id = R.id.tv_to_select_act;
      TextView tvToSelectAct = ViewBindings.findChildViewById(rootView, id);
      if (tvToSelectAct == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and AppWidget end up as the same FrameLayout.
      return new ActivityActCouponCreatorBinding((FrameLayout) rootView, AppWidget, etMinCost,
          etMoney, etTotalCount, immersiveActionBar, llSelectAct, selectActCount, submit, test,
          tvAllAct, tvBeginTime, tvEndTime, tvLimit, tvSelectTitle, tvSpecAct, tvToSelectAct);
    }
    // Converts the ID recorded before the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
