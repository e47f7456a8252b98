/*
 * Binds sys_info_act_over_item, giving typed fields for a LinearLayout and four TextViews inside a
 * LinearLayout root. The three-argument inflate is the single inflation path. It inflates
 * detached, attaches only on request and calls bind, which looks the five children up by ID in
 * order and throws at the first that is missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SysInfoActOverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sysInfoCmtItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPic;

  private SysInfoActOverItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sysInfoCmtItem, @NonNull TextView tvContent, @NonNull TextView tvMoment,
      @NonNull TextView tvNote, @NonNull TextView tvPic) {
    this.rootView = rootView;
    this.sysInfoCmtItem = sysInfoCmtItem;
    this.tvContent = tvContent;
    this.tvMoment = tvMoment;
    this.tvNote = tvNote;
    this.tvPic = tvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysInfoActOverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the result is unattached, and its
    // root layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysInfoActOverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make inflate return parent, losing the layout root
    // that bind needs, so attaching is a separate step.
    View root = inflater.inflate(R.layout.sys_info_act_over_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysInfoActOverItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With tv_moment and tv_pic both missing, lookups stop at tv_moment, and only that ID is
    // named.
    missingId: {
      id = R.id.sys_info_cmt_item;
      LinearLayout sysInfoCmtItem = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new SysInfoActOverItemBinding((LinearLayout) rootView, sysInfoCmtItem, tvContent,
          tvMoment, tvNote, tvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
