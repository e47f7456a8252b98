/*
 * Binds the activity_select_type layout, whose root is a RelativeLayout, to eleven typed child
 * views. The layout can be inflated here or an existing root can be wrapped. Both inflate
 * overloads pass through bind. bind checks each child in a fixed order and either returns a
 * binding with every field set or throws for the first id it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivitySelectTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnCreateNewAct;

  @NonNull
  public final RelativeLayout btnProxyAct;

  /**
   * Typed as plain View, so a view of any class carrying the center_view id satisfies the lookup,
   * but callers get no widget-specific methods from it.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView ivCreateAct;

  @NonNull
  public final ImageView ivProAct;

  @NonNull
  public final TextView tvActTip;

  @NonNull
  public final TextView tvItem1Text;

  @NonNull
  public final TextView tvItem2Text;

  @NonNull
  public final TextView tvProxyTip;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Only bind calls this private constructor, and only after all eleven lookups have succeeded, so
   * every field it stores is non-null.
   */
  private ActivitySelectTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnCreateNewAct, @NonNull RelativeLayout btnProxyAct,
      @NonNull View centerView, @NonNull ImageView ivCreateAct, @NonNull ImageView ivProAct,
      @NonNull TextView tvActTip, @NonNull TextView tvItem1Text, @NonNull TextView tvItem2Text,
      @NonNull TextView tvProxyTip, @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateNewAct = btnCreateNewAct;
    this.btnProxyAct = btnProxyAct;
    this.centerView = centerView;
    this.ivCreateAct = ivCreateAct;
    this.ivProAct = ivProAct;
    this.tvActTip = tvActTip;
    this.tvItem1Text = tvItem1Text;
    this.tvItem2Text = tvItem2Text;
    this.tvProxyTip = tvProxyTip;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built on: either the one inflate created or the
    // view the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent, and it stays
    // detached until the caller places it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens explicitly
    // on the next lines, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order of these lookups decides which id is reported when several views are absent. If
    // both btn_close and tv_title_tip are missing, only btn_close appears in the exception.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create_new_act;
      RelativeLayout btnCreateNewAct = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewAct == null) {
        break missingId;
      }

      id = R.id.btn_proxy_act;
      RelativeLayout btnProxyAct = ViewBindings.findChildViewById(rootView, id);
      if (btnProxyAct == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_create_act;
      ImageView ivCreateAct = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAct == null) {
        break missingId;
      }

      id = R.id.iv_pro_act;
      ImageView ivProAct = ViewBindings.findChildViewById(rootView, id);
      if (ivProAct == null) {
        break missingId;
      }

      id = R.id.tv_act_tip;
      TextView tvActTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActTip == null) {
        break missingId;
      }

      id = R.id.tv_item1_text;
      TextView tvItem1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Text == null) {
        break missingId;
      }

      id = R.id.tv_item2_text;
      TextView tvItem2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Text == null) {
        break missingId;
      }

      id = R.id.tv_proxy_tip;
      TextView tvProxyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyTip == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another class fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivitySelectTypeBinding((RelativeLayout) rootView, btnClose, btnCreateNewAct,
          btnProxyAct, centerView, ivCreateAct, ivProAct, tvActTip, tvItem1Text, tvItem2Text,
          tvProxyTip, tvTitleTip);
    }
    // getResourceName turns the integer id left by the failed lookup into its full resource name,
    // so the message shows a readable name such as package:id/btn_close rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
