/*
 * Binds the activity_act_send_group_message layout, a RelativeLayout root, to typed final fields.
 * The fields are two EditTexts, an action bar, a LinearLayout and four TextViews. The inflate
 * overloads build the tree and delegate to bind. bind reuses the root as AppWidget and resolves
 * eight ids in a fixed order. It throws a NullPointerException with the resource name of the first
 * id it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActSendGroupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etMyPhonenum;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llFreeSendMsg;

  @NonNull
  public final TextView tvCheckSendToMe;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvFreeSendToCount;

  @NonNull
  public final TextView tvRestMsg;

  /**
   * Ten parameters are assigned one to one; bind passes them in the same order as the fields, with
   * the root given twice.
   */
  private ActivityActSendGroupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull EditText etContext,
      @NonNull EditText etMyPhonenum, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llFreeSendMsg, @NonNull TextView tvCheckSendToMe,
      @NonNull TextView tvCountTip, @NonNull TextView tvFreeSendToCount,
      @NonNull TextView tvRestMsg) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.etContext = etContext;
    this.etMyPhonenum = etMyPhonenum;
    this.immersiveActionBar = immersiveActionBar;
    this.llFreeSendMsg = llFreeSendMsg;
    this.tvCheckSendToMe = tvCheckSendToMe;
    this.tvCountTip = tvCountTip;
    this.tvFreeSendToCount = tvFreeSendToCount;
    this.tvRestMsg = tvRestMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSendGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSendGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params because attachRoot is false; the attach is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_send_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSendGroupMessageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first null, so if both et_my_phonenum and tv_rest_msg are absent, only
    // et_my_phonenum is reported and the later ids are never looked up.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.et_context;
      // Assigning the generic lookup to an EditText casts it here, so a plain TextView under
      // et_context throws ClassCastException instead of reaching the null check.
      EditText etContext = ViewBindings.findChildViewById(rootView, id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_my_phonenum;
      EditText etMyPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etMyPhonenum == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_free_send_msg;
      LinearLayout llFreeSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llFreeSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_check_send_to_me;
      TextView tvCheckSendToMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSendToMe == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.tv_free_send_to_count;
      TextView tvFreeSendToCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSendToCount == null) {
        break missingId;
      }

      id = R.id.tv_rest_msg;
      TextView tvRestMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRestMsg == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed, so every public field is set and non-null.
      return new ActivityActSendGroupMessageBinding((RelativeLayout) rootView, AppWidget, etContext,
          etMyPhonenum, immersiveActionBar, llFreeSendMsg, tvCheckSendToMe, tvCountTip,
          tvFreeSendToCount, tvRestMsg);
    }
    // For example, a missing tv_rest_msg gives "Missing required view with ID:
    // com.alrelin:id/tv_rest_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
