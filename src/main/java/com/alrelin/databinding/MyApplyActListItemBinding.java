/*
 * Binds the my_apply_act_list_item layout to typed fields: inflate loads it and hands the root to
 * bind, which finds one ImageView and five TextViews by id and passes them with the root to the
 * private constructor. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * A view binding for the layout/my_apply_act_list_item.xml resource.
 */
public final class MyApplyActListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActStatus;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvApplyMoney1;

  @NonNull
  public final TextView tvApplyMoney2;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind after all six lookups succeed. Five parameters are TextViews, so their
   * order at the call in bind alone decides which view lands in which field.
   */
  private MyApplyActListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActStatus, @NonNull TextView tvActName, @NonNull TextView tvActTime,
      @NonNull TextView tvApplyMoney1, @NonNull TextView tvApplyMoney2,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivActStatus = ivActStatus;
    this.tvActName = tvActName;
    this.tvActTime = tvActTime;
    this.tvApplyMoney1 = tvApplyMoney1;
    this.tvApplyMoney2 = tvApplyMoney2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyApplyActListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyApplyActListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; when attachToParent is true it is dereferenced
    // below, so it must then be non-null.
    View root = inflater.inflate(R.layout.my_apply_act_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyApplyActListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check jumps past the return to the throw with id set to the id that was not found;
    // a missing tv_act_time, for example, stops the search before tv_apply_money1 is checked.
    missingId: {
      id = R.id.iv_act_status;
      ImageView ivActStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActStatus == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_money1;
      TextView tvApplyMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_money2;
      TextView tvApplyMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast runs last, so the root element of the layout must be a RelativeLayout or
      // this throws ClassCastException.
      return new MyApplyActListItemBinding((RelativeLayout) rootView, ivActStatus, tvActName,
          tvActTime, tvApplyMoney1, tvApplyMoney2, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
