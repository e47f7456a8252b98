/*
 * Binds the views of the SMS pay-result layout, a RelativeLayout root with seven required
 * children, to typed final fields. inflate and bind form one path: inflate creates the root
 * unattached, attaches it by hand when asked, and hands it to bind. bind checks each child in
 * field order before the private constructor runs. Both rootView and AppWidget refer to the root
 * itself.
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

public final class ActivityPaySmsResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind stores the root cast to RelativeLayout here, so it is the same object
   * getRoot returns.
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
   * Called only from bind after every lookup has produced a non-null view.
   */
  private ActivityPaySmsResultBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPaySmsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySmsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False even when attaching, because the attach is done by the addView below; the parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.activity_pay_sms_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySmsResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block whose breaks carry out the id set just before the failed lookup. With
    // btn_done and loading both absent, btn_done is reported because it is checked first.
    missingId: {
      // Cast up front, so a root of another type throws ClassCastException before any missing-view
      // check.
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

      return new ActivityPaySmsResultBinding((RelativeLayout) rootView, AppWidget, btnDone,
          immersiveActionBar, ivIndicator, llPayResult, loading, tvPayResult, tvTip);
    }
    // Only reachable via a break; the resource name replaces the raw integer in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
