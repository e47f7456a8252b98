/*
 * Binds sys_info_ablum_clean_item, exposing five child views under a LinearLayout root: an
 * ImageView, a RelativeLayout, two TextViews and a plain View. inflate creates the layout detached
 * from any parent, attaches it afterwards only when asked, and passes it to bind. bind finds each
 * child by ID and throws if one is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SysInfoAblumCleanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEmptyAblum;

  @NonNull
  public final RelativeLayout sysInfoCmtItem;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vLine;

  private SysInfoAblumCleanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icEmptyAblum, @NonNull RelativeLayout sysInfoCmtItem,
      @NonNull TextView tvClean, @NonNull TextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.icEmptyAblum = icEmptyAblum;
    this.sysInfoCmtItem = sysInfoCmtItem;
    this.tvClean = tvClean;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysInfoAblumCleanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysInfoAblumCleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sys_info_ablum_clean_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysInfoAblumCleanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_empty_ablum;
      ImageView icEmptyAblum = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyAblum == null) {
        break missingId;
      }

      id = R.id.sys_info_cmt_item;
      // sys_info_cmt_item is read as a RelativeLayout here. SysInfoActOverItemBinding and
      // SysInfoCommentItemBinding bind the same ID as a LinearLayout, so the declared type must
      // follow each layout file.
      RelativeLayout sysInfoCmtItem = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtItem == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // vLine is the last check; if it and tv_clean are both missing, the exception reports
      // tv_clean, which is checked earlier.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new SysInfoAblumCleanItemBinding((LinearLayout) rootView, icEmptyAblum, sysInfoCmtItem,
          tvClean, tvContent, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
