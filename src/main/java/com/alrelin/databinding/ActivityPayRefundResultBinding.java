/*
 * Binds the views of the refund-result layout to typed final fields, so callers reach each view
 * without repeated lookups. Callers get an instance from either inflate method or from bind on a
 * view that is already inflated. Both inflate paths end in bind, which finds every required child
 * by id and only then calls the private constructor. The binding holds nothing but these
 * references, and getRoot returns the view the lookups ran against.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPayRefundResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of finding a
   * child.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llPayResult;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ActivityPayRefundResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnDone,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llPayResult, @NonNull LinearLayout loading,
      @NonNull TextView tvPayResult, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnDone = btnDone;
    this.immersiveActionBar = immersiveActionBar;
    this.ivIndicator = ivIndicator;
    this.llPayResult = llPayResult;
    this.loading = loading;
    this.tvPayResult = tvPayResult;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the view is added by hand below; a non-null parent
    // still supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.activity_pay_refund_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRefundResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: each step sets id before its lookup, so a break leaves the id of the missing
    // view for the message below. Lookups run in field order, so if both iv_indicator and tv_tip
    // are absent, the error names iv_indicator.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.ll_pay_result;
      LinearLayout llPayResult = ViewBindings.findChildViewById(rootView, id);
      if (llPayResult == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityPayRefundResultBinding((RelativeLayout) rootView, AppWidget, btnDone,
          immersiveActionBar, ivIndicator, llPayResult, loading, tvPayResult, tvTip);
    }
    // Reached only by a break; turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
