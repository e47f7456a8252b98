/*
 * Binds the my_manage_act_list_item layout to typed fields: inflate loads it and passes the root
 * to bind, which looks up a RelativeLayout container and eight TextViews by id, then hands them
 * with the root to the private constructor. Callers read and set the views through the public
 * fields and reach the root with getRoot. A missing id makes bind throw a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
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

/**
 * A view binding for the layout/my_manage_act_list_item.xml resource.
 */
public final class MyManageActListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by a lookup of rl_act_content, unlike getRoot, which returns the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rlActContent;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyMoney;

  @NonNull
  public final TextView tvProxyActivity;

  @NonNull
  public final TextView tvReadAndShareCount;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvRedNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup succeeded. Eight parameters are TextViews, so a wrong
   * argument order in bind would compile and put, say, the tv_red_dot view in tvRedNumber.
   */
  private MyManageActListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlActContent, @NonNull TextView tvActName,
      @NonNull TextView tvApplyCount, @NonNull TextView tvApplyMoney,
      @NonNull TextView tvProxyActivity, @NonNull TextView tvReadAndShareCount,
      @NonNull TextView tvRedDot, @NonNull TextView tvRedNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rlActContent = rlActContent;
    this.tvActName = tvActName;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyMoney = tvApplyMoney;
    this.tvProxyActivity = tvProxyActivity;
    this.tvReadAndShareCount = tvReadAndShareCount;
    this.tvRedDot = tvRedDot;
    this.tvRedNumber = tvRedNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyManageActListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyManageActListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so the returned root is always the
    // layout's own root view; parent, if given, supplies its layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_manage_act_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyManageActListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order of the fields; the first null breaks to the throw with id naming
    // that view, so if both tv_red_dot and tv_status are missing only tv_red_dot is reported.
    missingId: {
      id = R.id.rl_act_content;
      RelativeLayout rlActContent = ViewBindings.findChildViewById(rootView, id);
      if (rlActContent == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_apply_money;
      TextView tvApplyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMoney == null) {
        break missingId;
      }

      id = R.id.tv_proxy_activity;
      TextView tvProxyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvProxyActivity == null) {
        break missingId;
      }

      id = R.id.tv_read_and_share_count;
      TextView tvReadAndShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAndShareCount == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_red_number;
      TextView tvRedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MyManageActListItemBinding((RelativeLayout) rootView, rlActContent, tvActName,
          tvApplyCount, tvApplyMoney, tvProxyActivity, tvReadAndShareCount, tvRedDot, tvRedNumber,
          tvStatus);
    }
    // Resolves the numeric id back to its resource name for the message, such as the package name
    // followed by :id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
