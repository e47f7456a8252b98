/*
 * Holds typed references to the twenty child views of R.layout.activity_mine_account, resolved
 * once so screen code can reach them without its own findViewById calls. inflate creates the tree
 * and hands the root to bind. bind checks each id in turn and builds the binding only when all
 * twenty are present; otherwise it throws with the name of the first missing one. The
 * RelativeLayout root is returned by getRoot and is not held in any public field. A binding does
 * not change after construction.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Built only by bind through the private constructor, so all twenty public fields of a returned
 * instance are non-null.
 */
public final class ActivityMineAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView destory;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed as plain View because bind asks for nothing more specific; a view of any class with this
   * id satisfies the lookup.
   */
  @NonNull
  public final View lineInDestoryAbove;

  @NonNull
  public final View lineInDestoryBottom;

  @NonNull
  public final RelativeLayout rlDestoryAccount;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningStatus;

  @NonNull
  public final TextView tvWx;

  /**
   * Takes its arguments in the same order bind passes them; since many share a type, swapping two
   * TextView or RelativeLayout arguments would compile and bind the wrong views.
   */
  private ActivityMineAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView destory,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull View lineInDestoryAbove,
      @NonNull View lineInDestoryBottom, @NonNull RelativeLayout rlDestoryAccount,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlQq,
      @NonNull RelativeLayout rlUpdatePwd, @NonNull RelativeLayout rlWarning,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvBindPhone, @NonNull TextView tvBindQq,
      @NonNull TextView tvBindWechat, @NonNull TextView tvPhone, @NonNull TextView tvPwd,
      @NonNull TextView tvQq, @NonNull TextView tvTip, @NonNull TextView tvWarning,
      @NonNull TextView tvWarningStatus, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.destory = destory;
    this.immersiveActionBar = immersiveActionBar;
    this.lineInDestoryAbove = lineInDestoryAbove;
    this.lineInDestoryBottom = lineInDestoryBottom;
    this.rlDestoryAccount = rlDestoryAccount;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlUpdatePwd = rlUpdatePwd;
    this.rlWarning = rlWarning;
    this.rlWx = rlWx;
    this.tvBindPhone = tvBindPhone;
    this.tvBindQq = tvBindQq;
    this.tvBindWechat = tvBindWechat;
    this.tvPhone = tvPhone;
    this.tvPwd = tvPwd;
    this.tvQq = tvQq;
    this.tvTip = tvTip;
    this.tvWarning = tvWarning;
    this.tvWarningStatus = tvWarningStatus;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves getRoot free to be passed to
    // setContentView or added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added by the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so whichever check fails leaves id pointing at
    // the view to report; with tv_bind_qq missing, bind stops there and the ids from
    // tv_bind_wechat through tv_wx are never looked up.
    missingId: {
      id = R.id.destory;
      TextView destory = ViewBindings.findChildViewById(rootView, id);
      if (destory == null) {
        break missingId;
      }

      // Looked up like any other child; a view with this id that is not an ImmersiveActionBar
      // fails the assignment with a ClassCastException rather than the missing-view error.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.line_in_destory_above;
      View lineInDestoryAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineInDestoryAbove == null) {
        break missingId;
      }

      id = R.id.line_in_destory_bottom;
      View lineInDestoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineInDestoryBottom == null) {
        break missingId;
      }

      id = R.id.rl_destory_account;
      RelativeLayout rlDestoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDestoryAccount == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_updatePwd;
      RelativeLayout rlUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_warning;
      RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_status;
      TextView tvWarningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningStatus == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a root of
      // another type reaches this cast and fails with a ClassCastException instead of a missing-id
      // message.
      return new ActivityMineAccountBinding((RelativeLayout) rootView, destory, immersiveActionBar,
          lineInDestoryAbove, lineInDestoryBottom, rlDestoryAccount, rlPhone, rlQq, rlUpdatePwd,
          rlWarning, rlWx, tvBindPhone, tvBindQq, tvBindWechat, tvPhone, tvPwd, tvQq, tvTip,
          tvWarning, tvWarningStatus, tvWx);
    }
    // Reached only through a break; getResourceName gives the full package:id/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the view's resource name, for example id/tv_wx when only that last
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
