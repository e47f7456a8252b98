/*
 * Gives typed access to the item_select_act_listview layout: a RelativeLayout root with a content
 * layout, a NetImageView cover and six text views. The inflate overloads create the root and pass
 * it to bind. bind looks up all eight children by id in a fixed order and builds the binding only
 * if every one is present. On the first miss it turns the id into its resource name and throws, so
 * callers get either a fully populated binding or an exception.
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
import com.alrelin.widget.NetImageView;

public final class ItemSelectActListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NetImageView nivCover;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvMsgRest;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSurveyStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectActListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull NetImageView nivCover,
      @NonNull TextView tvApplyCount, @NonNull TextView tvMsgRest, @NonNull TextView tvStatus,
      @NonNull TextView tvSurveyStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nivCover = nivCover;
    this.tvApplyCount = tvApplyCount;
    this.tvMsgRest = tvMsgRest;
    this.tvStatus = tvStatus;
    this.tvSurveyStatus = tvSurveyStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectActListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectActListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching that way would make the inflater return parent;
    // the addView below keeps bind receiving the inflated root.
    View root = inflater.inflate(R.layout.item_select_act_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectActListviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this block carrying its id; the constructor call at the end
    // is reached only when all eight views exist.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.niv_cover;
      NetImageView nivCover = ViewBindings.findChildViewById(rootView, id);
      if (nivCover == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_rest;
      TextView tvMsgRest = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRest == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_survey_status;
      TextView tvSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSelectActListviewBinding((RelativeLayout) rootView, contentLayout, nivCover,
          tvApplyCount, tvMsgRest, tvStatus, tvSurveyStatus, tvTime, tvTitle);
    }
    // Example: if tv_status is absent but content_layout through tv_msg_rest exist, id is
    // R.id.tv_status here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
