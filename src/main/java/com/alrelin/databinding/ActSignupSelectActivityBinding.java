/*
 * Binds the act_signup_select_activity layout: a RelativeLayout root plus seventeen required
 * children, including a PullToRefreshExpandableListView, a MultiStateView and an
 * ImmersiveActionBar. Either inflate overload produces the tree and passes its root to bind. bind
 * casts the root, looks up each child in a fixed order and builds the binding only when all are
 * found. A missing child ends bind with a NullPointerException carrying the resource name of the
 * first id not found.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActSignupSelectActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the root itself in bind, not from a child lookup, so this field and getRoot
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnCall;

  /**
   * Typed as ImageView although the other btn fields are Button. The view under btn_cancel must be
   * an ImageView or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnHotActivity;

  @NonNull
  public final Button btnScann;

  @NonNull
  public final TextView callToSign;

  @NonNull
  public final TextView callToSignDetail;

  @NonNull
  public final RelativeLayout callToSignLayout;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshExpandableListView lvRefresh;

  /**
   * Library state container; bind only checks that it exists under the multistate id and does not
   * set any state on it.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView scanToSign;

  @NonNull
  public final RelativeLayout scanToSignLayout;

  @NonNull
  public final RelativeLayout signBtnContainer;

  @NonNull
  public final LinearLayout signEmptyView;

  /**
   * Plain View, so any view class with id sign_lunch_center_view satisfies bind; it is still
   * required.
   */
  @NonNull
  public final View signLunchCenterView;

  @NonNull
  public final TextView signToSingDetail;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * Called only from bind, once every argument is non-null; the root is passed twice, as rootView
   * and as AppWidget. Argument order must match the call at the end of bind, since several
   * neighbours share a type (Button, TextView, RelativeLayout) and a swap would compile.
   */
  private ActSignupSelectActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnCall, @NonNull ImageView btnCancel,
      @NonNull Button btnHotActivity, @NonNull Button btnScann, @NonNull TextView callToSign,
      @NonNull TextView callToSignDetail, @NonNull RelativeLayout callToSignLayout,
      @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshExpandableListView lvRefresh, @NonNull MultiStateView multistate,
      @NonNull TextView scanToSign, @NonNull RelativeLayout scanToSignLayout,
      @NonNull RelativeLayout signBtnContainer, @NonNull LinearLayout signEmptyView,
      @NonNull View signLunchCenterView, @NonNull TextView signToSingDetail,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnHotActivity = btnHotActivity;
    this.btnScann = btnScann;
    this.callToSign = callToSign;
    this.callToSignDetail = callToSignDetail;
    this.callToSignLayout = callToSignLayout;
    this.immersiveActionBar = immersiveActionBar;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.scanToSign = scanToSign;
    this.scanToSignLayout = scanToSignLayout;
    this.signBtnContainer = signBtnContainer;
    this.signEmptyView = signEmptyView;
    this.signLunchCenterView = signLunchCenterView;
    this.signToSingDetail = signToSingDetail;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignupSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to form LayoutParams, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignupSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams. The root joins parent below only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.act_signup_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignupSelectActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before id is
      // set, and the missing-view message below is never built.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.btn_call;
      // The generic lookup result is cast to Button on assignment. A view of another class under
      // btn_call throws ClassCastException instead of reaching the null check.
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_hot_activity;
      Button btnHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnHotActivity == null) {
        break missingId;
      }

      id = R.id.btn_scann;
      Button btnScann = ViewBindings.findChildViewById(rootView, id);
      if (btnScann == null) {
        break missingId;
      }

      id = R.id.call_to_sign;
      TextView callToSign = ViewBindings.findChildViewById(rootView, id);
      if (callToSign == null) {
        break missingId;
      }

      id = R.id.call_to_sign_detail;
      TextView callToSignDetail = ViewBindings.findChildViewById(rootView, id);
      if (callToSignDetail == null) {
        break missingId;
      }

      id = R.id.call_to_sign_layout;
      RelativeLayout callToSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (callToSignLayout == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshExpandableListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.scan_to_sign;
      TextView scanToSign = ViewBindings.findChildViewById(rootView, id);
      if (scanToSign == null) {
        break missingId;
      }

      id = R.id.scan_to_sign_layout;
      RelativeLayout scanToSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanToSignLayout == null) {
        break missingId;
      }

      id = R.id.sign_btn_container;
      RelativeLayout signBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (signBtnContainer == null) {
        break missingId;
      }

      id = R.id.sign_empty_view;
      LinearLayout signEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (signEmptyView == null) {
        break missingId;
      }

      id = R.id.sign_lunch_center_view;
      View signLunchCenterView = ViewBindings.findChildViewById(rootView, id);
      if (signLunchCenterView == null) {
        break missingId;
      }

      id = R.id.sign_to_sing_detail;
      TextView signToSingDetail = ViewBindings.findChildViewById(rootView, id);
      if (signToSingDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ActSignupSelectActivityBinding((RelativeLayout) rootView, AppWidget, btnCall,
          btnCancel, btnHotActivity, btnScann, callToSign, callToSignDetail, callToSignLayout,
          immersiveActionBar, lvRefresh, multistate, scanToSign, scanToSignLayout, signBtnContainer,
          signEmptyView, signLunchCenterView, signToSingDetail, tvEmptyTips);
    }
    // Example: if only tv_empty_tips is absent, all sixteen earlier checks pass and id is left at
    // R.id.tv_empty_tips. The message then ends with that entry's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
