package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.kennyc.view.MultiStateView;

/**
 * Binding for R.layout.activity_insurance_pay_success, the insurance pay result: result icon,
 * message, description, warning and the button, inside a MultiStateView. All views are required.
 */
public final class ActivityInsurancePaySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvPayMsg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final Button btnSubmit;

  private ActivityInsurancePaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate,
      @NonNull ImageView ivResult,
      @NonNull TextView tvPayMsg,
      @NonNull TextView tvDesc,
      @NonNull TextView tvWarn,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.ivResult = ivResult;
    this.tvPayMsg = tvPayMsg;
    this.tvDesc = tvDesc;
    this.tvWarn = tvWarn;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insurance_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancePaySuccessBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below names the first one missing.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_msg;
      TextView tvPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMsg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityInsurancePaySuccessBinding((RelativeLayout) rootView, immersiveActionBar, multistate, ivResult, tvPayMsg, tvDesc, tvWarn, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
